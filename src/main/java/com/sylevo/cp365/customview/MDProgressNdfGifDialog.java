/*
 * Shows a dialog with a text label and an image that spins endlessly as a busy indicator. onCreate
 * builds the views and starts the rotation. onStart restarts it if it is not running, and onStop
 * cancels it so it stops while hidden. The label text lives in textStr, so setDialogStr works both
 * before and after the views exist.
 */
package com.sylevo.cp365.customview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.R;

public class MDProgressNdfGifDialog extends AlertDialog {
	private ImageView gifView;
	private TextView progressTv;
	private String textStr = "";
	private Context context;
	private ObjectAnimator icon_anim;

	public MDProgressNdfGifDialog(Context context,String text) {
		super(context, R.style.ndf_gif_dialog);
		// 构造函数用于指定不同的样式
		this.context = context;
		this.textStr = text;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ndfprogressgifdialog_layout);
		gifView = (ImageView)this.findViewById(R.id.ndf_progress_img);
        progressTv = (TextView)this.findViewById(R.id.ndf_progress_tv);
        progressTv.setText(textStr);
		// Going from 0 to 359 rather than 360 means each repeat does not draw the same angle twice
		// where the loop joins.
		icon_anim =  ObjectAnimator.ofFloat(gifView, "rotation", 0, 359);
		icon_anim.setRepeatCount(ValueAnimator.INFINITE);
		icon_anim.setDuration(1500);
		LinearInterpolator intp = new LinearInterpolator();
		icon_anim.setInterpolator(intp);
		icon_anim.start();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Dialog runs onCreate before onStart, so icon_anim is already set here; the check avoids
		// restarting the animation onCreate has just started.
		if (!icon_anim.isStarted()) {
			icon_anim.start();
		}
	}

	@Override
	protected void onStop() {
		icon_anim.cancel();
		super.onStop();
	}

	/**
	 * Before onCreate progressTv is still null, so only textStr is updated, and onCreate applies
	 * it when the view is built.
	 */
	public void setDialogStr(String content){
	    textStr = content;
	    if(progressTv!=null){
	        progressTv.setText(content);
        }
    }
}
