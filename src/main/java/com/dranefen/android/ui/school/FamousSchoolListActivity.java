/*
 * Shows the famous-school list. initView asks the presenter to load the list, and the presenter
 * later pushes the results into setSchoolList. Tapping a row routes to the school detail screen
 * with that school's id as a string extra.
 */
package com.dranefen.android.ui.school;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.school.adapter.FamousSchoolAdapter;
import com.dranefen.android.ui.school.entity.SchoolProfile;

import java.util.ArrayList;

@Route(path = "/school/famousschool")
public class FamousSchoolListActivity extends BaseActivity<FamousSchoolContract.Presenter> implements FamousSchoolContract.View{
    @BindView(R.id.lv_famous_school)
    ListView mFamousSchoolLv;
    private FamousSchoolAdapter mFamousSchoolAdapter;
    @Override
    protected BasePresenter getPresenter() {
        return new FamousSchoolPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_famous_list_layout;
    }

    @Override
    protected void initView() {
        // The request is sent before the click listener is set, and results arrive later through
        // setSchoolList, so the adapter stays null until the first list comes back.
        mPresenter.getSchoolList();
        mFamousSchoolLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SchoolProfile school = (SchoolProfile) parent.getItemAtPosition(position);
                if(school==null) return;
                // Concatenating with an empty string passes the id as text whatever the field's
                // type, so an id of 42 is sent as "42".
                ARouter.getInstance().build("/school/detail").withString("schoolId",school.schoolId+"").navigation();
            }
        });
    }

    @Override
    public void setSchoolList(ArrayList<SchoolProfile> schools) {
        if(schools==null) return;
        // The first non-null list creates and attaches the adapter, and later lists go through
        // setSchoolProfiles, so the ListView keeps a single adapter.
        if(mFamousSchoolAdapter==null){
            mFamousSchoolAdapter = new FamousSchoolAdapter(this,schools);
            mFamousSchoolLv.setAdapter(mFamousSchoolAdapter);
        }else{
            mFamousSchoolAdapter.setSchoolProfiles(schools);
        }
    }
}
