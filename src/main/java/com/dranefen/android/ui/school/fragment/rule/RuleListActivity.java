/*
 * Standalone screen, registered under the router path /school/ruleList, that lists the rules of
 * one school. The router injector fills schoolId and schoolName from the intent extras. initView
 * uses them to set the title and request that school's rules, and the presenter replies through
 * setSchoolRule, which fills mRuleLv.
 */
package com.dranefen.android.ui.school.fragment.rule;

import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.school.adapter.RuleAdapter;
import com.dranefen.android.ui.school.entity.SchoolRule;
import com.dranefen.android.ui.school.fragment.ISchoolDetail;

import java.util.ArrayList;

@Route(path = "/school/ruleList")
public class RuleListActivity extends BaseActivity<RuleContract.Presenter> implements RuleContract.View, ISchoolDetail {

    @BindView(R.id.lv_rule)
    ListView mRuleLv;

    @Autowired
    public String schoolId;

    @Autowired
    public String schoolName;

    private RuleAdapter mRuleAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return new RulePresenter();
    }

    @Override
    protected void initView() {
        // If schoolName was not supplied it is null, and string concatenation then puts the text
        // "null" before the suffix in the title.
        setTitle(schoolName+"-录取规则");
        mPresenter.getSchoolRule(schoolId);
    }

    @Override
    public void setSchoolRule(ArrayList<SchoolRule> ruleList) {
        // A null list is dropped and the current rows stay. The first non-null list builds the
        // adapter with mContext and attaches it, and later lists are pushed into that adapter.
        if (ruleList != null) {
            if (mRuleAdapter == null) {
                mRuleAdapter = new RuleAdapter(mContext, ruleList);
                mRuleLv.setAdapter(mRuleAdapter);
            } else {
                mRuleAdapter.setRuleList(ruleList);
            }
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_detail_rule_layout;
    }

    @Override
    public String getTabName() {
        return "录取规则";
    }
}
