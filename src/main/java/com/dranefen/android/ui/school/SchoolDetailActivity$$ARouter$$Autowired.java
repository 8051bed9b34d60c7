/*
 * Copies the "schoolId" intent extra into the schoolId field of a SchoolDetailActivity when
 * ARouter runs injection on it, after fetching the router's SerializationService into a field.
 */
package com.dranefen.android.ui.school;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchoolDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchoolDetailActivity substitute = (SchoolDetailActivity)target;
    substitute.schoolId = substitute.getIntent().getStringExtra("schoolId");
  }
}
