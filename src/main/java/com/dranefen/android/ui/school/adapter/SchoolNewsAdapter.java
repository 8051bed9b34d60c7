/*
 * Backs a list of school news with a BaseAdapter. getView reuses the row view passed in when there
 * is one, looks up its six child views, and fills them from the SchoolNews at that index. It sets
 * the title, content, source, read count, a month-day date and a Glide image. setSchoolNews
 * replaces the backing list and asks the list to redraw.
 */
package com.dranefen.android.ui.school.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranefen.android.R;
import com.dranefen.android.ui.school.entity.SchoolNews;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SchoolNewsAdapter extends BaseAdapter{

    private Context mContext;
    private ArrayList<SchoolNews> mSchoolNews = new ArrayList<>();

    public SchoolNewsAdapter(Context context, ArrayList<SchoolNews> schoolNewses) {
        this.mContext = context;
        this.mSchoolNews = schoolNewses;
    }

    public void setSchoolNews(ArrayList<SchoolNews> schoolNews) {
        this.mSchoolNews = schoolNews;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSchoolNews.size();
    }

    @Override
    public SchoolNews getItem(int i) {
        return mSchoolNews.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_school_detail_news, null, false);
        }
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        ImageView ivImg = view.findViewById(R.id.iv_img);
        TextView tvFrom = view.findViewById(R.id.tv_from);
        TextView tvReadCount = view.findViewById(R.id.tv_read_counts);
        TextView tvTime = view.findViewById(R.id.tv_time);

        SchoolNews schoolNews = getItem(i);
        if(schoolNews != null) {
            tvTitle.setText(schoolNews.newsTitle);
            tvDesc.setText(schoolNews.newsContent);
            tvFrom.setText(schoolNews.newsFrom);
            // Appending "" turns the read count into a String before setText.
            tvReadCount.setText(schoolNews.newsReadCount + "");
            // The time is cleared first, so a reused row never shows the previous item's date when
            // this item's time is empty or fails to parse.
            tvTime.setText("");
            if(!TextUtils.isEmpty(schoolNews.creatTime)) {
                // The input must match year-month-day hours:minutes:seconds. It is shown as a
                // two-digit month and day followed by the Chinese month and day characters. On
                // ParseException the stack trace is printed and the time stays blank.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date time = sdf.parse(schoolNews.creatTime);
                    tvTime.setText(new SimpleDateFormat("MM月dd日").format(time));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            Glide.with(mContext).load(schoolNews.newsImgUrl).into(ivImg);
        }
        return view;
    }
}
