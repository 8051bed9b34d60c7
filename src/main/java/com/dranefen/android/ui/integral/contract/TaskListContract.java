/*
 * Ties the task screen's view to its presenter. The presenter loads sign-in entries and grouped
 * task lists, claims a task's award by id, and fetches or opens red packages. It delivers each
 * result through a view setter. The view also exposes onRefresh as a callback into the screen.
 */
package com.dranefen.android.ui.integral.contract;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.home.entity.response.GetRedPackageResponse;
import com.dranefen.android.ui.integral.entity.SignInfo;
import com.dranefen.android.ui.integral.entity.TaskResponse;

import java.util.ArrayList;

public interface TaskListContract {
    interface View extends BaseView {
        void setTaskList(ArrayList<TaskResponse> list);
        void setSignList(ArrayList<SignInfo> list);
        void setRedPackageView(int hasRed, boolean isTask, String joinUrl);

        void setRedPackageResult(GetRedPackageResponse res);

        void onRefresh();
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSignList();
        public abstract void getTaskList();
        public abstract void getTaskAward(int id);
        public abstract void getRedPackage(boolean showResult);
        public abstract void openRedPackage(int id);
    }
}
