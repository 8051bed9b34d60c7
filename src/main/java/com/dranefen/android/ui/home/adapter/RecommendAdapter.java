/*
 * Shows a mixed feed of news posts and native ads in a RecyclerView. Each item's `type` picks the
 * row: 1 gives an ad row, and any other value gives a news row. News rows are filled from
 * `mMenuList` on every bind. An ad row requests its ads once, when its holder is created, and is
 * not refreshed on later binds. Like, share and ad clicks are passed back through the listeners
 * the host installs, and like counts are written back with `setZanSize`.
 */
package com.dranefen.android.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.entity.XiaoXinNews;
import com.dranefen.android.ui.home.schoolmate.adapter.ImgAdapter;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.RelativeDateFormat;
import com.dranefen.android.utils.ShareUtils;
import com.dranefen.android.view.MyGridView;
import com.dranefen.android.view.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter {


    private Context mContext;

    private ArrayList<XiaoXinNews> mMenuList;
    private OnItemZanListener mOnItemZanListener;
    /**
     * Starts as a no-op, so an ad click before `setADClickListener` is called does nothing. The
     * null check at the call site only matters if a caller sets null.
     */
    private View.OnClickListener mADClickLisnter = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Starts as a no-op. It is invoked with a null view after a share completes, so it must not
     * rely on its argument.
     */
    private View.OnClickListener mSHareClickLisnter = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    public ArrayList<XiaoXinNews> getMenuList() {
        return mMenuList;
    }

    /**
     * A non-empty list is kept by reference, so `setRecommendList` and `addRecommendList` also
     * change the caller's list. A null or empty list is replaced by a new list owned by the
     * adapter.
     */
    public RecommendAdapter(Context context,ArrayList<XiaoXinNews> menuList){
        if (menuList == null || menuList.isEmpty()){
            mMenuList = new ArrayList<>();
        }else {
            mMenuList = menuList;
        }
        mContext = context;
    }

    public void setSHareClickLisnter(View.OnClickListener listener){
        mSHareClickLisnter = listener;
    }

    public void setADClickListener(View.OnClickListener listener){
        mADClickLisnter = listener;
    }

    /**
     * Writes the new count and liked state into the item and redraws every row. `position` must be
     * a valid index into `mMenuList`.
     */
    public void setZanSize(int position,int size,boolean isZan){
        mMenuList.get(position).zanNumber = size;
        mMenuList.get(position).hasZan = isZan;
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place rather than the reference, so a list shared through the
     * constructor changes too. A null argument leaves the data as it is. No notify call is made
     * here, so the caller must trigger the refresh.
     */
    public void setRecommendList(ArrayList<XiaoXinNews> menuList){
        if (menuList != null){
            mMenuList.clear();
            mMenuList.addAll(menuList);
        }
    }

    /**
     * Appends in place and, like `setRecommendList`, does not notify the adapter.
     */
    public void addRecommendList(ArrayList<XiaoXinNews> menuList){
        if (menuList != null){
            mMenuList.addAll(menuList);
        }
    }

    public void setOnItemZanListener(OnItemZanListener listener){
        mOnItemZanListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The view type comes from `getItemViewType`, which is the item's `type`. Type 1 inflates
        // the ad layout, and every other value falls back to the news layout.
        if (viewType == 0){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_xiaoxin_news, parent, false);
            NewsViewHolder newsViewHolder = new NewsViewHolder(view);
            return newsViewHolder;
        }else if (viewType == 1){
            // The cast is needed because `getAdView` adds the rendered ad into this container. The
            // ad layout's root must therefore be a `LinearLayout`.
            LinearLayout view = (LinearLayout)LayoutInflater.from(mContext).inflate(R.layout.item_xiaoxin_ad, parent, false);
            AdViewHolder adViewHolder = new AdViewHolder(view);
            return adViewHolder;
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_xiaoxin_news, parent, false);
            NewsViewHolder newsViewHolder = new NewsViewHolder(view);
            return newsViewHolder;
        }

    }

    /**
     * Builds a full-width, auto-height native express ad request and asks for up to 10 ads. On
     * load it keeps one ad at random and adds it into the given container.
     */
    private void getAdView(final LinearLayout mConvertView) {

        NativeExpressAD adManager = new NativeExpressAD(mContext, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "1108087656", "9060653303764325", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                if (list == null || list.isEmpty()) {
                    return;
                }

                // The random index is the floor of random times the size. For example, with 10
                // ads, 0.57 × 10 gives index 5. The result stays within 0 to size − 1.
                NativeExpressADView ADView = list.get((int) (Math.random() * list.size()));
                for (NativeExpressADView unused : list) {
                    // Ads that were not picked are destroyed right away, since only one is ever
                    // attached.
                    if (unused != ADView) {
                        unused.destroy();
                    }
                }

                ADView.render();
                // The chosen ad is appended to the container. Each load callback for the same
                // holder would add one more view.
                mConvertView.addView(ADView);

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                if (mADClickLisnter != null){
                    mADClickLisnter.onClick(nativeExpressADView);
                }

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }
        });
        // Video ads auto-play muted, and the numeric policy is passed straight to the SDK.
        adManager.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(true)//设置自动播放时是否静音
                .setAutoPlayPolicy(0)//设置自动播放的网络条件
                .build());
        adManager.loadAD(10);
    }

    @Override
    public int getItemViewType(int position) {
        return mMenuList.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Ad rows have nothing to bind, because their content was requested when the holder was
        // built.
        if (holder instanceof NewsViewHolder){
            NewsViewHolder newsViewHolder = (NewsViewHolder)holder;
            newsViewHolder.setData(position);

        }
    }

    @Override
    public int getItemCount() {
        return mMenuList.size();
    }

    /**
     * `zan` receives the bound position, the news id, and the state the user is asking for, which
     * is the opposite of the state at bind time.
     */
    public interface OnItemZanListener{
        void zan(int position,Integer newsId,boolean hasZan);
    }

    private class NewsViewHolder extends RecyclerView.ViewHolder{

        RoundedImageView img;
        TextView nickName;
        TextView tips;
        TextView newsContent;
        TextView more;
        MyGridView imgGv;

        TextView readNum;
        TextView zanNum;
        TextView commentNum;
        TextView shareNum;

        LinearLayout aboutSchoolLl;
        LinearLayout aboutSchoolmateLl;

        TextView aboutSchoolTv;
        TextView aboutSchoolmateTv;

        RelativeLayout shareRl;
        RelativeLayout commentRl;
        RelativeLayout zanRl;

        ImageView vipRenZheng;

        public NewsViewHolder(View convertView) {
            super(convertView);

            // Kept so `setData` can make the whole row open the item's link.
            mConvertView = convertView;

            img =  convertView.findViewById(R.id.iv_head);
            nickName =  convertView.findViewById(R.id.tv_nick_name);
            tips =  convertView.findViewById(R.id.tv_sign);
            newsContent =  convertView.findViewById(R.id.tv_content);
            more = convertView.findViewById(R.id.tv_more);
            imgGv =  convertView.findViewById(R.id.gv_img);
            readNum =  convertView.findViewById(R.id.tv_read_num);
            zanNum =  convertView.findViewById(R.id.tv_zan);
            commentNum =  convertView.findViewById(R.id.tv_comment_count);
            shareNum =  convertView.findViewById(R.id.tv_share);

            aboutSchoolLl =  convertView.findViewById(R.id.ll_about_school);
            aboutSchoolmateLl =  convertView.findViewById(R.id.ll_about_schoolmate);

            aboutSchoolTv =  convertView.findViewById(R.id.tv_school_name);
            aboutSchoolmateTv =  convertView.findViewById(R.id.tv_schoolmate_name);

            shareRl =  convertView.findViewById(R.id.rl_btn_1);
            commentRl =  convertView.findViewById(R.id.rl_btn_2);
            zanRl =  convertView.findViewById(R.id.rl_btn_3);

            vipRenZheng = convertView.findViewById(R.id.iv_vip_renzheng);


        }

        View mConvertView;

        /**
         * Fills every view from the item at `position` and re-sets every click listener, so a
         * recycled row holds no stale handlers. The listeners capture this item and this position
         * at bind time.
         */
        public void setData(int position){
            final XiaoXinNews xiaoXinNew = mMenuList.get(position);
            if (xiaoXinNew.newsBelongUserInfo != null){
                nickName.setText(xiaoXinNew.newsBelongUserInfo.memberNickname);
                Glide.with(mContext).load(xiaoXinNew.newsBelongUserInfo.memberHeadImgUrl).into(img);
                vipRenZheng.setVisibility(xiaoXinNew.newsBelongUserInfo.isRenZheng ? View.VISIBLE : View.GONE);
            }else {
                // When there is no author info, the name is cleared, the image request is given a
                // null source and the badge is hidden. This keeps a recycled row from showing the
                // previous author.
                nickName.setText("");
                Glide.with(mContext).load((String) null).into(img);
                vipRenZheng.setVisibility(View.GONE);
            }

            mConvertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUrlUtils.createJump(xiaoXinNew.jumUrl).start();
                }
            });

            // The read count is only written when present. When it is null, the view keeps
            // whatever text it already had.
            if (xiaoXinNew.newsNumberReaders != null){
                readNum.setText("阅读 " + xiaoXinNew.newsNumberReaders);
            }
            // A count of zero or less shows a fixed label instead of a number. The same rule holds
            // for comments and shares.
            if (xiaoXinNew.zanNumber > 0){
                zanNum.setText(xiaoXinNew.zanNumber+"");
            }else {
                zanNum.setText("点赞");
            }
            if (xiaoXinNew.commentNumber > 0){
                commentNum.setText(xiaoXinNew.commentNumber+"");
            }else {
                commentNum.setText("评论");
            }
            if (xiaoXinNew.shareNumber > 0){
                shareNum.setText(xiaoXinNew.shareNumber+"");
            }else {
                shareNum.setText("分享");
            }

            // The field is read as "label,link". Requiring a comma means `split(",", -1)` yields
            // at least two parts. For example, "X,url" shows "X", and a tap opens "url". Extra
            // commas are ignored past the second part.
            if (!TextUtils.isEmpty(xiaoXinNew.releationSchoolId) && xiaoXinNew.releationSchoolId.contains(",")){
                aboutSchoolLl.setVisibility(View.VISIBLE);
                aboutSchoolTv.setText(xiaoXinNew.releationSchoolId.split(",", -1)[0]);
                aboutSchoolTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUrlUtils.createJump(xiaoXinNew.releationSchoolId.split(",", -1)[1]).start();
                    }
                });
            }else {
                aboutSchoolLl.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(xiaoXinNew.releationSchoolmate) && xiaoXinNew.releationSchoolmate.contains(",")){
                aboutSchoolmateLl.setVisibility(View.VISIBLE);
                aboutSchoolmateTv.setText(xiaoXinNew.releationSchoolmate.split(",", -1)[0]);
                aboutSchoolmateTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUrlUtils.createJump(xiaoXinNew.releationSchoolmate.split(",", -1)[1]).start();
                    }
                });
            }else {
                aboutSchoolmateLl.setVisibility(View.GONE);
            }

            // The tag records the liked state at bind time. A click reports its negation: true
            // leads to a request to unlike, and false to a request to like.
            zanRl.setTag(xiaoXinNew.hasZan);
            zanRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Users who are not logged in are sent to the login route, and the like
                    // listener is not called.
                    if (!MemoryCatch.getInstance().isLogin()){
                        ARouter.getInstance().build("/account/login").navigation();
                        return;
                    }
                    if (mOnItemZanListener != null){
                        mOnItemZanListener.zan(position,xiaoXinNew.newsId,!(boolean)zanRl.getTag());
                    }
                }
            });

            shareRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to `AppCompatActivity`, so the adapter must be built
                    // with one or a share tap throws. Only a successful result notifies
                    // `mSHareClickLisnter`.
                    ShareUtils.share((AppCompatActivity)mContext, xiaoXinNew, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            if (mSHareClickLisnter != null){
                                mSHareClickLisnter.onClick(null);
                            }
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

            commentRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the same link as the row with an extra query parameter appended. This
                    // assumes `jumUrl` already carries a query string.
                    JumpUrlUtils.createJump(xiaoXinNew.jumUrl + "&isShowEdit=true").start();
                }
            });

            // The subtitle is the source, two spaces, then the creation time formatted relative to
            // now.
            tips.setText(xiaoXinNew.from + "  " + RelativeDateFormat.format(xiaoXinNew.creatTime));

            // The length check runs on the raw HTML string, not on the rendered text. Over 100
            // characters shows the "more" view and caps the text at 5 lines. Anything shorter
            // removes the cap.
            if (xiaoXinNew.newsContent != null && xiaoXinNew.newsContent.length() > 100){
                more.setVisibility(View.VISIBLE);
                newsContent.setMaxLines(5);
            }else {
                more.setVisibility(View.GONE);
                newsContent.setMaxLines(Integer.MAX_VALUE);
            }
            newsContent.setText(xiaoXinNew.newsContent != null ? Html.fromHtml(xiaoXinNew.newsContent) : "");

            imgGv.setFocusable(false);

            // `newsImg` holds comma-separated names, and each name is prefixed with `newsImgUrl`
            // to form a full address. One image is laid out in one column, and two or more in
            // three columns.
            if (!TextUtils.isEmpty(xiaoXinNew.newsImg)) {
                ArrayList<String> strings = new ArrayList<>();
                String[] split = xiaoXinNew.newsImg.split(",");
                for (String msg : split) {
                    strings.add(xiaoXinNew.newsImgUrl+msg);
                }
                if (strings.size() > 1){
                    imgGv.setNumColumns(3);
                }else {
                    imgGv.setNumColumns(strings.size());
                }
                ImgAdapter gridViewAdapter = new ImgAdapter(mContext,strings,true);
                imgGv.setAdapter(gridViewAdapter);
                imgGv.setVisibility(View.VISIBLE);
            }else {
                imgGv.setVisibility(View.GONE);
            }
        }

    }

    private class AdViewHolder extends RecyclerView.ViewHolder{

        LinearLayout mConvertView;

        public AdViewHolder(LinearLayout convertView) {
            super(convertView);

            mConvertView = convertView;

            // The ad request is made only when `isSh()` is false. Otherwise the ad row stays
            // empty.
            if (!MemoryCatch.getInstance().isSh()){
                getAdView(mConvertView);
            }

        }

    }
}
