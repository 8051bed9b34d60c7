/*
 * Shows schools as markers on an AMap map and lets the user narrow them with three drop-down
 * filters. initView asks the presenter for the school list and the filter bar, and the presenter
 * answers through the ServerContract.View callbacks: setSchoolList places markers and
 * setSchoolListFilter fills the grid of filter tabs. Tapping a tab opens one of three popups below
 * the grid, built on first use, and dims the screen with a shadow view until the popup is
 * dismissed. A chosen filter comes back through getSchoolFilter, which reloads the list, while
 * setFilterCity and setFilterType relabel the tabs.
 */
package com.dranefen.android.ui.school.map;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.home.adapter.SchoolFilterAdapter;
import com.dranefen.android.ui.home.entity.Filter;
import com.dranefen.android.ui.home.entity.SchoolListFilter;
import com.dranefen.android.ui.home.schools.ServerContract;
import com.dranefen.android.ui.home.schools.ServerPresenter;
import com.dranefen.android.ui.school.entity.SchoolListItem;
import com.dranefen.android.utils.StatusBarUtils;
import com.dranefen.android.view.FilterCityPopWindow;
import com.dranefen.android.view.FilterTypePopWindow;

import java.util.ArrayList;

/**
 * Registered under the router path "/school/map/list"; the ServerPresenter from getPresenter
 * serves both the data loads and the filter popups.
 */
@Route(path = "/school/map/list")
public class SchoolListMapActivity extends BaseActivity<ServerPresenter> implements
        ServerContract.View, View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mBackIv;
    @BindView(R.id.tv_search)
    TextView mSearchTv;
    @BindView(R.id.gv_filter)
    GridView mFilterGv;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.bg_shadow)
    View mShadowView;

    /**
     * Created on the first setSchoolListFilter call and reused after that; the show methods and
     * popup dismiss listeners use it directly, so they rely on the filter bar having loaded first.
     */
    private SchoolFilterAdapter mSchoolFilterAdapter;
    /**
     * Each popup is built on first use and then kept, so reopening a tab reuses the same window
     * with refreshed filters.
     */
    private FilterCityPopWindow mFilterCityPopWindow;
    private FilterTypePopWindow mFilterTypePopWindow;
    private FilterTypePopWindow mFilterSchoolTypePopWindow;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_list_map_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new ServerPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.action_bar_bg2);
        mBackIv.setOnClickListener(this);
        mSearchTv.setOnClickListener(this);
        // Tapping a marker opens the school detail screen for the item stored on that marker by
        // addSchoolToMap; markers without a SchoolListItem are ignored.
        mMapView.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getObject() instanceof SchoolListItem) {
                    SchoolListItem schoolListItem = (SchoolListItem) marker.getObject();
                    ARouter.getInstance().build("/school/detail")
                            .withString("schoolId", schoolListItem.schoolId + "").navigation();
                }
                // Returning false leaves the map's default marker-click handling in place after
                // the navigation.
                return false;
            }
        });

        // Both requests are sent once the views are bound; their results arrive later in
        // setSchoolList and setSchoolListFilter.
        mPresenter.getSchoolList(true);
        mPresenter.getSchoolListFilter(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs its lifecycle callbacks forwarded, and mMapView must already be bound
        // here, so this call comes after super.onCreate.
        mMapView.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void setSchoolList(boolean fromCache, ArrayList<SchoolListItem> list) {
        // A cached list is drawn over whatever markers are already on the map; any other list
        // first clears the map, so fresh results replace what was shown.
        if (!fromCache) {
            mMapView.getMap().clear();
        }
        addSchoolToMap(list);
    }

    private void addSchoolToMap(ArrayList<SchoolListItem> list) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (SchoolListItem item : list) {
            MarkerOptions options = new MarkerOptions();
            // schoolLocation holds "longitude,latitude": for "116.40,39.90", index 1 gives
            // latitude 39.90 and index 0 gives longitude 116.40.
            if (!TextUtils.isEmpty(item.schoolLocation)) {
                try {
                    double latitude = Double.parseDouble(item.schoolLocation.split(",")[1]);
                    double longitude = Double.parseDouble(item.schoolLocation.split(",")[0]);
                    options.position(new LatLng(latitude, longitude));
                } catch (Exception e) {

                }
            }
            options.draggable(true);
            options.title(item.schoolName);
            options.infoWindowEnable(false);
            // The marker icon is a bitmap rendered from the inflated view, showing the school's
            // name and type.
            options.icon(BitmapDescriptorFactory.fromView(getSchoolMark(item)));
            options.setFlat(true);
            Marker marker = mMapView.getMap().addMarker(options);
            // Storing the item on the marker lets the click listener recover which school was
            // tapped.
            marker.setObject(item);
            // Every added marker's position widens the bounds, so the camera below fits all
            // schools in this list.
            builder.include(marker.getPosition());
        }
        // The 50 is padding in pixels between the outermost markers and the edge of the map.
        mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    private View getSchoolMark(SchoolListItem item) {
        // The view is inflated with no parent because it is only rendered into a marker icon,
        // never attached to the layout.
        View view = LayoutInflater.from(this).inflate(R.layout.item_school_mark, null);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.schoolName);
        ((TextView) view.findViewById(R.id.tv_type)).setText(item.schoolType);
        return view;
    }

    @Override
    public void setSchoolListFilter(final ArrayList<SchoolListFilter> schoolListFilters) {
        // Only the first filter list creates the adapter and click listener; later lists just
        // replace the adapter's data.
        if (mSchoolFilterAdapter == null) {
            mSchoolFilterAdapter = new SchoolFilterAdapter(this, schoolListFilters);
            mFilterGv.setAdapter(mSchoolFilterAdapter);
            // The listener captures the list passed on the first call, so popup contents come from
            // that list even after setFilters updates the adapter.
            mFilterGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mShadowView.setVisibility(View.VISIBLE);
                    // Grid position picks the popup: 0 opens the city popup, 1 the type popup and
                    // 2 the school-type popup.
                    if (position == 0) {//位置
                        showFilterCity(schoolListFilters.get(position).filters);
                    } else if (position == 1) {//筛选
                        showType(schoolListFilters.get(position).filters);
                    } else if (position == 2) {//类型
                        showSchoolType(schoolListFilters.get(position).filters);
                    }
                }
            });
        } else {
            mSchoolFilterAdapter.setFilters(schoolListFilters);
        }
    }

    private void showSchoolType(ArrayList<Filter> filters) {
        initSchoolTypeFilter();
        mFilterSchoolTypePopWindow.setFilter(filters);
        mFilterSchoolTypePopWindow.showAsDropDown(mFilterGv);
        // The index passed to setSelect matches this tab's grid position, keeping it highlighted
        // while its popup is open.
        mSchoolFilterAdapter.setSelect(2);
    }

    private void initSchoolTypeFilter() {
        if (mFilterSchoolTypePopWindow == null) {
            mFilterSchoolTypePopWindow = new FilterTypePopWindow(mPresenter);
            // Dismissal hides the shadow and clears the tab highlight that showSchoolType set.
            mFilterSchoolTypePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mShadowView.setVisibility(View.GONE);
                    mSchoolFilterAdapter.cancelSelect();
                }
            });
        }
    }

    private void showType(ArrayList<Filter> filters) {
        initFilterType();
        mFilterTypePopWindow.setFilter(filters);
        mFilterTypePopWindow.showAsDropDown(mFilterGv);
        mSchoolFilterAdapter.setSelect(1);
    }

    private void initFilterType() {
        if (mFilterTypePopWindow == null) {
            mFilterTypePopWindow = new FilterTypePopWindow(mPresenter);
            mFilterTypePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mShadowView.setVisibility(View.GONE);
                    mSchoolFilterAdapter.cancelSelect();
                }
            });
        }
    }

    private void showFilterCity(ArrayList<Filter> filters) {
        initFilterCity();
        mFilterCityPopWindow.setFilter(filters);
        mFilterCityPopWindow.showAsDropDown(mFilterGv);
        mSchoolFilterAdapter.setSelect(0);
    }

    private void initFilterCity() {
        if (mFilterCityPopWindow == null) {
            mFilterCityPopWindow = new FilterCityPopWindow(mPresenter);
            mFilterCityPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mShadowView.setVisibility(View.GONE);
                    mSchoolFilterAdapter.cancelSelect();
                }
            });
        }
    }

    @Override
    public void getSchoolFilter(Filter filter) {
        // Reloads the school list with the chosen filter and shows the filter's name as a short
        // toast.
        mPresenter.getSchoolList(filter);
        Toast.makeText(this, filter.filterName, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dismissFilter() {
        // Closes whichever popups exist and are showing; each dismissal also runs its listener,
        // hiding the shadow and clearing the highlight.
        if (mFilterCityPopWindow != null && mFilterCityPopWindow.isShowing()) {
            mFilterCityPopWindow.dismiss();
        }
        if (mFilterTypePopWindow != null && mFilterTypePopWindow.isShowing()) {
            mFilterTypePopWindow.dismiss();
        }
        if (mFilterSchoolTypePopWindow != null && mFilterSchoolTypePopWindow.isShowing()) {
            mFilterSchoolTypePopWindow.dismiss();
        }
    }

    @Override
    public void setFilterCity(String city) {
        // The "不限" value puts the tab back to its default "位置" label; any other city name is shown
        // as the label.
        if (city.equals("不限")) {
            mSchoolFilterAdapter.setCityFilterText("位置");
        } else {
            mSchoolFilterAdapter.setCityFilterText(city);
        }
    }

    @Override
    public void setFilterType(Filter filter) {
        if (filter != null) {
            // filterType 2 relabels the second tab and filterType 3 the third, each falling back
            // to its default label for "不限"; a null filter or any other type changes nothing.
            if (filter.filterType == 2) {
                if (filter.filterName.equals("不限")) {
                    mSchoolFilterAdapter.setTypeFilterText("层次");
                } else {
                    mSchoolFilterAdapter.setTypeFilterText(filter.filterName);
                }
            } else if (filter.filterType == 3) {
                if (filter.filterName.equals("不限")) {
                    mSchoolFilterAdapter.setSchoolTypeText("类型");
                } else {
                    mSchoolFilterAdapter.setSchoolTypeText(filter.filterName);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                ARouter.getInstance().build("/home/search")
                        .navigation();
                break;
            // No listener for iv_map is set in initView, so this case runs only if another
            // component registers this activity on that view.
            case R.id.iv_map:
                ARouter.getInstance().build("/school/map/list")
                        .navigation();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // Makes ll_head the title bar so it sits under the status bar, which gets the
        // action_bar_bg color and light icons.
        ImmersionBar.with(this)
                .titleBar(R.id.ll_head)
                .statusBarColor(R.color.action_bar_bg)
                .statusBarDarkFont(false)
                .init();
    }
}
