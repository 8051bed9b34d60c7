/*
 * Feeds SchoolRule entries to an AdapterView, showing each rule's name and content in one row,
 * with a fixed placeholder when the content is empty or null. setRuleList replaces the list and
 * refreshes the rows.
 */
package com.dranefen.android.ui.school.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.ui.school.entity.SchoolRule;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

/**
 * 学校规则 Adapter
 */

public class RuleAdapter extends BaseAdapter {

    private ArrayList<SchoolRule> mRuleList = new ArrayList<>();
    private Context mContext;

    public RuleAdapter(Context context, ArrayList<SchoolRule> ruleList) {
        mRuleList = ruleList;
        mContext = context;
    }

    public void setRuleList(ArrayList<SchoolRule> ruleList) {
        mRuleList = ruleList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mRuleList.size();
    }

    @Override
    public SchoolRule getItem(int i) {
        return mRuleList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        if(view == null){
            // A row is inflated without a parent, and only when no recycled view is passed in; the
            // code below rewrites both text fields of a recycled row.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_school_detail_rule,null);
        }
        TextView nameTv = ViewHolder.get(view, R.id.tv_rule_name);
        TextView contentTv = ViewHolder.get(view, R.id.tv_rule_content);
        SchoolRule rule = getItem(i);
        // TextUtils.isEmpty covers both null and empty content, so either one shows the
        // placeholder instead of a blank line.
        if (TextUtils.isEmpty(rule.schoolRuleContent)) {
            contentTv.setText(("暂无！"));
        } else {
            contentTv.setText(rule.schoolRuleContent);
        }

        nameTv.setText(rule.schoolRuleName);

        return view;
    }



}
