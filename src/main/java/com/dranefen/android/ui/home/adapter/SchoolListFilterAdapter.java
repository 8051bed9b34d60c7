/*
 * Shows filter sections for ServerFragment in a RecyclerView, with each SchoolListFilter's type
 * choosing the holder. A city section shows a title and a GridView of options through
 * ProvinceFilterAdapter, and adds an expand arrow when there are many options. Tapping an option
 * makes it the only selected entry in its section and passes it to ServerFragment.getSchoolFilter.
 * The fragment's activity supplies both the inflater and the grid adapter's context, and
 * setSchoolListFilter swaps the backing list and redraws every section.
 */
package com.dranefen.android.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.ui.home.entity.SchoolListFilter;
import com.dranefen.android.ui.home.schools.ServerFragment;

import java.util.ArrayList;

public class SchoolListFilterAdapter extends RecyclerView.Adapter {
    private static final int SCHOOL_CITY_TYPE = 1;
    private static final int SCHOOL_TYPE = 2;
    /**
     * The arrow test uses integer division by 4 and needs a result above 4, so 20 or more options
     * are required: 19 gives 4 and hides the arrow, while 20 gives 5 and shows it.
     */
    private static final int FILTER_LINE_COUNT = 4;
    private static final int FILTER_LINE_COUNT_LIMIT = 4;

    private ServerFragment mServerFragment;
    private ArrayList<SchoolListFilter> mSchoolListFilter = new  ArrayList<>();

    public SchoolListFilterAdapter(ServerFragment serverFragment, ArrayList<SchoolListFilter> schoolListFilter) {
        this.mServerFragment = serverFragment;
        this.mSchoolListFilter = schoolListFilter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SCHOOL_CITY_TYPE) {
            // The row is inflated with a null parent, so the XML root's layout params are dropped;
            // each holder constructor sets full-width, wrap-height params to make up for that.
            return new SchoolCityViewHolder(LayoutInflater.from(mServerFragment.getActivity()).inflate(R.layout.school_list_filter_province_layout, null));
        } else if (viewType == SCHOOL_TYPE) {
            return new SchoolViewHolder(LayoutInflater.from(mServerFragment.getActivity()).inflate(R.layout.item_school_list, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IViewHolder iViewHolder = (IViewHolder) holder;
        iViewHolder.setData(position,mSchoolListFilter.get(position));
    }

    @Override
    public int getItemCount() {
        return mSchoolListFilter.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only types 1 and 2 have holders in onCreateViewHolder.
        return mSchoolListFilter.get(position).type;
    }

    public class SchoolCityViewHolder extends RecyclerView.ViewHolder implements IViewHolder{
        GridView filterGv;
        ProvinceFilterAdapter provinceFilterAdapter;
        TextView titleTv;
        ImageView moreIv;

        public SchoolCityViewHolder(View view) {
            super(view);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            filterGv = view.findViewById(R.id.gv_filter);
            titleTv = view.findViewById(R.id.tv_filter_type_name);
            moreIv = view.findViewById(R.id.iv_more);
        }

        @Override
        public void setData(final int position, final SchoolListFilter schoolListFilter) {
            // The grid adapter is created once per holder and reused on later binds, which only
            // pass it the new filters through setFilter.
            if(provinceFilterAdapter == null){
                provinceFilterAdapter = new ProvinceFilterAdapter(mServerFragment.getActivity(),schoolListFilter.filters);
                filterGv.setAdapter(provinceFilterAdapter);
            }else {
                provinceFilterAdapter.setFilter(schoolListFilter.filters);
            }
            if(schoolListFilter.filters != null && schoolListFilter.filters.size() / FILTER_LINE_COUNT > FILTER_LINE_COUNT_LIMIT){
                moreIv.setVisibility(View.VISIBLE);
                // The limit of 16 is FILTER_LINE_COUNT squared, meaning four lines of four
                // options.
                provinceFilterAdapter.setLimitCount(FILTER_LINE_COUNT * FILTER_LINE_COUNT);
                moreIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLimitCount is read before the setLimitCount call below, so the arrow
                        // icon is chosen from the state before this tap.
                        if(provinceFilterAdapter.getLimitCount() == 0) {
                            moreIv.setImageResource(R.drawable.icon_arrow_down);
                        }else {
                            moreIv.setImageResource(R.drawable.icon_arrow_up);
                        }
                        provinceFilterAdapter.setLimitCount(FILTER_LINE_COUNT * FILTER_LINE_COUNT);
                    }
                });
            }else {
                // The arrow is also hidden when filters is null, because the size test above
                // short-circuits.
                moreIv.setVisibility(View.GONE);
            }

            titleTv.setText(schoolListFilter.title);
            filterGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                    // This enforces single selection: with five options, tapping the third sets
                    // isSelect on index 2 and clears it on all the others.
                    for (int i = 0; i < schoolListFilter.filters.size(); i++) {
                        if(i == position2) {
                            schoolListFilter.filters.get(i).isSelect = true;
                        }else {
                            schoolListFilter.filters.get(i).isSelect = false;
                        }
                    }
                    // The chosen option object itself, now flagged as selected, is what the
                    // fragment receives.
                    mServerFragment.getSchoolFilter(schoolListFilter.filters.get(position2));
                }
            });
        }
    }

    public class SchoolViewHolder extends RecyclerView.ViewHolder implements IViewHolder{
        TextView schoolNameTv;
        TextView schoolTypeTv;
        LinearLayout itemLl;


        public SchoolViewHolder(final View view) {
            super(view);
            itemLl = (LinearLayout) view;
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            schoolNameTv = view.findViewById(R.id.tv_school_name);
            schoolTypeTv = view.findViewById(R.id.tv_school_type);
        }

        public void setData(int position, SchoolListFilter schoolListFilter){
            itemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    public interface IViewHolder{
        public void setData(int position, SchoolListFilter schoolListFilter);
    }

    public void setSchoolListFilter(ArrayList<SchoolListFilter> schoolListFilter) {
        // The list reference is replaced rather than copied, so later changes to the caller's list
        // appear after the next notify.
        mSchoolListFilter = schoolListFilter;
        notifyDataSetChanged();
    }
}
