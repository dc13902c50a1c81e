/*
 * Turns any error emitted by an Rx subscription into user feedback. It first closes the hosting
 * activity's progress dialog, then picks a toast based on the throwable's type. Parse errors and
 * untyped errors try to read the message as JSON BaseData and show its server message unless the
 * code is "0000". Security errors also log the user out and finish the current activity, except on
 * the main or login screen.
 */
package com.sylevo.cp365.network;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.exception.ConversionThrowable;
import com.sylevo.cp365.network.exception.NetErrorThrowable;
import com.sylevo.cp365.network.exception.ParseThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServerErrorThrowable;
import com.sylevo.cp365.service.apn.LogUtil;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.fragment.BaseFragment;
import com.sylevo.cp365.util.LogUtils;

import rx.functions.Action1;

public class ErrorAction implements Action1<Throwable> {
    public static final String TAG = LogUtil.makeLogTag(ErrorAction.class);

    /**
     * Used for toasts and strings; the fragment constructor stores the host activity, which is
     * null while the fragment is detached.
     */
    Context context;

    public ErrorAction(BaseFragment context) {
        this.context = context.getActivity();
    }

    public ErrorAction(BaseActivity context) {
        this.context = context;
    }

    public ErrorAction(Context context) {
        this.context = context;

    }

    @Override
    public void call(Throwable throwable) {
        // Runs first, so any dialog shown for the request is dismissed on every branch, including
        // branches that show nothing.
        closeDialog();
        if (throwable instanceof ParseThrowable) {
            LogUtils.LOGD(TAG, context.getString(R.string.parseerror));
            try {
                BaseData baseData = new Gson().fromJson(throwable.getMessage(), BaseData.class);
                // A code of "0000" or an empty message shows no toast; any parse failure is caught
                // and only printed.
                if (baseData != null && baseData.getMessage() != null && baseData.getMessage().length() > 0 && !baseData.getCode().equals("0000")) {
                    Toast.makeText(context, baseData.getMessage(), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (throwable instanceof SecurityThrowable) {
            CaiboApp.getInstance().doMGLogout();
            // Main and login activities stay open; any other BaseActivity is finished after
            // logout.
            if (context instanceof BaseActivity && !(context instanceof MainActivity) && !(context instanceof MGNewLoginActivity)) {
                ((BaseActivity) context).finish();
            }
            if (throwable.getMessage().length() > 0)
                Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_LONG).show();
        } else if (throwable instanceof NetErrorThrowable) {
            Toast.makeText(context, context.getString(R.string.neterror), Toast.LENGTH_LONG).show();
        } else if (throwable instanceof ServerErrorThrowable) {
            Toast.makeText(context, R.string.servererror, Toast.LENGTH_LONG).show();
        } else if (throwable instanceof ConversionThrowable) {
            Toast.makeText(context, context.getString(R.string.conversionerror), Toast.LENGTH_LONG).show();
        } else {
            // A null or empty message shows nothing. Otherwise, JSON with a message and a
            // non-"0000" code shows the server text, and anything that fails to parse or lacks
            // these shows the raw message.
            if (throwable.getMessage() != null && throwable.getMessage().length() > 0) {
                BaseData baseData = null;
                try {
                    baseData = new Gson().fromJson(throwable.getMessage(), BaseData.class);
                } catch (Exception e) {
                }
                if (baseData != null && baseData.getMessage() != null && baseData.getMessage().length() > 0 && !baseData.getCode().equals("0000"))
                    Toast.makeText(context, baseData.getMessage(), Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Only BaseActivity hosts have a dialog to close; plain contexts and a null context are
     * skipped.
     */
    private void closeDialog() {
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).closeDialog();
        }
    }
}
