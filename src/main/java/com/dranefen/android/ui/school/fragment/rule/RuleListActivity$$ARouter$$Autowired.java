/*
 * Fills RuleListActivity's schoolId and schoolName from the launching intent's string extras of
 * the same names when the router injects into it. An extra that is absent leaves its field null.
 */
package com.dranefen.android.ui.school.fragment.rule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RuleListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a RuleListActivity; any other object makes this cast throw
    // ClassCastException.
    RuleListActivity substitute = (RuleListActivity)target;
    substitute.schoolId = substitute.getIntent().getStringExtra("schoolId");
    substitute.schoolName = substitute.getIntent().getStringExtra("schoolName");
  }
}
