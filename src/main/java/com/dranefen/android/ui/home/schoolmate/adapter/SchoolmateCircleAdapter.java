/*
 * Feeds a RecyclerView with schoolmate circle posts and native express ad rows. Each item's type
 * field picks the row layout: 1 gives an ad, any other value gives the post layout. Post rows are
 * filled in onBindViewHolder, which wires the avatar, share, comment, like and body taps to
 * routes, to ShareUtils and to the fragment's mPresenter, and draws the like count, like state and
 * image grid. Ad rows load their ad once, in the AdViewHolder constructor, through
 * NativeExpressAD, and pass ad clicks to the listener set by setADClickListener. The list is the
 * caller's own object, grown by addSchoolmateCircle and emptied by clearCircle.
 */
package com.dranefen.android.ui.home.schoolmate.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.home.schoolmate.LifeFragment;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.ShareUtils;
import com.dranefen.android.view.MyGridView;
import com.dranefen.android.view.RoundedImageView;
import com.dranefen.android.view.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 *@打开朋友圈adapter
 *
 */
public class SchoolmateCircleAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * The constructor replaces this with the caller's list, so that list is the one shown and
     * changed. It must not be null, since getItemCount and addSchoolmateCircle use it directly.
     */
    private ArrayList<SchoolmateCircle> mSchoolmateCircleList = new ArrayList<>();
    private LifeFragment mFragment;
    /**
     * Defaults to a no-op so onADClicked has a listener before setADClickListener is called; a
     * null set later is skipped by the check there.
     */
    private View.OnClickListener mADClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**分享成功后的监听器**/
    private View.OnClickListener shareClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };
    /**
     * 设置分享成功后的监听器
     * @param uc;
     */
    public void setShareClickListener(View.OnClickListener uc) {
        shareClick = uc;
    }

    public void setADClickListener(View.OnClickListener listener) {
        mADClickListener = listener;
    }

    public SchoolmateCircleAdapter(LifeFragment fragment, ArrayList<SchoolmateCircle> list){
        mSchoolmateCircleList = list;
        mFragment=fragment;
    }

    /**
     * Appends to the held list, so items build up across calls until clearCircle;
     * notifyDataSetChanged rebinds every visible row.
     */
    public void addSchoolmateCircle(ArrayList<SchoolmateCircle> schoolmateCircleList){
        mSchoolmateCircleList.addAll(schoolmateCircleList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the ad container with attachToRoot false and wraps it in AdViewHolder;
        // type 0 and every other value use the post layout.
        if (viewType == 0) {
            return ViewHolder.get(mFragment.getActivity(), parent, R.layout.item_shcoolmate_circle);
        }else if (viewType == 1) {
            LinearLayout convertView = (LinearLayout)LayoutInflater.from(mFragment.getActivity()).inflate(R.layout.item_xiaoxin_ad, parent, false);
            return new AdViewHolder(mFragment.getActivity(),convertView,null);
        } else {
            return ViewHolder.get(mFragment.getActivity(), parent, R.layout.item_shcoolmate_circle);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the item, so items of types 0, 1, 0 give post, ad, post
        // rows.
        return mSchoolmateCircleList.get(position).type;
    }

    /**
     * Starts the ad request in the constructor, so it runs once per created holder and not on each
     * bind; a recycled holder keeps any ad view it has already added.
     */
    private class AdViewHolder extends ViewHolder {
        LinearLayout mConvertView;

        public AdViewHolder(Context context, View convertView, ViewGroup parent) {
            super(context, convertView, parent);
            mConvertView = (LinearLayout) convertView;
            // No ad is requested when MemoryCatch's isSh() returns true, and the row stays an
            // empty container.
            if (!MemoryCatch.getInstance().isSh()) {
                getAdView(mConvertView);
            }
        }
    }

    /**
     * Builds a full-width, auto-height express ad request whose callbacks fill the given
     * container, sets video options, then asks for 10 ads. Loading is asynchronous: the container
     * is filled later in onADLoaded.
     */
    private void getAdView(final LinearLayout mConvertView) {
        // 设置广告条的样式大小
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(mFragment.getContext(), adSize, "YOUR_GDT_APP_ID",
                "YOUR_GDT_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // A null or empty result leaves the row empty.
                if (list == null || list.isEmpty()){
                    return;
                }
                // Math.random() lies in [0,1), so the cast gives an index from 0 to size-1; with
                // 10 ads and 0.57 it picks index 5.
                NativeExpressADView nativeExpressADView = list.get((int) (Math.random() * (list.size())));//随机从列表中获取
                // Compares by reference and destroys every loaded view except the chosen one.
                for (NativeExpressADView unused : list) {
                    if (unused != nativeExpressADView) {
                        unused.destroy();
                    }
                }
                // Render results arrive in onRenderSuccess or onRenderFail, which do nothing here.
                nativeExpressADView.render();
                mConvertView.addView( nativeExpressADView);
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                // The field is read at click time, so a listener set after the request started
                // still receives the clicked ad view.
                if(mADClickListener!=null)
                    mADClickListener.onClick(nativeExpressADView);
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {

            }
        });
        // Muted autoplay with policy 0, set before loadAD so it applies to this request.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.loadAD(10);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only type 0 rows are bound here; ad rows fill themselves when their holder is created.
        if (holder.getItemViewType() == 0) {
            LinearLayout llCircle = holder.getView(R.id.ll_circle);
            RoundedImageView ivHead = holder.getView(R.id.iv_head);
            TextView tvNickName = holder.getView(R.id.tv_nick_name);
            TextView tvContent = holder.getView(R.id.tv_content);
            MyGridView gvImg = holder.getView(R.id.gv_img);
            TextView tvSign = holder.getView(R.id.tv_sign);

            final TextView tvZan = holder.getView(R.id.tv_zan);
            TextView tvShare = holder.getView(R.id.tv_share);
            TextView tvCommentCount = holder.getView(R.id.tv_comment_count);

            // Final so the listeners below capture this item; each bind replaces the listeners on
            // recycled views.
            final SchoolmateCircle schoolmateCircle = mSchoolmateCircleList.get(position);
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the author's homepage with the whole user object, which is null when
                    // the post has no user.
                    ARouter.getInstance().build("/account/information/homepage").withSerializable("userInfo", schoolmateCircle.user).navigation();
                }
            });
            /**分享按钮**/
            RelativeLayout rl_share = holder.getView(R.id.rl_btn_1);
            rl_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fragment's activity must be an AppCompatActivity for this cast.
                    ShareUtils.share((AppCompatActivity) mFragment.getActivity(), schoolmateCircle, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // On success the share is reported through the presenter, a toast is
                            // shown, then shareClick runs; error and cancel do nothing.
                            mFragment.mPresenter.addShareCount(schoolmateCircle.schoolmateCircleId);
                            Toast.makeText(mFragment.getActivity(),"分享成功",Toast.LENGTH_SHORT).show();
                            if (shareClick != null) {
                                shareClick.onClick(null);
                            }

                        }
                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        }

                        //分享取消
                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                        }
                    });
                }
            });

            /**
             * 评论按钮
             * **/
            RelativeLayout rl_comment = holder.getView(R.id.rl_btn_2);
            rl_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same detail route as tapping the post body, with tag 0 added.
                    JumpUrlUtils.createJump("/schoolmate/detail").with("schoolmateCircleId", schoolmateCircle.schoolmateCircleId).with("tag",0).start();
                }
            });
            RelativeLayout rl_zan = holder.getView(R.id.rl_btn_3);
            rl_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only asks the presenter; the count and icon here change only when the row is
                    // bound again.
                    mFragment.mPresenter.addZan(schoolmateCircle.schoolmateCircleId);
                }
            });

            // The like count is the size of the member list, so that list must not be null.
            tvZan.setText("" + schoolmateCircle.schoolmateCircleZanMemberList.size());
            boolean bZan = false;
            // The post counts as liked when any member's non-empty memberId equals the current
            // user id: with ids a and b and user b, bZan is true. The loop keeps scanning after a
            // match.
            for (UserObject u : schoolmateCircle.schoolmateCircleZanMemberList) {
                if (!TextUtils.isEmpty(u.memberId) && u.memberId.equals(MemoryCatch.getInstance().getUserId())) {
                    bZan = true;
                }
            }

            // Both branches set icon and colour, so a recycled row never keeps another post's like
            // state.
            int drawable = R.drawable.icon_zan;
            if (bZan) {
                drawable = R.drawable.icon_has_zan;
                tvZan.setTextColor(mFragment.getResources().getColor(R.color.action_bar_bg));
            }else {
                tvZan.setTextColor(mFragment.getResources().getColor(R.color.text_color_grey));
            }
            Drawable d = mFragment.getResources().getDrawable(drawable);
            // setCompoundDrawables uses the drawable's bounds, so they are set to its intrinsic
            // size first.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            tvZan.setCompoundDrawables(d, null, null, null);
            tvShare.setText("" + schoolmateCircle.schoolmateCircleShare);
            tvCommentCount.setText(schoolmateCircle.schoolmateCircleCommentCount);

            llCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUrlUtils.createJump("/schoolmate/detail").with("schoolmateCircleId",schoolmateCircle.schoolmateCircleId).start();
                }
            });
            // A post without a user clears nickname and signature and gives Glide a null model, so
            // a recycled row shows no other author.
            if (schoolmateCircle.user != null) {
                Glide.with(mFragment.getActivity()).load(schoolmateCircle.user.memberHeadImgUrl).into(ivHead);
                tvNickName.setText(schoolmateCircle.user.memberNickname);
                tvSign.setText(schoolmateCircle.user.signature);
            } else {
                Glide.with(mFragment.getActivity()).load((String) null).into(ivHead);
                tvNickName.setText("");
                tvSign.setText("");
            }
            tvContent.setText(schoolmateCircle.schoolmateCircleContent);
            if (schoolmateCircle.schoolmateCircleImg != null) {
                gvImg.setVisibility(View.VISIBLE);
                // More than one image uses 3 columns; otherwise columns equal the count, so 1
                // image gives 1 column. A null image list hides the grid.
                if (schoolmateCircle.schoolmateCircleImg.size() > 1) {
                    gvImg.setNumColumns(3);
                } else {
                    gvImg.setNumColumns(schoolmateCircle.schoolmateCircleImg.size());
                }
                // A new ImgAdapter is set on every bind, with false as its third argument.
                gvImg.setAdapter(new ImgAdapter(mFragment.getActivity(), schoolmateCircle.schoolmateCircleImg, false));
            } else {
                gvImg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mSchoolmateCircleList.size();
    }


    /**
     * Empties the held list, which is the caller's own, without notifying; the caller must refresh
     * or add items to redraw.
     */
    public void clearCircle(){
        mSchoolmateCircleList.clear();
    }

}
