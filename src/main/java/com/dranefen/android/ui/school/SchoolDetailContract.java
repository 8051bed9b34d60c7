/*
 * Defines the school detail screen's contract. The presenter has one request per section, mostly
 * keyed by a school id, and the view has a setter for each section that receives its list or
 * object. getSz takes no id, and getSchoolLQFS has a second form that also takes a province and a
 * city.
 */
package com.dranefen.android.ui.school;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.jz.entity.JzResponseBody;
import com.dranefen.android.ui.school.entity.SchoolComment;
import com.dranefen.android.ui.school.entity.SchoolDetail;
import com.dranefen.android.ui.school.entity.SchoolFacilities;
import com.dranefen.android.ui.school.entity.SchoolMajor;
import com.dranefen.android.ui.school.entity.SchoolRule;
import com.dranefen.android.ui.school.entity.Schoolmate;
import com.dranefen.android.ui.school.entity.response.LQJHDTO;
import com.dranefen.android.ui.school.entity.response.SchoolLQFSDTO;

import java.util.ArrayList;

public interface SchoolDetailContract {
    interface  View extends BaseView {
        void setSchoolDetail(SchoolDetail detail);
        void setSchoolMateList(ArrayList<Schoolmate> list);
        void setSchoolRule(ArrayList<SchoolRule> list);
        void setSchoolCommentList(ArrayList<SchoolComment> list);
        void setSchoolMajorList(ArrayList<SchoolMajor> list);
        /**
         * setFactory receives SchoolFacilities items and matches getFactory on the presenter side.
         */
        void setFactory(ArrayList<SchoolFacilities> list);
        /**
         * Unlike the other setters, setLQFS receives an array of titles along with the list.
         */
        void setLQFS(String[] titles,ArrayList<SchoolLQFSDTO> list);
        /**
         * Receives LQJHDTO rows and matches getSchoolLQJH on the presenter side.
         */
        void setLQJH(ArrayList<LQJHDTO> list);
        void setJzList(ArrayList<JzResponseBody> list);
    }
    abstract class  Presenter extends BasePresenter<View> {
        public abstract void getSchoolDetail(String schoolId);
        public abstract void getSchoolMateList(String schoolId);
        public abstract void getSchoolRule(String schoolId);
        public abstract void getSchoolComment(String schoolId);
        public abstract void getSchoolMajorList(String school);
        public abstract void getFactory(String schoolId);
        public abstract void getSchoolLQFS(String schoolId);
        public abstract void getSz();
        public abstract void getSchoolLQJH(String schoolId);
        public abstract void getSchoolLQFS(String province, String city, String schoolId);
    }
}
