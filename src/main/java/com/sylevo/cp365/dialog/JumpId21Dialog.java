/*
 * Loads two pictures through GlideUtil, each with the same fallback drawable, and sends every
 * click to one handler. A click on any view but the close icon starts ServiceProductionActivity
 * with the url and a flag to show its title. Every click then dismisses the dialog.
 */
package com.sylevo.cp365.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.ServiceProductionActivity;
import com.sylevo.cp365.util.GlideUtil;

/**
 * Pushed promotion (jump id 21): a picture with a button picture; tapping either opens the page
 * at url with a title bar. The close icon only closes.
 */
public class JumpId21Dialog extends BaseDialog implements View.OnClickListener {
    private final Activity mActivity;
    private final String mUrl;

    public JumpId21Dialog(Activity activity, String picUrl1, String picUrl2, String url) {
        super(activity);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_jump_id21);
        setContentView(getRootView());
        mActivity = activity;
        mUrl = url;
        ImageView img = (ImageView) findViewById(R.id.jump_img);
        ImageView btnImg = (ImageView) findViewById(R.id.jump_btn_img);
        GlideUtil.setNormalImage(activity, picUrl1, img, R.drawable.shou_dialog_bg, R.drawable.shou_dialog_bg);
        GlideUtil.setNormalImage(activity, picUrl2, btnImg, R.drawable.shou_dialog_bg, R.drawable.shou_dialog_bg);
        img.setOnClickListener(this);
        btnImg.setOnClickListener(this);
        findViewById(R.id.close_img).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both pictures open the page; only the close icon skips it. All three close the dialog.
        if (v.getId() != R.id.close_img) {
            Intent intent = new Intent(mActivity, ServiceProductionActivity.class);
            intent.putExtra("isnnedShowTitle", true);
            intent.putExtra("h5_url", mUrl);
            // The page is started from the stored Activity rather than the dialog's context.
            mActivity.startActivity(intent);
        }
        dismiss();
    }
}
