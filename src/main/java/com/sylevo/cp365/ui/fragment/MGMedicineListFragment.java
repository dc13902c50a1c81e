/*
 * Shows one disease's medicine list in a RecyclerView inside a pull-to-refresh frame, with the
 * MGMedicineDataForDesease source passed in as a Parcelable argument. That source supplies the
 * adapter's list through getMedicineList and fills it through refreshData and getMoreData, which
 * both report back through one shared callback. The callback redraws the adapter on success and
 * always ends the refresh and load-more state. Loading starts when the view is created, again on
 * each pull-down, and when scrolling down near the end, with isLoadingMore preventing overlapping
 * load-more requests.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.viewModel.EGetdataResult;
import com.sylevo.cp365.viewModel.IGetDataCallback;
import com.sylevo.cp365.viewModel.MGMedicineDataForDesease;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class MGMedicineListFragment extends BaseFragment {

    private static final String ARG_COLUMN_COUNT = "column-count";
    private static final String ARG_DATASOURCE = "datasource";
    private BaseActivity baseActivity = null;

    private MedicineRecyclerViewAdapter medicineAdapter = null;

    private IGetDataCallback refreshMedicineLitCallback = null;
    /**
     * Set when a load-more request starts; the shared callback clears it after any refresh or
     * load-more result, success or not.
     */
    private boolean isLoadingMore = false;

    private MGMedicineDataForDesease disease;

    private OnClickMedicineItemListener mListener;
    @Bind(R.id.ptrframelayout)
    protected PtrFrameLayout mPtrFrameLayout;

    @Bind(R.id.list)
    protected RecyclerView medicineListView;

    /**
     * Stores a fixed column count of 1 and the data source; onCreate reads the data source back
     * from these arguments.
     */
    public static MGMedicineListFragment newInstance(MGMedicineDataForDesease medicineDataForDesease) {
        MGMedicineListFragment fragment = new MGMedicineListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, 1);
        args.putParcelable(ARG_DATASOURCE, medicineDataForDesease);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            disease = getArguments().getParcelable(ARG_DATASOURCE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medicine_list, container, false);
        ButterKnife.bind(this, view);
        // Set the adapter
        if (medicineListView != null) {
            Context context = view.getContext();
            medicineListView.setRecyclerListener(new RecyclerView.RecyclerListener() {
                @Override
                public void onViewRecycled(RecyclerView.ViewHolder holder) {

                }
            });
            medicineListView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter is built over the list from getMedicineList, and the callback's
            // notifyDataSetChanged makes it redraw after a successful load; mListener is already
            // set here because onAttach runs before onCreateView.
            medicineAdapter = new MedicineRecyclerViewAdapter(disease.getMedicineList(), mListener);
            refreshMedicineLitCallback = new IGetDataCallback() {
                @Override
                public void onGetData(EGetdataResult result, Throwable throwable) {
                    // Only RS_NOERROR triggers a redraw, but every result clears the loading flag
                    // and ends the refresh indicator, so a failure does not leave the spinner
                    // showing or block the next load-more.
                    if (result == EGetdataResult.RS_NOERROR)
                        medicineAdapter.notifyDataSetChanged();
                    isLoadingMore = false;
                    mPtrFrameLayout.refreshComplete();
                }
            };
            medicineListView.setAdapter(medicineAdapter);
            // Starts the first load as soon as the adapter is attached.
            disease.refreshData(getActivity(), refreshMedicineLitCallback);

            mPtrFrameLayout.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // Uses the library's default check, so a pull starts a refresh only when the
                    // list content can be pulled down from its top.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    disease.refreshData(getActivity(), refreshMedicineLitCallback);
                }
            });
            medicineListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int lastVisibleItem = ((LinearLayoutManager) medicineListView.getLayoutManager()).findLastVisibleItemPosition();
                    int totalItemCount = medicineListView.getLayoutManager().getItemCount();
                    // load more when two items remain; dy>0 means scrolling down
                    if (lastVisibleItem >= totalItemCount - 2 && dy > 0) {
                        // Scroll events keep arriving while a request is in flight; this return
                        // stops them from starting further overlapping getMoreData calls before
                        // the callback clears the flag.
                        if (isLoadingMore) {
                            return;
                        }
                        isLoadingMore = true;
                        disease.getMoreData(getActivity(), refreshMedicineLitCallback);
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other host makes this cast throw
        // ClassCastException.
        baseActivity = (BaseActivity) context;
        // The item-click listener is optional and is set only when the host implements it.
        if (context instanceof OnClickMedicineItemListener) {
            mListener = (OnClickMedicineItemListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
