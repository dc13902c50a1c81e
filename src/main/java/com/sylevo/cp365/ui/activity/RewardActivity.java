package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * 打赏 the provider described by the "friendInfo" bundle.
 */
public class RewardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_activity);
        setTitle("打赏");
        Bundle friendInfo = getIntent().getBundleExtra("friendInfo");
        ((TextView) findViewById(R.id.tv_info)).setText(friendInfo == null ? "" : friendInfo.getString("userName", ""));
    }
}
