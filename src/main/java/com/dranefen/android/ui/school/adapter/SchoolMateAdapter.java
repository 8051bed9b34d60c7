/*
 * Shows schoolmates as fixed-width cards in a RecyclerView. The constructor measures the screen
 * once to size every card. Binding loads the avatar with Glide, sets the name and picks what a tap
 * does. Cards with both a major and a description show the description in grey and open the
 * schoolmate detail route. Other cards show a prompt in the title bar color and open an
 * encyclopedia search for the name. setSchoolmateArrayList swaps the list and redraws all rows.
 */
package com.dranefen.android.ui.school.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dranefen.android.R;
import com.dranefen.android.ui.school.SchoolDetailActivity;
import com.dranefen.android.ui.school.entity.Schoolmate;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.UIUtil;
import com.dranefen.android.view.RoundedImageView;
import com.dranefen.android.view.ViewHolder;

import java.util.ArrayList;

/**
 * 校友列表
 */
public class SchoolMateAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private ArrayList<Schoolmate> schoolmateArrayList = new ArrayList<>();
    /**
     * Card width in pixels, set only in the constructor and applied to each holder as it is
     * created.
     */
    private double itemWidth;
    private DisplayMetrics dm = new DisplayMetrics();

    public SchoolMateAdapter(Context context, ArrayList<Schoolmate> schoolmateArrayList) {
        this.mContext = context;
        this.schoolmateArrayList = schoolmateArrayList;
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width minus 30dp, divided by 1.6. For example, on a 1080px screen where dip2px
        // returns 90, the result is (1080 - 90) / 1.6 = 618.75, which is cast to 618 when the card
        // is created.
        itemWidth = (dm.widthPixels - UIUtil.dip2px(context, 30)) / 1.6;
    }

    public void setSchoolmateArrayList(ArrayList<Schoolmate> schoolmateArrayList) {
        this.schoolmateArrayList = schoolmateArrayList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder viewHolder = ViewHolder.get(mContext, viewGroup,
                R.layout.item_schoolmate_list);
        // Only the width is fixed; the height wraps the content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewHolder.getConvertView().setLayoutParams(params);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        RoundedImageView ivHead = viewHolder.getView(R.id.iv_schoolmate_head);
        TextView tvName = viewHolder.getView(R.id.tv_schoolmate_name);
        TextView tvInfo = viewHolder.getView(R.id.tv_schoolmate_major);
        tvName.setText(schoolmateArrayList.get(position).name);

        if (!TextUtils.isEmpty(schoolmateArrayList.get(position).headImg)) {
            Glide.with(mContext).load(schoolmateArrayList.get(position).headImg).into(ivHead);
        } else {
            // Loading null into ivHead replaces any avatar left over from a recycled card.
            Glide.with(mContext).load((String) null).into(ivHead);
        }

        // A null schoolMajor or an empty desc is enough to choose the fallback branch, even when
        // the other field is present.
        if (schoolmateArrayList.get(position).schoolMajor == null || TextUtils.isEmpty(schoolmateArrayList.get(position).desc)) {
            tvInfo.setText("小信没找到更多信息，点我去百度百科看看吧...");
            tvInfo.setTextColor(mContext.getResources().getColor(R.color.title_bar_bg));
            viewHolder.getView(R.id.ll_schoolmate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpUrlUtils.createJump("https://baike.baidu.com/item/" + schoolmateArrayList.get(position).name).start();
                }
            });
        } else {
            viewHolder.getView(R.id.ll_schoolmate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toSchoolmateDetail(position);
                }
            });
            tvInfo.setText(schoolmateArrayList.get(position).desc);
            tvInfo.setTextColor(mContext.getResources().getColor(R.color.text_color_grey));
        }

    }

    /**
     * Navigates only when the context is SchoolDetailActivity; from any other host a tap does
     * nothing. The route carries the schoolmate, its belongMajor as the id, and the presenter's
     * schoolProfile. Until that school detail has loaded, a toast asks the user to wait instead.
     */
    private void toSchoolmateDetail(int position) {
        Schoolmate schoolmate = schoolmateArrayList.get(position);
        if (schoolmate != null) {
            if (mContext instanceof SchoolDetailActivity) {
                SchoolDetailActivity schoolDetailActivity = ((SchoolDetailActivity) mContext);
                if (schoolDetailActivity.mPresenter.mSchoolDetail != null) {
                    ARouter.getInstance().build("/school/schoolmate/detail")
                            .withString("schoolmateId", schoolmate.belongMajor)
                            .withSerializable("schoolmate", schoolmate)
                            .withSerializable("schoolProfile", schoolDetailActivity.mPresenter.mSchoolDetail
                                    .schoolProfile)
                            .navigation();
                } else {
                    Toast.makeText(mContext, "再耐心等一下吧，正在获取学校信息。。。", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return schoolmateArrayList.size();
    }
}
