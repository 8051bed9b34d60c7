/*
 * Shows one article with its body in a WebView, an author row, read, like and comment counts,
 * related links, ads and a comment list. initView wires the buttons and asks the presenter for the
 * article and the first comment page; the presenter answers through setArticleDetail,
 * setCommentList, commentResult and zanResult. The like state lives as a Boolean tag on the like
 * button. That tag is set from the article and from each like response, and it is negated to build
 * the next like request. Comments are written on a separate routed screen whose result is
 * submitted here, and a successful submit reloads the comment list with fresh paging.
 */
package com.dranefen.android.ui.home.recommend;

import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.entity.Page;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.adapter.CommentAdapter;
import com.dranefen.android.ui.home.entity.NewsComment;
import com.dranefen.android.ui.home.entity.XiaoXinNews;
import com.dranefen.android.ui.home.entity.request.GetZanRequest;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.RelativeDateFormat;
import com.dranefen.android.utils.ShareUtils;
import com.dranefen.android.view.MyListView;
import com.dranefen.android.view.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/article/detail")
public class RecommendArticlesDetailActivity extends BaseActivity<ArticleDetailPresenter> implements  ArticleDetailContract.View,View.OnClickListener{

    /**
     * Identifies the writer screen's result in onActivityResult.
     */
    private static final int REQUEST_CODE_COMMENT = 1000;
    /**
     * Article id from the launching route; every presenter request from this screen is keyed by
     * it.
     */
    @Autowired
    String newsId;

    /**
     * When true, the writer screen opens as soon as the view is set up, and the first comment list
     * scrolls the page to its end.
     */
    @Autowired
    boolean isShowEdit;

    @BindView(R.id.wv_content)
    WebView mContentWv;
    @BindView(R.id.iv_head)
    RoundedImageView mHeadIv;
    @BindView(R.id.tv_nick_name)
    TextView mNickNameTv;
    @BindView(R.id.tv_sign)
    TextView mTipsTv;
    @BindView(R.id.tv_more)
    TextView mMoreTv;
    @BindView(R.id.tv_read_num)
    TextView mReadTv;
    @BindView(R.id.tv_zan)
    TextView mZanNumTv;
    @BindView(R.id.tv_comment_count)
    TextView mCommentNumberTv;
    @BindView(R.id.lv_comment)
    MyListView mCommentLv;
    @BindView(R.id.ll_no_result)
    LinearLayout mNoResultLl;
    @BindView(R.id.ll_about_school)
    LinearLayout aboutSchoolLl;
    @BindView(R.id.tv_school_name)
    TextView aboutSchoolTv;
    @BindView(R.id.ll_about_schoolmate)
    LinearLayout aboutSchoolmateLl;
    @BindView(R.id.tv_schoolmate_name)
    TextView aboutSchoolmateTv;
    @BindView(R.id.sv_parent)
    ScrollView mParentSv;
    @BindView(R.id.iv_vip_renzheng)
    ImageView mRenZhengIv;
    @BindView(R.id.rl_btn_1)
    RelativeLayout mShareRl;
    @BindView(R.id.rl_btn_2)
    RelativeLayout mCommentRl;
    @BindView(R.id.rl_btn_3)
    RelativeLayout mZanRl;
    @BindView(R.id.rl_edit)
    RelativeLayout mEditRl;

    /**
     * Created from the first comment list and reused afterwards.
     */
    private CommentAdapter mCommentAdapter;

    /**
     * Makes the scroll to the end for isShowEdit happen on the first comment list only.
     */
    private boolean mIsFirstLoad = true;
    @BindView(R.id.ll_ad)
    LinearLayout mAdLl;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.home_article_detail_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new ArticleDetailPresenter();
    }

    @Override
    protected void initView() {
        setTitle("校讯详情");
        mCommentRl.setOnClickListener(this);
        mEditRl.setOnClickListener(this);
        // Seeds the like state, so zanRequest can cast the tag to boolean even before the article
        // detail arrives.
        mZanRl.setTag(false);
        mZanRl.setOnClickListener(this);
        // Both requests start here; the comment list call is the first one on this presenter, so
        // it sends the default page.
        mPresenter.getArticleDetail(newsId);
        mPresenter.getCommentList(newsId);
        setWebSetting();
        setDefault();
    }

    /**
     * Configures the article WebView: JavaScript on, a wide viewport with overview mode so the
     * page fits the screen width, and pinch zoom without the on-screen buttons. It also loads from
     * the cache before the network and turns off file access. The client only logs each resource
     * URL it loads.
     */
    private void setWebSetting() {
        WebSettings mWebSettings = mContentWv.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // 如果版本大于5.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置为MIXED_CONTENT_COMPATIBILITY_MODE意味着https页面中仍可加载
            // http的图片等内容，但不会加载http的脚本等主动内容
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        // 优先使用缓存，没有缓存时再请求网络
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 不允许访问本地文件
        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自动加载图片
        mWebSettings.setLoadsImagesAutomatically(true);
        // 设置默认编码
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mContentWv.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public void onLoadResource(WebView view, String url) {
                        super.onLoadResource(view, url);
                        Log.d("网页请求：",url);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }
                });
    }

    /**
     * Requests count full-width, auto-height native ads and renders every ad returned into mAdLl,
     * making the container visible. A null or empty list, or a no-ad callback, leaves the
     * container as it is.
     */
    private void addSmallAd(int count){
        NativeExpressAD nativeExpressAD = new NativeExpressAD(mContext, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_AD_APP_ID", "YOUR_SMALL_AD_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError error) {
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                if (adList == null || adList.isEmpty()) {
                    return;
                }
                for (NativeExpressADView adView : adList) {
                    adView.render();
                    mAdLl.setVisibility(View.VISIBLE);
                    mAdLl.addView(adView);
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
            }

            public void onADClicked(NativeExpressADView adView) {
            }

            public void onADExposure(NativeExpressADView adView) {
            }

            public void onADClosed(NativeExpressADView adView) {
            }

            public void onADLeftApplication(NativeExpressADView adView) {
            }

            public void onADOpenOverlay(NativeExpressADView adView) {
            }

            public void onADCloseOverlay(NativeExpressADView adView) {
            }
        });
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                //自动播放策略
                .setAutoPlayPolicy(0)
                //首次开始播放是是否静音
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.loadAD(count);
    }

    /**
     * Requests ten ads for the big position but adds only one of them to mAdLl, picked at random.
     */
    private void addBigAd(){
        NativeExpressAD nativeExpressAD = new NativeExpressAD(mContext, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_AD_APP_ID", "YOUR_BIG_AD_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError error) {
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                if (adList == null || adList.isEmpty()) {
                    return;
                }
                // Math.random is in [0, 1), so the index runs from 0 to size - 1; with 10 ads, a
                // draw of 0.97 gives index 9.
                NativeExpressADView adView = adList.get((int) (adList.size() * Math.random()));
                adView.render();
                mAdLl.setVisibility(View.VISIBLE);
                mAdLl.addView(adView);
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
            }

            public void onADClicked(NativeExpressADView adView) {
            }

            public void onADExposure(NativeExpressADView adView) {
            }

            public void onADClosed(NativeExpressADView adView) {
            }

            public void onADLeftApplication(NativeExpressADView adView) {
            }

            public void onADOpenOverlay(NativeExpressADView adView) {
            }

            public void onADCloseOverlay(NativeExpressADView adView) {
            }
        });
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                //自动播放策略
                .setAutoPlayPolicy(0)
                //首次开始播放是是否静音
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.loadAD(10);
    }

    /**
     * Fills the screen from one article. The author row is filled only when the article has author
     * info, and the like tag takes the server's hasZan so the next tap toggles from that state.
     * The share button is bound here because it needs this article, and the WebView loads the
     * article's shareJumUrl. The ads are rebuilt at the end.
     */
    @Override
    public void setArticleDetail(final XiaoXinNews xiaoXinNews) {
        mMoreTv.setVisibility(View.GONE);
        if(xiaoXinNews.newsBelongUserInfo != null){
            mNickNameTv.setText(xiaoXinNews.newsBelongUserInfo.memberNickname);
            // The second line joins the article's from text with its creation time as formatted by
            // RelativeDateFormat.
            mTipsTv.setText(xiaoXinNews.from + "  " + RelativeDateFormat.parseTimeToA(xiaoXinNews.creatTime));
            Glide.with(mContext).load(xiaoXinNews.newsBelongUserInfo.memberHeadImgUrl).into(mHeadIv);
            mRenZhengIv.setVisibility(xiaoXinNews.newsBelongUserInfo.isRenZheng?View.VISIBLE:View.GONE);
        }
        mZanRl.setTag(xiaoXinNews.hasZan);
        setZanNumber(xiaoXinNews.zanNumber);
        setCommentNumber(xiaoXinNews.commentNumber);
        mReadTv.setText("阅读 " + xiaoXinNews.newsNumberReaders);
        mShareRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.share((AppCompatActivity) mContext, xiaoXinNews, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
            }
        });
        mContentWv.loadUrl(xiaoXinNews.shareJumUrl);
        // Related school and schoolmate values are read as label,target: part 0 is shown, and part
        // 1 is opened through JumpUrlUtils on tap. Example: A,B shows A and jumps to B, while a
        // value with no comma hides the row.
        if(!TextUtils.isEmpty(xiaoXinNews.releationSchoolId) && xiaoXinNews.releationSchoolId.contains(",")){
            aboutSchoolLl.setVisibility(View.VISIBLE);
            // The -1 limit keeps trailing empty parts, so a value ending in a comma still has an
            // index 1, just an empty one.
            aboutSchoolTv.setText(xiaoXinNews.releationSchoolId.split(",", -1)[0]);
            aboutSchoolTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUrlUtils.createJump(xiaoXinNews.releationSchoolId.split(",", -1)[1]).start();
                }
            });
        }else {
            aboutSchoolLl.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(xiaoXinNews.releationSchoolmate) && xiaoXinNews.releationSchoolmate.contains(",")){
            aboutSchoolmateLl.setVisibility(View.VISIBLE);
            aboutSchoolmateTv.setText(xiaoXinNews.releationSchoolmate.split(",", -1)[0]);
            aboutSchoolmateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUrlUtils.createJump(xiaoXinNews.releationSchoolmate.split(",", -1)[1]).start();
                }
            });
        }else {
            aboutSchoolmateLl.setVisibility(View.GONE);
        }
        initAdView();
    }

    /**
     * Removes earlier ads first so that a repeated article load does not stack them; no ads are
     * requested when MemoryCatch.isSh() is true.
     */
    private void initAdView(){
        mAdLl.removeAllViews();
        if(!MemoryCatch.getInstance().isSh()){
            addBigAd();
            addSmallAd(4);
        }
    }

    /**
     * Zero or a negative count shows the label text instead of a number.
     */
    private void setCommentNumber(int number){
        if(number > 0){
            mCommentNumberTv.setText(number + "");
        }else {
            mCommentNumberTv.setText("评论");
        }
    }

    /**
     * Shows the list, or the no-result view when the list is null or empty, and creates the
     * adapter once. It then appends when the server's page is above 1 and replaces otherwise.
     * Example: page 2 adds its comments under those of page 1, while a null page or page 1
     * replaces the list.
     */
    @Override
    public void setCommentList(Page page,ArrayList<NewsComment> commentList) {
        if(isShowEdit && mIsFirstLoad){
            mParentSv.fullScroll(ScrollView.FOCUS_DOWN);
            mIsFirstLoad = false;
        }

        if(commentList != null && !commentList.isEmpty()){
            mCommentLv.setVisibility(View.VISIBLE);
            mNoResultLl.setVisibility(View.GONE);
        }else {
            mCommentLv.setVisibility(View.GONE);
            mNoResultLl.setVisibility(View.VISIBLE);
        }

        // The adapter is built with the first list, and the branch below then sets that same list
        // on it again.
        if(mCommentAdapter == null){
            mCommentAdapter = new CommentAdapter(mContext,commentList);
            mCommentLv.setAdapter(mCommentAdapter);
        }

        if(page != null && page.currentPage > 1){
            mCommentAdapter.addNewsComment(commentList);
        }else {
            mCommentAdapter.setNewsComment(commentList);
        }
    }

    /**
     * After a successful submit, the paging state is dropped so the reload fetches fresh comments
     * and replaces the list; a failed submit changes nothing here.
     */
    @Override
    public void commentResult(boolean b) {
        if(b){
            mPresenter.clearCommentListRequest();
            mPresenter.getCommentList(newsId);
        }
    }

    /**
     * Stores the requested like state and shows the server's count.
     */
    @Override
    public void zanResult(int zanNumber, boolean isZan) {
        mZanRl.setTag(isZan);
        setZanNumber(zanNumber);
    }

    @Override
    public void onClick(View v) {
        // The comment button and the edit bar both open the writer; the share button has its own
        // listener, set in setArticleDetail.
        switch (v.getId()){
            case R.id.rl_btn_2:
            case R.id.rl_edit:
                toWriteComment();
                break;
            case R.id.rl_btn_3:
                zanRequest();
                break;
            default:
                break;
        }
    }

    /**
     * A user who is not logged in is sent to the login route, and no request is made. Otherwise
     * the request asks for the opposite of the current tag: a tag of false sends isZan true.
     */
    private void zanRequest(){
        if(!MemoryCatch.getInstance().isLogin()){
            ARouter.getInstance().build("/account/login").navigation();
        }else {
            GetZanRequest zanRequest = new GetZanRequest();
            zanRequest.isZan = !(boolean) mZanRl.getTag();
            zanRequest.memberId = MemoryCatch.getInstance().getUserId();
            zanRequest.belongNewsId = newsId;
            mPresenter.zan(zanRequest);
        }
    }

    private void toWriteComment(){
        // Opening the route with this activity and the request code brings the writer's result
        // back to onActivityResult.
        ARouter.getInstance().build("/common/writer").navigation(this,REQUEST_CODE_COMMENT);
    }

    /**
     * Submits only when the writer finished with RESULT_OK and returned a non-empty resultMsg
     * extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_COMMENT && resultCode == RESULT_OK && data != null){
            String resultMsg = data.getStringExtra("resultMsg");
            if(!TextUtils.isEmpty(resultMsg)){
                mPresenter.submitComment(newsId,resultMsg);
            }
        }
    }

    /**
     * 需要时直接打开评论编辑页
     */
    public void setDefault(){
        // Called at the end of initView, so the writer opens only after the article and comment
        // requests have been sent.
        if(isShowEdit){
            toWriteComment();
        }
    }

    /**
     * Same rule as setCommentNumber: a count above zero shows the number, and anything else shows
     * the label text.
     */
    public void setZanNumber(int number){
        if(number > 0){
            mZanNumTv.setText(number+"");
        }else {
            mZanNumTv.setText("点赞");
        }
    }
}
