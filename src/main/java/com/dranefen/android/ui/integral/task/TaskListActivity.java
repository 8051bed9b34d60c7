/*
 * Task center screen: it loads a sign-in strip and a list of tasks grouped by type, both requested
 * from TaskListPresenter on creation and again after a red package result. setSignList fills a
 * six-column grid and sets the sign button from today's entry. setTaskList builds one card per
 * task type inside mTaskLl, each with its own RecyclerView and adapter, kept in two maps keyed by
 * type name. Tapping the sign button checks permission, then either asks the presenter for a red
 * package or goes to login. setRedPackageView and setRedPackageResult are the view callbacks that
 * follow: they show a dialog, open the package and refresh.
 */
package com.dranefen.android.ui.integral.task;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.entity.response.GetRedPackageResponse;
import com.dranefen.android.ui.home.home.dialog.RedPackageDialog;
import com.dranefen.android.ui.integral.adapter.SignViewBinder;
import com.dranefen.android.ui.integral.adapter.TaskListViewBinder;
import com.dranefen.android.ui.integral.contract.TaskListContract;
import com.dranefen.android.ui.integral.entity.SignInfo;
import com.dranefen.android.ui.integral.entity.TaskResponse;
import com.dranefen.android.ui.integral.entity.UserTask;
import com.dranefen.android.ui.integral.presenter.TaskListPresenter;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.StatusBarUtils;
import com.dranefen.android.utils.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 任务中心
 */
@Route(path = "/task/list")
public class TaskListActivity extends BaseActivity<TaskListPresenter> implements TaskListContract.View, View.OnClickListener {
    @BindView(R.id.tv_right)
    TextView mRightTv;

    @BindView(R.id.ll_top)
    LinearLayout mTopLl;

    @BindView(R.id.ll_task)
    LinearLayout mTaskLl;

    @BindView(R.id.rv_sign)
    RecyclerView mSignRv;

    @BindView(R.id.tv_sign)
    TextView mSignTv;

    /**
     * Card view for each task type name. Entries are added but never removed, so a refresh reuses
     * the same card instead of inflating a second one.
     */
    private HashMap<String, LinearLayout> mTaskView = new HashMap<>();

    /**
     * Adapter for each task type name. It is created once alongside the matching card, so the
     * binder and its click handler are registered only once.
     */
    private HashMap<String, MultiTypeAdapter> mTaskAdapter = new HashMap<>();

    MultiTypeAdapter mSignAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return new TaskListPresenter();
    }

    /**
     * Created lazily on the first setRedPackageView call that needs it and reused afterwards.
     */
    private RedPackageDialog mRedPackageDialog;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.integral_task_activity;
    }

    @Override
    protected void initView() {
        setTitle("签到任务");
        setAndroidNativeLightStatusBar(true);
        StatusBarUtils.setWindowStatusBarColor(TaskListActivity.this, R.color.white);
        initToolbar();
        // The same load runs again in setRedPackageResult after a red package is opened.
        onRefresh();
    }

    private void setCashHistory() {
        Drawable drawable = getResources().getDrawable(R.drawable.icon_cash_history_blue);
        // Compound drawables are drawn only once their bounds are set, so the intrinsic size is
        // applied first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mRightTv.setCompoundDrawables(drawable, null, null, null);
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUrlUtils.createJump("/integral/history").start();
            }
        });
    }

    private void initToolbar() {
        setCashHistory();
    }

    @Override
    public void setTaskList(ArrayList<TaskResponse> list) {
        // Each response item is one task type. A type seen before reuses its card and adapter, so
        // calling this again refreshes in place. A type missing from a later list keeps its
        // earlier card.
        for (TaskResponse item : list) {
            LinearLayout mTaskNameLl = mTaskView.get(item.taskTypeName);
            if (mTaskNameLl == null) {
                mTaskNameLl = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_integral_task, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins of 10dp on the left, top and right and none at the bottom space the
                // cards apart vertically.
                layoutParams.setMargins(UIUtil.dip2px(mContext, 10), UIUtil.dip2px(mContext, 10), UIUtil.dip2px(mContext, 10), 0);
                mTaskNameLl.setLayoutParams(layoutParams);
                mTaskLl.addView(mTaskNameLl);
                mTaskView.put(item.taskTypeName, mTaskNameLl);
            }

            TextView mTaskNameTv = mTaskNameLl.findViewById(R.id.tv_task_name);
            mTaskNameTv.setText(item.taskTypeName);
            RecyclerView mTaskRv = mTaskNameLl.findViewById(R.id.rv_task);

            MultiTypeAdapter multiTypeAdapter = mTaskAdapter.get(item.taskTypeName);
            if (multiTypeAdapter == null) {
                multiTypeAdapter = new MultiTypeAdapter();
                multiTypeAdapter.register(UserTask.class, new TaskListViewBinder(new TaskListViewBinder.OnClickListener() {
                    @Override
                    public void onClicked(UserTask item) {
                        // Only tasks with status 1 request their award; taps on tasks with any
                        // other status do nothing.
                        if (item.taskStatus == 1) {
                            mPresenter.getTaskAward(item.taskId);
                        }
                    }
                }));
                mTaskAdapter.put(item.taskTypeName, multiTypeAdapter);
            }
            // New items appear because setAdapter below reattaches the adapter, which makes the
            // RecyclerView lay out all rows again.
            multiTypeAdapter.setItems(item.userTaskLists);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            linearLayoutManager.setAutoMeasureEnabled(true);
            mTaskRv.setLayoutManager(linearLayoutManager);
            mTaskRv.setHasFixedSize(true);
            // Nested scrolling is off so each task list scrolls with the page instead of on its
            // own.
            mTaskRv.setNestedScrollingEnabled(false);
            mTaskRv.setAdapter(multiTypeAdapter);
        }
    }

    @Override
    public void setSignList(ArrayList<SignInfo> list) {
        // The adapter and six-column grid are set up only on the first call; later calls just swap
        // the items.
        if (mSignAdapter == null) {
            mSignAdapter = new MultiTypeAdapter();
            mSignAdapter.register(SignInfo.class, new SignViewBinder());
            mSignRv.setLayoutManager(new GridLayoutManager(mContext, 6));
            mSignRv.setAdapter(mSignAdapter);
        }
        for (SignInfo item : list) {
            // Today's entry, found by its title, drives the button. Status 0 enables it with the
            // sign-in text, and status 1 or 2 disables it with the signed or expired text. For
            // example, status 1 gives setEnabled(false) and the signed message. Any other status
            // disables the button and keeps its old text. If no title matches, the button is left
            // as it was.
            if (item.title.contains("今天")) {
                mSignTv.setClickable(item.status == 0);
                mSignTv.setEnabled(item.status == 0);
                if (item.status == 0) {
                    mSignTv.setText("立即签到");
                } else if (item.status == 1) {
                    mSignTv.setText("已签（签满最高可得30000金币≈30元）");
                } else if (item.status == 2) {
                    mSignTv.setText("已过期");
                }
            }
        }
        mSignAdapter.setItems(list);
        mSignAdapter.notifyDataSetChanged();
    }

    @Override
    public void setRedPackageView(int id, boolean isOpen, String name) {
        // A known package id with isOpen set is opened at once. Otherwise the dialog is shown, and
        // its button decides: id -1 asks the presenter for a new red package with true, and any
        // other id opens that package.
        if (isOpen && id != -1) {
            mPresenter.openRedPackage(id);
        } else {
            if (mRedPackageDialog == null) {
                mRedPackageDialog = new RedPackageDialog(mContext);
            }
            // The listener is replaced on each call so the reused dialog acts on the latest id.
            mRedPackageDialog.setOpenClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (id == -1) {
                        mPresenter.getRedPackage(true);
                    } else {
                        mPresenter.openRedPackage(id);
                    }
                }
            });
            mRedPackageDialog.show();
            mRedPackageDialog.setRedPackageName(name);
        }
    }

    @Override
    public void setRedPackageResult(GetRedPackageResponse packageResponse) {
        // Shows the result on its own screen, then reloads both lists so the sign button and tasks
        // reflect the new state.
        JumpUrlUtils.createJump("/integral/redPackage")
                .with("redPackageResult", packageResponse)
                .start();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mPresenter.getSignList();
        mPresenter.getTaskList();
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.tv_sign)
    void sign() {
        mPresenter.checkPermission(new Runnable() {
            @Override
            public void run() {
                // Runs only when the presenter's permission check calls it back. A signed-in user
                // requests a red package with false, and anyone else goes to the login screen.
                if (MemoryCatch.getInstance().isLogin()) {
                    mPresenter.getRedPackage(false);
                } else {
                    JumpUrlUtils.createJump("/account/login").start();
                }
            }
        });
    }
}
