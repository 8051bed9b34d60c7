/*
 * Fills the activity's routed fields from its launching intent: newsId from the extra named
 * newsId, and isShowEdit from the extra named isShowEdit, which keeps the field's current value
 * when that extra is absent.
 */
package com.dranefen.android.ui.home.recommend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecommendArticlesDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecommendArticlesDetailActivity substitute = (RecommendArticlesDetailActivity)target;
    substitute.newsId = substitute.getIntent().getStringExtra("newsId");
    substitute.isShowEdit = substitute.getIntent().getBooleanExtra("isShowEdit", substitute.isShowEdit);
  }
}
