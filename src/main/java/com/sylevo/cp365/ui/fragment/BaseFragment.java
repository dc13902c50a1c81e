/*
 * Base of the app's fragments. It takes the backend client from the host activity (or the shared
 * instance), binds annotated views when the view is created and unbinds them when it is destroyed,
 * and sets up the pull-to-refresh frame when the layout has one. Requests go through
 * bindObservable with this fragment as owner. The subscription set is unsubscribed in onDestroy
 * and recreated on its next use. It also loads bundled home page content from assets and forwards
 * dialogs to the host activity.
 */
package com.sylevo.cp365.ui.fragment;

import android.util.DisplayMetrics;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomeOrderInfoData;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.HotServiceData;
import com.sylevo.cp365.customview.PtrHeaderView;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.util.AccountManager;

import org.apache.commons.io.IOUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;
import in.srain.cube.views.ptr.PtrFrameLayout;
import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments: the backend client of the host activity, requests bound to this
 * fragment's life, and the host's wait dialog and toasts.
 */
public class BaseFragment extends Fragment {

    /**
     * Null until onAttach sets it, so bindObservable must not be called before the fragment is
     * attached.
     */
    public AppClient mAppClient;
    protected AccountManager mAccountManager;
    /** The home page's built-in content, shown when it can neither load nor find a cached copy. */
    protected PreHomeData homeData = new PreHomeData();
    @Nullable
    @Bind(R.id.include_ll_loading)
    View ll_loading;
    @Nullable
    @Bind(R.id.ptrframelayout)
    protected PtrFrameLayout mPtrFrameLayout;
    /**
     * Requests tied to this fragment; always read it through getmCompositeSubscription so a fresh
     * set replaces one that was unsubscribed.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reuses the host activity's client only when the host is a BaseActivity whose client is
        // set; otherwise it uses the shared instance.
        if (context instanceof BaseActivity && ((BaseActivity) context).mAppClient != null) {
            mAppClient = ((BaseActivity) context).mAppClient;
        } else {
            mAppClient = AppClient.getInstance();
        }
        // Uses the application context so the manager does not hold on to the activity.
        mAccountManager = new AccountManager(context.getApplicationContext());
    }

    /** Binds the view's @Bind fields (the subclasses' binders extend this one's) and sets up the pull header. */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, once the view exists; the bound fields stay null until this point.
        ButterKnife.bind(this, view);
        if (mPtrFrameLayout != null) {
            // With resistance 1.7, the header must be pulled to 1.2 times its height to refresh.
            // The durations are in milliseconds. setPullToRefresh(false) starts the refresh on
            // release rather than while pulling.
            mPtrFrameLayout.setResistance(1.7f);
            mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            mPtrFrameLayout.setDurationToClose(200);
            mPtrFrameLayout.setDurationToCloseHeader(1000);
            mPtrFrameLayout.setPullToRefresh(false);
            mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
            // The header is both set as the view and registered as a UI handler, so it follows the
            // pull and refresh states.
            PtrHeaderView headerView = new PtrHeaderView(getActivity());
            mPtrFrameLayout.setHeaderView(headerView);
            mPtrFrameLayout.addPtrUIHandler(headerView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields; closeLoading and onViewCreated null-check them for this
        // reason.
        ButterKnife.unbind(this);
    }

    /** A new set once the old one was unsubscribed, so requests after onDestroy still run. */
    public CompositeSubscription getmCompositeSubscription() {
        // A missing or unsubscribed set is replaced, so a request made after onDestroy still gets
        // a live set.
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        return mCompositeSubscription;
    }

    public <T> void bindObservable(Observable<T> observable, Action1<T> nextAction, Action1<Throwable> errorAction) {
        // Passes this fragment along with the actions to the client, which handles subscribing.
        mAppClient.bindObservable(observable, this, nextAction, errorAction);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request added to the current set when the fragment is destroyed.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public void readyGo(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    protected void closeLoading() {
        if (ll_loading != null) {
            ll_loading.setVisibility(View.GONE);
        }
    }

    /** Reads the home page's built-in content from assets/prehomedata.json; without it all lists are empty. */
    protected void getPreHomeData() {
        InputStream in = null;
        try {
            in = getActivity().getAssets().open("prehomedata.json");
            PreHomeData data = new Gson().fromJson(IOUtils.toString(in, "UTF-8"), PreHomeData.class);
            // A file that parses to null or has no homeData keeps the current content.
            if (data != null && data.homeData != null) {
                homeData = data;
            }
        } catch (Exception e) {
            // Any read or parse failure resets to empty defaults, so the getters still return
            // lists.
            homeData = new PreHomeData();
        } finally {
            // Also runs when open failed and in is still null.
            IOUtils.closeQuietly(in);
        }
    }

    /** Built-in home page content: the service list, hot services and order notices. */
    public static class PreHomeData {
        /**
         * Nested lists start empty, so a JSON that lacks a key leaves that list empty.
         */
        private HomeData homeData = new HomeData();

        public HomeData getHomeData() {
            return homeData;
        }

        public static class HomeData {
            private List<HomePageListData.PageItem> serviceLise = new ArrayList<>();
            private List<HotServiceData.DataEntity> hotService = new ArrayList<>();
            private List<HomeOrderInfoData.DataEntity> homeOrderInfoData = new ArrayList<>();

            public List<HomePageListData.PageItem> getServiceLise() {
                return serviceLise;
            }

            public List<HotServiceData.DataEntity> getHotService() {
                return hotService;
            }

            public List<HomeOrderInfoData.DataEntity> getHomeOrderInfoData() {
                return homeOrderInfoData;
            }
        }
    }

    public boolean isLogin() {
        return BaseActivity.isLogin();
    }

    public String getUserId() {
        // Returns an empty string when there is no current account or the account has no userId.
        if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userId != null) {
            return CaiboApp.getInstance().getCurrentAccount().userId;
        }
        return "";
    }

    public void showDialog(String message) {
        // Does nothing when the host is not a BaseActivity; the same holds for closeDialog.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showDialog(message);
        }
    }

    public void closeDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).closeDialog();
        }
    }

    public void showToast(String info) {
        // Skips the toast when the fragment is detached or the text is empty.
        if (getActivity() != null && !TextUtils.isEmpty(info)) {
            Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
        }
    }

    public int dip2px(float dipValue) {
        // Rounds to the nearest pixel: at density 2.0, 1.3dp gives 2.6 + 0.5 = 3.1, which becomes
        // 3.
        return (int) (getResources().getDisplayMetrics().density * dipValue + 0.5f);
    }

    protected int getDensityBySP(int sp) {
        // Truncates without rounding: at scaledDensity 2.0, 14sp gives 28 pixels.
        return (int) (getResources().getDisplayMetrics().scaledDensity * sp);
    }

    /** Screen height in dp; the application's metrics, as fields call it before the fragment is attached. */
    public int getScreenHeight() {
        // For example, 1920 pixels at density 3.0 gives 640.
        DisplayMetrics metrics = CaiboApp.getInstance().getResources().getDisplayMetrics();
        return (int) (metrics.heightPixels / metrics.density);
    }
}
