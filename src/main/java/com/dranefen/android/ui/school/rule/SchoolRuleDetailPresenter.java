/*
 * Concrete presenter for the rule detail screen; it adds nothing to what BasePresenter supplies.
 */
package com.dranefen.android.ui.school.rule;

public class SchoolRuleDetailPresenter extends SchoolRuleDetailContract.Presenter {
}
