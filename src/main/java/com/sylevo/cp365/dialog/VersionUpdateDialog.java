/*
 * Shows a title and message with an OK button and an optional cancel button, bound through
 * ButterKnife, that report 0 or -1 to an IRespCallBack. When cancel is hidden, the dialog is hard
 * to leave: outside touches and back presses are swallowed, and onKeyDown turns two back presses
 * within two seconds into a full app exit. The time of the last back press is kept in a static
 * field, so every instance shares it.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eguan.monitor.EguanMonitorAgent;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.events.CloseActivityEvent;

import de.greenrobot.event.EventBus;

public class VersionUpdateDialog extends BaseDialog {
    @Bind(R.id.title_tv)
    TextView tv_title;
    @Bind(R.id.content_tv)
    TextView tv_content;
    @Bind(R.id.cancel_btn)
    public Button btn_cancel;
    @Bind(R.id.ok_btn)
    public Button btn_ok;
    /**
     * Starting at 0 means the first back press always falls outside the 2000 ms window.
     */
    static long DOUBLE_CLICK_TIME = 0L; // 按下返回键的系统时间

    private IRespCallBack mCallBack;
    private boolean isCancleShow;

    /**
     * This constructor leaves isCancleShow false, so the strict back-key handling applies, and the
     * cancel button keeps the visibility the layout gives it.
     */
    public VersionUpdateDialog(Context context, IRespCallBack callBack,
                               String title, String content) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_version_update);
        setContentView(getRootView());
        // Binding must follow setContentView, because ButterKnife finds the annotated views in the
        // dialog's content.
        ButterKnife.bind(this);
        mCallBack = callBack;
        tv_title.setText(title);
        tv_content.setText(content);
    }

    public VersionUpdateDialog(Context context, IRespCallBack callBack,
                               String title, String content, boolean isCancleShow) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_version_update);
        setContentView(getRootView());
        ButterKnife.bind(this);
        mCallBack = callBack;
        this.isCancleShow = isCancleShow;
        tv_title.setText(title);
        tv_content.setText(content);
        if (isCancleShow)
            btn_cancel.setVisibility(View.VISIBLE);
        else
            btn_cancel.setVisibility(View.GONE);
    }

    @OnClick(R.id.ok_btn)
    public void clickOk() {
        // Neither button dismisses the dialog; the callback owner has to do that.
        mCallBack.callback(0);
    }

    @OnClick(R.id.cancel_btn)
    public void clickCancel() {
        mCallBack.callback(-1);
    }

    @Override
    public void onBackPressed() {
        // With cancel hidden, back presses reaching here are ignored, so the dialog stays up.
        if (isCancleShow)
            super.onBackPressed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch events reach the default handling only when cancel is shown; otherwise they are
        // reported as unhandled.
        if (isCancleShow)
            return super.onTouchEvent(event);
        else
            return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!isCancleShow && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms after one at 9000 ms gives 1000, which is not over
            // 2000, so the app exits. A press at 12500 ms gives 3500, so it only shows the toast
            // and stores the new time.
            if ((System.currentTimeMillis() - VersionUpdateDialog.DOUBLE_CLICK_TIME) > 2000) {
                Toast.makeText(mContext, mContext.getString(R.string.double_click_exit), Toast.LENGTH_LONG).show();
                VersionUpdateDialog.DOUBLE_CLICK_TIME = System.currentTimeMillis();
            } else {
                // Activities are asked to close over EventBus and both analytics agents are told
                // the process is ending before System.exit(0) stops it.
                EventBus.getDefault().post(new CloseActivityEvent());
                MobclickAgent.onKillProcess(mContext.getApplicationContext());
                EguanMonitorAgent.getInstance().onKillProcess(mContext);
                System.exit(0);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        // True marks the back key as consumed in the toast path.
        return true;
    }
}
