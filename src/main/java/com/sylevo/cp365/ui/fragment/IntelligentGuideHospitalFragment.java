/*
 * Shows the departments found for a searched disease as tappable rows, under a title that counts
 * them, plus an optional link to the guide service's web introduction. newInstance packs
 * everything into the fragment arguments, onCreate reads them back into fields, and onCreateView
 * builds the title and calls addRows once per department. Subclasses override addRows to list
 * other rows. Every row is made by addRow, whose tap starts TzRegistrationWriteInfoActivity with
 * the department's hospital and ids and with the chosen doctor, if any.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.IntelligentGuideHospitalData.DataBean.HospitalDepartBean;
import com.sylevo.cp365.ui.activity.TzRegistrationWriteInfoActivity;
import com.sylevo.cp365.ui.activity.WebviewCanGoBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * "权威医院" page of the smart guide search (and, through IntelligentGuideDoctorFragment, the
 * "权威医生" page): the departments that match the searched disease, each opening registration for
 * it, and the guide service's introduction page.
 */
public class IntelligentGuideHospitalFragment extends BaseFragment {
    /**
     * Number of departments passed in, as shown in the title; 0 when the list was null.
     */
    private int mDepartCount;
    private String mSearchStr;
    private String mH5Introduction;
    private String mServiceTitle;
    /**
     * Departments read back from the arguments; withArguments always stores a list, empty when
     * none was given.
     */
    private ArrayList<HospitalDepartBean> mDeparts;
    private HomePageListData.PageItem mItem;

    public static IntelligentGuideHospitalFragment newInstance(List<HospitalDepartBean> departs, String searchStr, String dissId, HomePageListData.PageItem item,
                                                           String h5Introduction, String serviceTitle) {
        return withArguments(new IntelligentGuideHospitalFragment(), departs, searchStr, dissId, item, h5Introduction, serviceTitle);
    }

    /**
     * Shared by both factories, so the hospital and doctor pages get the same keys. The type
     * parameter lets each factory return its own subclass without a cast.
     */
    static <F extends IntelligentGuideHospitalFragment> F withArguments(F fragment, List<HospitalDepartBean> departs, String searchStr, String dissId,
                                                                      HomePageListData.PageItem item, String h5Introduction, String serviceTitle) {
        Bundle args = new Bundle();
        args.putInt("departCount", departs == null ? 0 : departs.size());
        // The list is copied into an ArrayList because putSerializable needs a Serializable value.
        // A null list becomes an empty one, so onCreateView can loop without a check.
        args.putSerializable("departs", departs == null ? new ArrayList<HospitalDepartBean>() : new ArrayList<>(departs));
        args.putString("searchStr", searchStr);
        args.putString("dissId", dissId);
        // The item is carried on to the registration screen by every row.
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
        // The fields are filled only when arguments exist; both factories always set them.
        if (getArguments() != null) {
            mDepartCount = getArguments().getInt("departCount");
            mSearchStr = getArguments().getString("searchStr");
            mH5Introduction = getArguments().getString("h5_introduction");
            mServiceTitle = getArguments().getString("serviceTitle");
            // These unchecked casts rely on withArguments having stored these keys with these
            // types.
            mDeparts = (ArrayList<HospitalDepartBean>) getArguments().getSerializable("departs");
            mItem = (HomePageListData.PageItem) getArguments().getSerializable("item");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title joins the searched text, the subject word and mDepartCount. With three
        // departments, for example, the count shows 3, even if some of them add no rows.
        View view = inflater.inflate(R.layout.fragment_intelligentguide_hospital, container, false);
        ((TextView) view.findViewById(R.id.title_tv)).setText("“" + mSearchStr + "”相关权威" + subject() + "（" + mDepartCount + "个科室）");
        LinearLayout list = (LinearLayout) view.findViewById(R.id.depart_ll);
        // Rows are added in list order, and addRows decides how many rows each department gives.
        for (HospitalDepartBean depart : mDeparts) {
            addRows(list, depart);
        }
        View intro = view.findViewById(R.id.service_intro_tv);
        // The link is hidden when there is no introduction URL, but the listener is attached
        // either way.
        intro.setVisibility(TextUtils.isEmpty(mH5Introduction) ? View.GONE : View.VISIBLE);
        intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the introduction in a web view screen, with the service title as its
                // title.
                Intent intent = new Intent(getActivity(), WebviewCanGoBackActivity.class);
                intent.putExtra("h5_url", mH5Introduction);
                intent.putExtra("title", mServiceTitle);
                startActivity(intent);
            }
        });
        return view;
    }

    /** One row for the department: its hospital and name. */
    void addRows(LinearLayout list, HospitalDepartBean depart) {
        // An empty doctor id and name mean a registration for the department only.
        addRow(list, depart.getHospitalName() + "  " + depart.getSubDepartName(), depart, "", "");
    }

    /** A row that opens registration for the department (and doctor, when one is given). */
    void addRow(LinearLayout list, String text, final HospitalDepartBean depart, final String doctorId, final String doctorName) {
        // Inflates the item layout without attaching it and keeps only its text view. The next
        // line detaches that view from the layout, because addView rejects a view that already has
        // a parent.
        TextView row = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.intelligentguide_search_dropdown_item, list, false)
                .findViewById(R.id.intelligentguide_item_sugtv);
        ((ViewGroup) row.getParent()).removeView(row);
        row.setText(text);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // department1 carries the parent depart id, department2 the sub-department id, and
                // selecttechoff the sub-department's name.
                Intent intent = new Intent(getActivity(), TzRegistrationWriteInfoActivity.class);
                intent.putExtra("selecttechoff", depart.getSubDepartName());
                intent.putExtra("department1", depart.getDepartId());
                intent.putExtra("department2", depart.getSubDepartId());
                intent.putExtra("departmentName", depart.getDepartName());
                intent.putExtra("item", mItem);
                intent.putExtra("cityCode", depart.getCityCode());
                intent.putExtra("hospitalId", depart.getHospitalId());
                intent.putExtra("hospitalName", depart.getHospitalName());
                intent.putExtra("hospitalPic", depart.getHospitalPic());
                intent.putExtra("doctorId", doctorId);
                intent.putExtra("doctorName", doctorName);
                startActivity(intent);
            }
        });
        list.addView(row);
    }
}
