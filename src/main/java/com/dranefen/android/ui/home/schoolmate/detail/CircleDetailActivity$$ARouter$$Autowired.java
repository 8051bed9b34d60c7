/*
 * Copies intent extras into a CircleDetailActivity's routed fields when ARouter injects it. The
 * two string extras overwrite their fields, and become null if absent. The int extra keeps the
 * field's current value of tag as its default.
 */
package com.dranefen.android.ui.home.schoolmate.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleDetailActivity substitute = (CircleDetailActivity)target;
    substitute.schoolmateCircleId = substitute.getIntent().getStringExtra("schoolmateCircleId");
    substitute.selectPosition = substitute.getIntent().getStringExtra("selectPosition");
    substitute.tag = substitute.getIntent().getIntExtra("tag", substitute.tag);
  }
}
