/*
 * Creates a rotation animator in onCreate and ties it to the dialog's visibility. onStart starts
 * it and onStop cancels it, so onCreate must have run before either of them.
 */
package com.sylevo.cp365.customview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.sylevo.cp365.R;

/** Wait dialog: an image that spins for as long as the dialog is shown. */
public class MDProgressGifDialog extends AlertDialog {
    private ObjectAnimator mAnimator;

    public MDProgressGifDialog(Context context) {
        super(context, R.style.ndf_gif_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progressgifdialog_layout);
        ImageView img = (ImageView) findViewById(R.id.progress_img);
        // One turn from 0 to 359 degrees, repeated forever every 1.5 s. The linear interpolator
        // gives a constant speed with no easing at each loop.
        mAnimator = ObjectAnimator.ofFloat(img, "rotation", 0, 359);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setDuration(1500);
        mAnimator.setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void onStart() {
        super.onStart();
        mAnimator.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mAnimator.cancel();
    }
}
