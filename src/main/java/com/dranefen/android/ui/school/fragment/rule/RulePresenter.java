/*
 * Loads a school's enrollment rules from the server and hands them to the attached view.
 * getSchoolRule writes the id into a request object that is reused across calls and sends it
 * together with a loading dialog. On success it unpacks the body's data.schoolRules into
 * mView.setSchoolRule, and a failure leaves the view untouched.
 */
package com.dranefen.android.ui.school.fragment.rule;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.ui.school.entity.request.GetSchoolEnrollRuleRequest;
import com.dranefen.android.ui.school.entity.response.GetSchoolEnrollRuleResponse;
import com.dranefen.android.ui.school.parameter.SchoolParameter;

public class RulePresenter extends RuleContract.Presenter {

    /**
     * One request instance lives as long as the presenter. Each call overwrites its schoolId, so
     * calls that overlap share the same object.
     */
    private GetSchoolEnrollRuleRequest mSchoolEnrollRuleRequest = new GetSchoolEnrollRuleRequest();

    @Override
    void getSchoolRule(String schoolId) {
        mSchoolEnrollRuleRequest.schoolId = schoolId;
        sendRequestWithDialog(
                new RequestParameters(SchoolParameter.SCHOOL_ENROLL_RULE, mSchoolEnrollRuleRequest),
                new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                        GetSchoolEnrollRuleResponse schoolEnrollRuleResponse = response.getBody(GetSchoolEnrollRuleResponse.class);
                        // Both the parsed body and its data must be non-null before forwarding.
                        // The schoolRules list itself may still be null, which both shown views
                        // ignore.
                        if (schoolEnrollRuleResponse != null && schoolEnrollRuleResponse.data != null) {
                            mView.setSchoolRule(schoolEnrollRuleResponse.data.schoolRules);
                        }
                    }

                    @Override
                    public void onError(Response response) {

                    }
                },
                DialogFactory.getFactory().setLoadingContent("努力加载中...")
        );
    }
}
