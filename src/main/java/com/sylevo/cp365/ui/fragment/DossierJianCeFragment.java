/*
 * Shows a set of health measurement entries for one patient and opens the matching record activity
 * on a tap. The patient id travels in the fragment's arguments from newInstance to onCreate, and
 * each of the five handlers forwards it to the activity it starts, the heart-rate one only for a
 * logged-in user.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.BloodPresureMeasureActivity;
import com.sylevo.cp365.ui.activity.DossierBrainvesselsActivity;
import com.sylevo.cp365.ui.activity.DossierDiabetesActivity;
import com.sylevo.cp365.ui.activity.DossierHeartRateAutoActivity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;

public class DossierJianCeFragment extends BaseFragment {
    String homeCarePatientId;

    /**
     * Create the fragment through this factory: onCreate reads the id back from the arguments, and
     * a fragment built without them would fail there on getArguments().
     */
    public static DossierJianCeFragment newInstance(String homeCarePatientId) {
        Bundle args = new Bundle();
        args.putString("homeCarePatientId", homeCarePatientId);
        DossierJianCeFragment fragment = new DossierJianCeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.dossierjiance_diabetes)
    void jumpToDiabetes() {
        Intent intent = new Intent(getActivity(), DossierDiabetesActivity.class);
        intent.putExtra("key_patientinfoid", homeCarePatientId);
        startActivity(intent);
    }

    @OnClick(R.id.dossierjiance_hypertension)
    void jumpToHypertension() {
        Intent intent = new Intent(getActivity(), BloodPresureMeasureActivity.class);
        intent.putExtra("key_patientinfoid", homeCarePatientId);
        startActivity(intent);
    }

    @OnClick(R.id.dossierjiance_brainvessels)
    void jumpToBrainvessels() {
        Intent intent = new Intent(getActivity(), DossierBrainvesselsActivity.class);
        intent.putExtra("key_patientinfoid", homeCarePatientId);
        // Brain-vessel and heart-disease records share DossierBrainvesselsActivity; the "type"
        // extra, "brain" or "heart", tells them apart.
        intent.putExtra("type", "brain");
        startActivity(intent);
    }

    @OnClick(R.id.dossierjiance_heartdisease)
    void jumpToHeartdisease() {
        Intent intent = new Intent(getActivity(), DossierBrainvesselsActivity.class);
        intent.putExtra("key_patientinfoid", homeCarePatientId);
        intent.putExtra("type", "heart");
        startActivity(intent);
    }

    @OnClick(R.id.dossierjiance_heartrate)
    void jumpToHeartRate() {
        // Only this entry checks login, and it passes the patient id under "healthInfoId" rather
        // than "key_patientinfoid", along with the user id and a fixed monitorId.
        if (isLogin()) {
            Intent i = new Intent(getActivity(), DossierHeartRateAutoActivity.class);
            i.putExtra("userId", getUserId());
            i.putExtra("monitorId", "178");
            i.putExtra("healthInfoId", homeCarePatientId);
            startActivity(i);
        } else {
            Intent intent = new Intent(getActivity(), MGNewLoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, before any view exists, so the id is set before any click can fire.
        homeCarePatientId = getArguments().getString("homeCarePatientId");
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_dossierjiance, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
