/*
 * Fills SetPswActivity's routed fields from the intent that launched it: three string extras by
 * name and the isForgetPsw boolean, whose default is the field's current value when the extra is
 * absent.
 */
package com.dranefen.android.ui.account.register;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetPswActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetPswActivity substitute = (SetPswActivity)target;
    // A string extra that is absent leaves its field null.
    substitute.mPhoneNumber = substitute.getIntent().getStringExtra("phoneNumber");
    substitute.verificationCode = substitute.getIntent().getStringExtra("verificationCode");
    substitute.verificationToken = substitute.getIntent().getStringExtra("verificationToken");
    substitute.isForgetPsw = substitute.getIntent().getBooleanExtra("isForgetPsw", substitute.isForgetPsw);
  }
}
