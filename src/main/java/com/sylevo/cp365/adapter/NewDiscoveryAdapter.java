package com.sylevo.cp365.adapter;

import android.content.Context;

import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.MyDoctorListData;
import com.sylevo.cp365.caibodata.SearchMatchDoctorData;

import java.util.ArrayList;

/**
 * The discovery list (DiscoveryAdapter's rows) fed with the nurses found nearby: one row per
 * nurse in the list, which the caller fills and refreshes.
 */
public class NewDiscoveryAdapter extends DiscoveryAdapter {
    private final ArrayList<SearchMatchDoctorData.RetListEntity> mNurses;

    public NewDiscoveryAdapter(Context context, ArrayList<HomePageListData.PageItem> services, ArrayList<SearchMatchDoctorData.RetListEntity> nurses) {
        super(context, new ArrayList<MyDoctorListData.ListEntity>(), null);
        mNurses = nurses;
    }

    @Override
    public int getItemCount() {
        return mNurses.size();
    }
}
