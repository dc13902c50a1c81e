/*
 * Shows the inquiry tab's listen page. A tap on tv_listen_click starts VoiceTextViewActivity, and
 * left_iv is bound both as a field and as a click target.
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

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.VoiceTextViewActivity;

public class InquiryItemListenFragment extends BaseFragment {

    @Bind(R.id.left_iv)
    public ImageView iv_left;

    @OnClick({R.id.tv_listen_click})
    public void clickToListen() {
        // The intent carries no extras, so the voice screen starts with no state from this
        // fragment.
        Intent intent = new Intent(getActivity(), VoiceTextViewActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.left_iv})
    public void clickLeft() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_inquiry_listen_item, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
