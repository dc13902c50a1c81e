/*
 * Shows the inquiry tab's ask page. A tap on tv_ask_one opens a web page for a logged-in user and
 * the login screen otherwise. For the web page, the current account's user id is appended to the
 * endpoint as a userId query parameter, and the page title is passed as an extra.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.WebviewCanGoBackActivity;

public class InquiryItemAskFragment extends BaseFragment {

    @Bind(R.id.right_iv)
    public ImageView iv_right;


    @OnClick({R.id.right_iv})
    public void clickRight() {
    }

    @OnClick({R.id.tv_ask_one})
    public void clickAsk() {

        // isLogin comes from BaseFragment, and getCurrentAccount is read only when it returns
        // true.
        if (isLogin()) {
            userid = CaiboApp.getInstance().getCurrentAccount().userId;
            if(!"http://appdj.clinic.example".equals("http://appdj.clinic.example")){
                h5_url = CESHI_H5_URL;
            }else{
                h5_url = H5_URL;
            }
            Intent intent = new Intent(getActivity(), WebviewCanGoBackActivity.class);
            // Example: with userid 42 the extra is H5_URL followed by ?userId=42. Both endpoint
            // constants carry no query of their own, so the ? opens the parameter list.
            intent.putExtra("h5_url", h5_url + "?userId=" + userid);
            intent.putExtra("title", "在线问诊");
            startActivity(intent);
        } else {

            // Started without extras or a result request, so nothing in this fragment resumes the
            // ask flow after login.
            Intent intent = new Intent(getActivity(), MGNewLoginActivity.class);
            startActivity(intent);
        }
    }

    private static final String H5_URL = "http://open.clinic.example/chunyuDiagnose.action";
    private static final String CESHI_H5_URL = "http://topen.clinic.example/chunyuDiagnose.action";
    /**
     * Both fields start empty and are overwritten on each tap; h5_url keeps whichever endpoint was
     * chosen last.
     */
    private String h5_url = "";
    private String userid = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_inquiry_item, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The user id is read here when logged in, and read again each time ask is tapped.
        if (isLogin()) {
            userid = CaiboApp.getInstance().getCurrentAccount().userId;
        }

    }
}
