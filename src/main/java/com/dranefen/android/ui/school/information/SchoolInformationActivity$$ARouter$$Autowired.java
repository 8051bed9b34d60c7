/*
 * Fills SchoolInformationActivity's Autowired field from its launching intent. inject also looks
 * up ARouter's SerializationService, then reads the string extra named schoolId into the public
 * schoolId field; the field is null when that extra is absent.
 */
package com.dranefen.android.ui.school.information;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchoolInformationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchoolInformationActivity substitute = (SchoolInformationActivity)target;
    substitute.schoolId = substitute.getIntent().getStringExtra("schoolId");
  }
}
