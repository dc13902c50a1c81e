/*
 * Shows two strings passed in the intent, a description and a suggestion, in two text views; the
 * views are bound right after the layout is set, then filled once from the extras.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NdfMoreDetailsActivity extends BaseActivity {

    @Bind(R.id.ndf_moredetail_desc_tv) TextView ndfMoredetailDescTv;
    @Bind(R.id.ndf_moredetail_suggest_tv) TextView ndfMoredetailSuggestTv;
    String descStr;
    String suggestStr;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moredetail_layout);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // These keys match the ones NdfRecordDetailsActivity puts in its bundle; a missing extra
        // gives null, which setText shows as empty text.
        descStr = getIntent().getStringExtra("desc");
        suggestStr = getIntent().getStringExtra("suggestion");
        ndfMoredetailDescTv.setText(descStr);
        ndfMoredetailSuggestTv.setText(suggestStr);
    }
}
