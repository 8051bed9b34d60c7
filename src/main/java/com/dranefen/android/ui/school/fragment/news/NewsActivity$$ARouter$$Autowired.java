/*
 * Fills NewsActivity's schoolId from the launching Intent's string extra named schoolId whenever
 * injection is run on that activity.
 */
package com.dranefen.android.ui.school.fragment.news;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsActivity substitute = (NewsActivity)target;
    // If the extra is absent, getStringExtra returns null and schoolId becomes null.
    substitute.schoolId = substitute.getIntent().getStringExtra("schoolId");
  }
}
