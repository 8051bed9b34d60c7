/*
 * Binds a list of SchoolMajor entries into fixed-width cards for a RecyclerView, and adds
 * enrollment-plan data to each card from a separate LQJHDTO list matched by major name. The
 * constructor works out the card width once from the hosting Activity's screen metrics.
 * setMajorList and setMajorCounts each replace one of the two data sets and rebind every card.
 * Tapping a card routes to the major detail page with that major and the SchoolDetail held by the
 * SchoolDetailActivity presenter, so the context must be that activity.
 */
package com.dranefen.android.ui.school.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.R;
import com.dranefen.android.ui.school.SchoolDetailActivity;
import com.dranefen.android.ui.school.entity.SchoolDetail;
import com.dranefen.android.ui.school.entity.SchoolMajor;
import com.dranefen.android.ui.school.entity.response.LQJH;
import com.dranefen.android.ui.school.entity.response.LQJHDTO;
import com.dranefen.android.view.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;

public class MajorAdapter extends RecyclerView.Adapter<ViewHolder> {

    private ArrayList<SchoolMajor> mMajorList = new ArrayList<>();
    private Context mContext;
    /**
     * Card width in pixels, computed once in the constructor and given to every item view made in
     * onCreateViewHolder.
     */
    private double itemWidth;
    private DisplayMetrics dm=new DisplayMetrics();
    /**
     * Plan entries matched to majors by name; the list starts empty, so lookups find nothing until
     * setMajorCounts supplies data.
     */
    private ArrayList<LQJHDTO> mLqjhs=new ArrayList<>();

    public MajorAdapter(Context context, ArrayList<SchoolMajor> majorList) {
        mMajorList = majorList;
        mContext = context;
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        double mSchool=(dm.widthPixels)-dip2px(mContext,30);
        // Width is the screen width minus 30dp, divided by 1.6; e.g. 1080px at density 3 gives
        // (1080 - 90) / 1.6 = 618.75, which is truncated to 618 when applied.
        itemWidth=mSchool/1.6;
    }

    public void setMajorList(ArrayList<SchoolMajor> majorList) {
        mMajorList = majorList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.get(mContext, parent, R.layout.item_school_major);
        View convertView = viewHolder.getConvertView();
        // Every created item view gets the same precomputed width and fills the parent's height.
        convertView.setLayoutParams(new ViewGroup.LayoutParams((int)itemWidth,ViewGroup.LayoutParams.MATCH_PARENT));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RelativeLayout majorLayout = holder.getView(R.id.rl_major);

        majorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter's SchoolDetail is read at tap time, so the card passes whatever
                // detail is loaded then; mContext must be a SchoolDetailActivity.
                SchoolDetail mSchoolDetail = ((SchoolDetailActivity) mContext).mPresenter.mSchoolDetail;
                ARouter.getInstance().build("/school/majorDetail")
                        .withSerializable("schoolMajor", (Serializable) mMajorList.get(position))
                        .withSerializable("schoolDetail",mSchoolDetail)
                        .navigation();
            }
        });
        TextView titleView = holder.getView(R.id.tv_major_title);
        TextView countsView = holder.getView(R.id.tv_counts);
        TextView descView = holder.getView(R.id.tv_major_desc);
        TextView paimingView = holder.getView(R.id.tv_paiming);

        TextView bxd = holder.getView(R.id.tv_bxd);
        TextView xf = holder.getView(R.id.tv_xf);
        TextView yq = holder.getView(R.id.tv_zyyq);
        TextView bz = holder.getView(R.id.tv_bz);

        // Only the first nine positions show a rank, counted from 1; e.g. position 0 shows rank 1
        // and position 9 hides the label.
        if(position<9){
            paimingView.setVisibility(View.VISIBLE);
            paimingView.setText("热度排名："+(1+position));
        }else{
            paimingView.setVisibility(View.GONE);
        }

        titleView.setText(mMajorList.get(position).majorName);
        String desc = mMajorList.get(position).majorDesc;
        // This is an empty string when no plan entry matches or the matched totals are zero, and
        // that also hides the count view below.
        String counts = getLqjhCounts(mMajorList.get(position).majorName);
        countsView.setText(counts);
        // The labels are cleared first because item views are recycled; otherwise a card would
        // keep the plan text of the major it showed before.
        bxd.setText("");
        xf.setText("");
        yq.setText("");
        bz.setText("");
        // getLqjh returns a fresh LQJHDTO rather than null when nothing matches; each label is
        // filled only when its field is non-empty, and TextUtils.isEmpty counts null as empty.
        LQJHDTO mLqjh = getLqjh(mMajorList.get(position).majorName);
        if(mLqjh!=null){
            if (!TextUtils.isEmpty(mLqjh.bxd)) {
                bxd.setText("办校点："+mLqjh.bxd);
            }
            if (!TextUtils.isEmpty(mLqjh.zyxf)) {
                xf.setText("学费："+mLqjh.zyxf + "元");
            }
            if (!TextUtils.isEmpty(mLqjh.zyyq)) {
                yq.setText("专业要求："+mLqjh.zyyq);
            }
            if (!TextUtils.isEmpty(mLqjh.zybz)) {
                bz.setText("备注："+mLqjh.zybz);
            }
        }

        // INVISIBLE rather than GONE keeps the count view's space, so the layout stays the same
        // for cards with and without counts.
        countsView.setVisibility(TextUtils.isEmpty(counts) ? View.INVISIBLE : View.VISIBLE);
        // An empty or null description shows a fixed placeholder; otherwise the text is indented
        // with four leading spaces.
        descView.setText(TextUtils.isEmpty(desc) ? "小编正在努力收集中" : "    "+desc);
    }
    /**
     * Returns the first plan entry whose name contains the major name or is contained in it, so
     * partial names match in either direction.
     */
    private LQJHDTO getLqjh(String major){
        for (LQJHDTO item:mLqjhs
             ) {
            if(item.majorName.contains(major)||major.contains(item.majorName)){
                return item;
            }
        }
        return new LQJHDTO();
    }
    /**
     * Sums the counts over all plan rows of every entry matched by mutual substring. Unlike
     * getLqjh, the loop does not stop at a match, so the last matching entry with a nonzero total
     * decides the text. E.g. rows of 3 and 5 give 8, while a total of 0 leaves the earlier result
     * unchanged.
     */
    private String getLqjhCounts(String major){
        String counts="";
        for (LQJHDTO item:mLqjhs
        ) {
            if(item.majorName.contains(major)||major.contains(item.majorName)){
                int count=0;
                for (LQJH lqjh:item.lqjhs
                     ) {
                    count+=lqjh.counts;
                }
              if(count!=0){
                  counts=String.format("河南生源-2019计划： %s人",count+"");
              }
            }
        }
       return counts;
    }

    @Override
    public int getItemCount() {
        return mMajorList.size();
    }
    /**
     * Converts dp to pixels with the device density and adds 0.5 before the int cast to round to
     * the nearest pixel; e.g. 30dp at density 2.75 is 82.5 + 0.5 = 83.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * 设置专业计划数
     */
    public void setMajorCounts(ArrayList<LQJHDTO> majorlqjhdto){
        // A null argument keeps the current plan list, but the adapter is still refreshed.
        if(majorlqjhdto!=null){
            mLqjhs=majorlqjhdto;
        }
        notifyDataSetChanged();
    }
}
