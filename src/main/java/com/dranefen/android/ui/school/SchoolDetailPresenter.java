/*
 * Loads the data for one school's detail screen and hands each result to the view. Each public
 * method fills in a request object with the school id and pairs it with a `SchoolParameter` or
 * `JzParameter` key in `RequestParameters`. It then calls the inherited `sendRequest`. When the
 * listener's `onSuccess` fires, the body is parsed into a response class and, if it and its `data`
 * are non-null, passed to the matching `mView` setter. Two request objects are created lazily and
 * shared by several methods, so each call overwrites `schoolId` before sending.
 * `getSchoolLQFS(String)` caches its response so that the three-argument overload can filter it
 * later without another request.
 */
package com.dranefen.android.ui.school;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.ui.jz.entity.GetJzResponse;
import com.dranefen.android.ui.jz.parameter.JzParameter;
import com.dranefen.android.ui.school.entity.SchoolComment;
import com.dranefen.android.ui.school.entity.SchoolDetail;
import com.dranefen.android.ui.school.entity.request.GetSchoolDetailRequest;
import com.dranefen.android.ui.school.entity.request.GetSchoolEnrollRuleRequest;
import com.dranefen.android.ui.school.entity.request.GetSchoolMateListRequest;
import com.dranefen.android.ui.school.entity.response.GetSchoolCommentResponse;
import com.dranefen.android.ui.school.entity.response.GetSchoolDetailResponse;
import com.dranefen.android.ui.school.entity.response.GetSchoolEnrollRuleResponse;
import com.dranefen.android.ui.school.entity.response.GetSchoolFactoryResponse;
import com.dranefen.android.ui.school.entity.response.GetSchoolMajorResponse;
import com.dranefen.android.ui.school.entity.response.GetSchoolMateListResponse;
import com.dranefen.android.ui.school.entity.response.MajorLQJHResponse;
import com.dranefen.android.ui.school.entity.response.SchoolLQFSDTO;
import com.dranefen.android.ui.school.entity.response.SchoolLQFSResponse;
import com.dranefen.android.ui.school.parameter.SchoolParameter;

import java.util.ArrayList;

public class SchoolDetailPresenter extends SchoolDetailContract.Presenter {

    /**
     * Assigned only when a detail response arrives with non-null data; until then it is null, and
     * a failed or empty response leaves the previous value in place.
     */
    public SchoolDetail mSchoolDetail;

    /**
     * Created on first use and shared by `getSchoolDetail` and `getSchoolLQJH`; each of them
     * overwrites `schoolId` before building its request.
     */
    private GetSchoolDetailRequest mSchoolDetailRequest;
    /**
     * Shared by `getSchoolMateList`, `getSchoolMajorList`, `getSchoolComment` and `getFactory`;
     * the same object is sent to four endpoints, and only the `SchoolParameter` key tells them
     * apart.
     */
    private GetSchoolMateListRequest mSchoolMateListRequest;

    /**
     * Starts as an empty list but is replaced by reference with the comment response's list, so it
     * holds whatever that list is, including null.
     */
    public ArrayList<SchoolComment> mSchoolComments = new ArrayList<>();

    /**
     * Whole response from the last successful `getSchoolLQFS(String)`; the three-argument overload
     * reads it to filter by province, year and type.
     */
    public SchoolLQFSResponse mSchoolLQFSResponse;

    @Override
    public void getSchoolDetail(String schoolId) {
        if (mSchoolDetailRequest == null) {
            mSchoolDetailRequest = new GetSchoolDetailRequest();
        }
        mSchoolDetailRequest.schoolId = schoolId;
        RequestParameters requestParameters = new RequestParameters(SchoolParameter.SCHOOL_DETAIL, mSchoolDetailRequest);
        sendRequest(requestParameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetSchoolDetailResponse getSchoolDetailResponse = response.getBody(GetSchoolDetailResponse.class);
                // Both the body and its data must be non-null, otherwise the view gets no call.
                if (getSchoolDetailResponse != null && getSchoolDetailResponse.data != null) {

                    mSchoolDetail = getSchoolDetailResponse.data;
                    mView.setSchoolDetail(getSchoolDetailResponse.data);
                }

            }

            // Failures are dropped here: the view receives no callback at all.
            @Override
            public void onError(Response response) {
            }
        });

    }

    @Override
    public void getSchoolMateList(String schoolId) {
        if (mSchoolMateListRequest == null) {
            mSchoolMateListRequest = new GetSchoolMateListRequest();
        }
        mSchoolMateListRequest.schoolId = schoolId;
        RequestParameters requestParameters = new RequestParameters(SchoolParameter.SCHOOLMATE_LIST, mSchoolMateListRequest);
        sendRequest(requestParameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetSchoolMateListResponse getSchoolMateListResponse = response.getBody(GetSchoolMateListResponse.class);
                if (getSchoolMateListResponse != null && getSchoolMateListResponse.data != null) {
                    mView.setSchoolMateList(getSchoolMateListResponse.data.schoolmateList);
                }
            }

            @Override
            public void onError(Response response) {
            }
        });
    }

    @Override
    public void getSchoolMajorList(String schoolId) {
        if (mSchoolMateListRequest == null) {
            mSchoolMateListRequest = new GetSchoolMateListRequest();
        }
        mSchoolMateListRequest.schoolId = schoolId;
        // Uses the schoolmate request class; only the `SCHOOL_MAJOR_LIST` key makes this a
        // different request.
        RequestParameters requestParameters = new RequestParameters(SchoolParameter.SCHOOL_MAJOR_LIST, mSchoolMateListRequest);
        sendRequest(requestParameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetSchoolMajorResponse getSchoolMajorResponse = response.getBody(GetSchoolMajorResponse.class);
                if (getSchoolMajorResponse != null && getSchoolMajorResponse.data != null) {
                    mView.setSchoolMajorList(getSchoolMajorResponse.data.schoolMajorList);
                }
            }

            @Override
            public void onError(Response response) {
            }
        });
    }

    @Override
    public void getSchoolComment(String schoolId) {
        if (mSchoolMateListRequest == null) {
            mSchoolMateListRequest = new GetSchoolMateListRequest();
        }
        mSchoolMateListRequest.schoolId = schoolId;
        RequestParameters requestParameters = new RequestParameters(SchoolParameter.SCHOOL_COMMENT_LIST, mSchoolMateListRequest);
        sendRequest(requestParameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetSchoolCommentResponse getSchoolCommentResponse = response.getBody(GetSchoolCommentResponse.class);
                if (getSchoolCommentResponse != null && getSchoolCommentResponse.data != null) {
                    // The field takes the response list by reference before the same list is
                    // handed to the view.
                    mSchoolComments = getSchoolCommentResponse.data.schoolComments;
                    mView.setSchoolCommentList(getSchoolCommentResponse.data.schoolComments);
                }
            }

            @Override
            public void onError(Response response) {
            }
        });

    }

    /**
     * Maps the numeric string `fenshu` to one of six labels by checking thresholds from highest to
     * lowest. For example, "3.5" fails >= 4.0 but passes >= 3.0, so it gets the second label, and
     * any value in [0, 1) gets the fifth. A negative value or NaN fails every check and falls
     * through to the last text. A null or non-numeric `fenshu` throws from `parseDouble`.
     */
    public static String getSchoolCommentDesc(SchoolComment item) {
        double score = Double.parseDouble(item.fenshu);
        if (score >= 4.0) {
            return "棒极啦";
        }
        if (score >= 3.0) {
            return "挺好哒";
        }
        if (score >= 2.0) {
            return "还不错";
        }
        if (score >= 1.0) {
            return "一般般";
        }
        if (score >= 0) {
            return "差评";
        }
        return "等你来评价";
    }

    @Override
    public void getSchoolRule(String schoolId) {
        // A fresh request per call, so this method shares no state with the others.
        final GetSchoolEnrollRuleRequest request = new GetSchoolEnrollRuleRequest();
        request.schoolId = schoolId;
        RequestParameters parameter = new RequestParameters(SchoolParameter.SCHOOL_ENROLL_RULE, request);
        sendRequest(parameter, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetSchoolEnrollRuleResponse getSchoolEnrollRuleResponse = response.getBody(GetSchoolEnrollRuleResponse.class);
                if (getSchoolEnrollRuleResponse != null && getSchoolEnrollRuleResponse.data != null) {
                    mView.setSchoolRule(getSchoolEnrollRuleResponse.data.schoolRules);
                }
            }

            @Override
            public void onError(Response response) {
            }
        });
    }

    @Override
    public void getFactory(String schoolId) {
        if (mSchoolMateListRequest == null) {
            mSchoolMateListRequest = new GetSchoolMateListRequest();
        }
        mSchoolMateListRequest.schoolId = schoolId;
        RequestParameters requestParameters = new RequestParameters(SchoolParameter.SCHOOL_FACTORY_LIST, mSchoolMateListRequest);
        sendRequest(requestParameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetSchoolFactoryResponse getSchoolFactoryResponse = response.getBody(GetSchoolFactoryResponse.class);
                if (getSchoolFactoryResponse != null && getSchoolFactoryResponse.data != null) {
                    mView.setFactory(getSchoolFactoryResponse.data.schoolFactoryDTOs);
                }
            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    @Override
    public void getSchoolLQJH(String schoolId) {
        // Reuses the detail request object, so `schoolId` set here is also what a later
        // `getSchoolDetail` starts from.
        if (mSchoolDetailRequest == null) {
            mSchoolDetailRequest = new GetSchoolDetailRequest();
        }
        mSchoolDetailRequest.schoolId = schoolId;
        RequestParameters parameter = new RequestParameters(SchoolParameter.SCHOOL_MAJOR_LQJH, mSchoolDetailRequest);
        sendRequest(parameter, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                MajorLQJHResponse majorLQJHResponse = response.getBody(MajorLQJHResponse.class);
                if (majorLQJHResponse != null && majorLQJHResponse.data != null) {
                    mView.setLQJH(majorLQJHResponse.data.lqjhs);
                }
            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    @Override
    public void getSchoolLQFS(String id) {
        // A fresh request per call; the cached response below is the only state this method leaves
        // behind.
        final GetSchoolDetailRequest parameter = new GetSchoolDetailRequest();
        parameter.schoolId = id;
        sendRequest(new RequestParameters(SchoolParameter.SCHOOL_LQFS, parameter), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                // Stored before any check, so a null body also clears the cache, and the
                // three-argument overload then does nothing.
                mSchoolLQFSResponse = response.getBody(SchoolLQFSResponse.class);
                // 默认选择第一个province 下的第一个 year 下的第一个 type
                if (mSchoolLQFSResponse != null && mSchoolLQFSResponse.data != null && mSchoolLQFSResponse.data.schoolLQFSDTOs != null
                        && !mSchoolLQFSResponse.data.schoolLQFSDTOs.isEmpty()) {
                    // The default filter is the province, year and type of the first entry. If
                    // that entry holds P1, Y1 and T1, the view gets {P1, Y1, T1} and the entries
                    // matching all three.
                    String defaultP = mSchoolLQFSResponse.data.schoolLQFSDTOs.get(0).studentProvince;
                    String defaultY = mSchoolLQFSResponse.data.schoolLQFSDTOs.get(0).year;
                    String defaultType = mSchoolLQFSResponse.data.schoolLQFSDTOs.get(0).studentType;
                    ArrayList<SchoolLQFSDTO> list = mSchoolLQFSResponse.getList(defaultP, defaultY, defaultType);
                    mView.setLQFS(new String[]{defaultP, defaultY, defaultType}, list);
                } else {
                    // Missing or empty data sends two nulls, so the view learns that there is
                    // nothing to show.
                    mView.setLQFS(null, null);
                }
            }

            @Override
            public void onError(Response response) {
                // An error also sends nulls, but unlike the success path it leaves any earlier
                // cached response untouched.
                mView.setLQFS(null, null);
            }
        });
    }

    @Override
    public void getSchoolLQFS(String province, String year, String type) {
        // Does nothing until a first `getSchoolLQFS(String)` has cached a non-null response.
        if (mSchoolLQFSResponse != null) {
            ArrayList<SchoolLQFSDTO> list = mSchoolLQFSResponse.getList(province, year, type);
            // The selection array is null here because the caller already chose the three filter
            // values.
            mView.setLQFS(null, list);
        }
    }

    @Override
    public void getSz() {
        // Takes no school id and sends a null request object under the `JzParameter` key.
        sendRequest(new RequestParameters(JzParameter.GET_JZ, null), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetJzResponse getJzResponse = response.getBody(GetJzResponse.class);
                if (getJzResponse != null && getJzResponse.data != null) {
                    mView.setJzList(getJzResponse.data.jzDTOs);
                }
            }

            @Override
            public void onError(Response response) {

            }
        });
    }
}
