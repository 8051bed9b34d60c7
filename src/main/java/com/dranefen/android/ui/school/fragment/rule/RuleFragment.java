/*
 * Shows a school's rule list inside a fragment. The base fragment obtains a RulePresenter from
 * getPresenter, and initView asks it to load rules. The presenter answers through setSchoolRule,
 * which builds the list adapter on the first result and refreshes that same adapter on later ones.
 */
package com.dranefen.android.ui.school.fragment.rule;

import android.widget.ListView;

import butterknife.BindView;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.school.adapter.RuleAdapter;
import com.dranefen.android.ui.school.entity.SchoolRule;
import com.dranefen.android.ui.school.fragment.ISchoolDetail;

import java.util.ArrayList;

public class RuleFragment extends BaseFragment<RuleContract.Presenter> implements RuleContract.View, ISchoolDetail {

    @BindView(R.id.lv_rule)
    ListView mRuleLv;
    private RuleAdapter mRuleAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return new RulePresenter();
    }

    @Override
    protected void initView() {
        // Starts the load as soon as the view is set up, passing an empty id instead of one taken
        // from the host.
        mPresenter.getSchoolRule("");
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_detail_rule_fragment;
    }

    @Override
    public void setSchoolRule(ArrayList<SchoolRule> ruleList) {
        // A null list is ignored, so whatever is shown stays. The first non-null list creates the
        // adapter and attaches it to mRuleLv, and later lists replace the adapter's data without
        // re-attaching.
        if (ruleList != null) {
            if (mRuleAdapter == null) {
                mRuleAdapter = new RuleAdapter(getActivity(), ruleList);
                mRuleLv.setAdapter(mRuleAdapter);
            } else {
                mRuleAdapter.setRuleList(ruleList);
            }
        }
    }

    @Override
    public String getTabName() {
        return "录取规则";
    }
}
