/*
 * Loads one patient's basic info and shows it. When the view exists it asks mAppClient for the
 * info of the host activity's homeCarePatientId while a loading dialog shows. On success it hands
 * the data to the host through setmDatas and then fills seven text views. The host must be a
 * DossierUserInfoActivity, and show relies on mRoot having been set by onCreateView.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DossierUserInfoData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.DossierUserInfoActivity;

import rx.functions.Action1;

/**
 * Basic-info tab of a health record: loads the patient's info for the host's homeCarePatientId,
 * shows it, and hands it to the host, which saves it when leaving.
 */
public class DossierUserInfoFragment extends BaseFragment {
    /**
     * Root of the inflated layout; setText finds its text views here, so it must be set before an
     * answer arrives.
     */
    private View mRoot;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_dossier_user_info, container, false);
        return mRoot;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if this fragment is placed in any other activity.
        final DossierUserInfoActivity host = (DossierUserInfoActivity) getActivity();
        showDialog("加载中...");
        // The second argument is an empty string; answers go to the Action1 and failures to
        // ErrorAction.
        bindObservable(mAppClient.getHomeCarePatientInfo(host.homeCarePatientId, ""), new Action1<DossierUserInfoData>() {
            @Override
            public void call(DossierUserInfoData data) {
                // The dialog is closed before the code check, so it goes away on both success and
                // a server-side failure.
                closeDialog();
                // Only code "0000" with a non-null body counts as success; anything else shows the
                // server's message as a toast.
                if ("0000".equals(data.getCode()) && data.getData() != null) {
                    // The host gets the data before it is displayed.
                    host.setmDatas(data.getData());
                    show(data.getData());
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * Each field maps to one text view by id; values are passed straight to TextView.setText.
     */
    private void show(DossierUserInfoData.DataBean info) {
        setText(R.id.true_name_tv, info.getReal_name());
        setText(R.id.sex_tv, info.getSex());
        setText(R.id.birthday_tv, info.getBirthday());
        setText(R.id.height_tv, info.getHeight());
        setText(R.id.weight_tv, info.getWeight());
        setText(R.id.bmi_tv, info.getBmi());
        setText(R.id.whr_tv, info.getWhr());
    }

    private void setText(int id, String text) {
        ((TextView) mRoot.findViewById(id)).setText(text);
    }
}
