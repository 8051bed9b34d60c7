/*
 * Fills the Autowired fields of an EnrollmentDetailActivity from its launch intent. schoolId is
 * copied from a plain string extra. schoolDetail is parsed from a string extra through the
 * SerializationService found via ARouter; without that service, schoolDetail keeps its value and
 * an error is logged.
 */
package com.dranefen.android.ui.school.enrollment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.ui.school.entity.SchoolDetail;

public class EnrollmentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call, so each injection uses whatever
    // implementation ARouter resolves at that moment.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EnrollmentDetailActivity substitute = (EnrollmentDetailActivity)target;
    substitute.schoolId = substitute.getIntent().getStringExtra("schoolId");
    if (null != serializationService) {
      substitute.schoolDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("schoolDetail"), new TypeWrapper<SchoolDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'schoolDetail' in class 'EnrollmentDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
