/*
 * Shows a post's sub-comments in a list, one row per comment, as "nickname: content". The
 * constructor and setSchoolmateCircleComments both swap in a whole new backing list, and only the
 * setter calls notifyDataSetChanged to redraw. getView reuses a recycled row when there is one and
 * finds its text view through ViewHolder.get.
 */
package com.dranefen.android.ui.home.schoolmate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircleComment;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class SubCommentAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with its argument, so that argument has to be
     * non-null or getCount throws.
     */
    private ArrayList<SchoolmateCircleComment> mSchoolmateCircleComments = new ArrayList<>();

    private Context mContext;

    public SubCommentAdapter(Context context, ArrayList<SchoolmateCircleComment> schoolmateCircleComments) {
        this.mContext = context;
        this.mSchoolmateCircleComments = schoolmateCircleComments;
    }

    public void setSchoolmateCircleComments(ArrayList<SchoolmateCircleComment> schoolmateCircleComments) {
        this.mSchoolmateCircleComments = schoolmateCircleComments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSchoolmateCircleComments.size();
    }

    @Override
    public SchoolmateCircleComment getItem(int position) {
        return mSchoolmateCircleComments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when no recycled row is given. It is inflated with a null
            // parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_school_detail_sub_comment
                    , null);
        }

        TextView nickName = ViewHolder.get(convertView, R.id.tv_comment);

        SchoolmateCircleComment schoolmateCircleComment = getItem(position);

        // Each comment needs a non-null user. A null content is printed as the text "null" by
        // string concatenation.
        nickName.setText(schoolmateCircleComment.user.memberNickname + ": " + schoolmateCircleComment.schoolmateCircleCommentContent);

        return convertView;
    }
}
