/*
 * Shows a progress dialog with a done count, a total, a bar and a percentage, and forwards its
 * cancel and confirm buttons to a MyDilogListener. The constructor shows it at once, so upLoadView
 * and dissMiss can be called right after construction. Calling show again replaces the dialog and
 * rebinds every view field. The buttons do not close anything themselves; the listener gets the
 * Dialog and decides.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.cp365.R;

public class UploadEcgProgressBarDialog {
    private Context context;

    private TextView tvTotalProgress;

    private TextView tvLoadProgress;

    private ProgressBar progressBar;

    private TextView tvProgress;

    private MyDilogListener myDilogListener;

    public UploadEcgProgressBarDialog(Context context, MyDilogListener myDilogListener) {
        this.context = context;
        this.myDilogListener = myDilogListener;

        show();
    }

    private Dialog dialog;

    /**
     * Any earlier dialog is dismissed first, so only one is on screen and the view fields point at
     * the new layout.
     */
    public void show() {
        if (dialog != null) {
            dialog.dismiss();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_heart_rate_progress, null);
        dialog = new AlertDialog.Builder(context).create();
        // show runs before the window's content is set, because an AlertDialog installs its own
        // content when it is first shown and would overwrite an earlier setContentView.
        dialog.show();
        dialog.getWindow().setContentView(view);
        tvLoadProgress = (TextView) view.findViewById(R.id.tv_load_progress);
        tvTotalProgress = (TextView) view.findViewById(R.id.tv_total_progress);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        tvProgress = (TextView) view.findViewById(R.id.tv_progress);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog field is read when the click happens, so the listener gets whichever
                // dialog is current.
                myDilogListener.btnCancel(dialog);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDilogListener.btnConfirm(dialog);
            }
        });
    }

    /**
     * 显示进度
     *
     * @param loadProgress  当前进度
     * @param totalProgress 总进度
     * @param progress      当前所占进度条中的百分比
     * @param percent       百分比%
     */
    public void upLoadView(int loadProgress, int totalProgress, int progress, int percent) {
        // For example, upLoadView(3, 10, 30, 30) shows "3" and "/10", sets the bar to 30 and shows
        // "30%". progress goes straight to the bar, so it must match the bar's max from the
        // layout.
        tvLoadProgress.setText(loadProgress + "");
        tvTotalProgress.setText("/" + totalProgress);
        progressBar.setProgress(progress);
        tvProgress.setText(percent + "%");
    }

    /**
     * 消失
     */
    public void dissMiss() {
        // dialog is non-null from construction on, because the constructor calls show().
        dialog.dismiss();
    }

    //按钮回调
    public interface MyDilogListener {
        /**
         * Receives the live dialog; dismissing it is up to the implementer.
         */
        void btnCancel(Dialog dialog);

        void btnConfirm(Dialog dialog);
    }
}
