/*
 * Pairs a view that receives a list of school rules with an abstract presenter, typed on that
 * view, that fetches those rules for a given school id.
 */
package com.dranefen.android.ui.school.fragment.rule;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.school.entity.SchoolRule;

import java.util.ArrayList;

public interface RuleContract {
    interface View extends BaseView {
        void setSchoolRule(ArrayList<SchoolRule> ruleList);
    }

    abstract class Presenter extends BasePresenter<RuleContract.View> {
        abstract void getSchoolRule(String schoolId);
    }
}
