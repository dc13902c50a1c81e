package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.ui.activity.WebviewCanGoBackActivity;

import java.util.List;

/**
 * "权威医院" page of the smart guide search (and, through IntelligentGuideDoctorFragment, the
 * "权威医生" page): tells how many departments match the searched disease and opens the guide
 * service's introduction page.
 */
public class IntelligentGuideHospitalFragment extends BaseFragment {
    private int mDepartCount;
    private String mSearchStr;
    private String mH5Introduction;
    private String mServiceTitle;

    public static IntelligentGuideHospitalFragment newInstance(List<?> departs, String searchStr, String dissId, HomePageListData.PageItem item,
                                                           String h5Introduction, String serviceTitle) {
        return withArguments(new IntelligentGuideHospitalFragment(), departs, searchStr, dissId, item, h5Introduction, serviceTitle);
    }

    static <F extends IntelligentGuideHospitalFragment> F withArguments(F fragment, List<?> departs, String searchStr, String dissId,
                                                                      HomePageListData.PageItem item, String h5Introduction, String serviceTitle) {
        Bundle args = new Bundle();
        args.putInt("departCount", departs == null ? 0 : departs.size());
        args.putString("searchStr", searchStr);
        args.putString("dissId", dissId);
        args.putSerializable("item", item);
        args.putString("h5_introduction", h5Introduction);
        args.putString("serviceTitle", serviceTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /** What the page lists. */
    String subject() {
        return "医院";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDepartCount = getArguments().getInt("departCount");
            mSearchStr = getArguments().getString("searchStr");
            mH5Introduction = getArguments().getString("h5_introduction");
            mServiceTitle = getArguments().getString("serviceTitle");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intelligentguide_hospital, container, false);
        ((TextView) view.findViewById(R.id.title_tv)).setText("“" + mSearchStr + "”相关权威" + subject() + "（" + mDepartCount + "个科室）");
        View intro = view.findViewById(R.id.service_intro_tv);
        intro.setVisibility(TextUtils.isEmpty(mH5Introduction) ? View.GONE : View.VISIBLE);
        intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebviewCanGoBackActivity.class);
                intent.putExtra("h5_url", mH5Introduction);
                intent.putExtra("title", mServiceTitle);
                startActivity(intent);
            }
        });
        return view;
    }
}
