/*
 * Shows the settings screen. Its rows open password, feedback, service, user agreement and about
 * pages, clear cached files on external storage, and toggle the message notification preference.
 * The generated binder fills the fields and routes each row's click to its method, once onCreate
 * has set the layout. onCreate picks either the set-password or the change-password row from the
 * current account's password status. onResume shows the quit button only while logged in. Quitting
 * asks for confirmation, sends a logout request and opens the login screen.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import java.io.File;

import org.apache.commons.io.FileUtils;

import rx.functions.Action1;

public class SettingActivity extends BaseActivity {
    /**
     * This is replaced by a new builder each time showClearDialog runs.
     */
    AlertDialog.Builder builder;
    @Bind(R.id.setpassword_rl)
    RelativeLayout rlSetPassword;
    @Bind(R.id.fixpassword_rl)
    RelativeLayout rlFixPassword;
    @Bind(R.id.voicecheckbox)
    CheckBox voiceCheckBox;

    /**
     * This holds the stored preference read once in onCreate. Later toggles update the check box
     * and the stored setting but not this field.
     */
    boolean isvoice;

    @OnClick(R.id.fixpassword_rl)
    void clickFixPWD() {
        // When the user is logged out, the login screen opens instead of the password screen.
        if (isLogin()) {
            String username = CaiboApp.getInstance().getCurrentAccount().trueName;
            Bundle b = new Bundle();
            b.putString(ChangePassWordActivity.USERNAME, username);
            readyGo(ChangePassWordActivity.class, b);
        } else {
            gotoLogin();
        }
    }

    @OnClick(R.id.setpassword_rl)
    void clickSetPWD() {
        if (isLogin()) {
            String username = CaiboApp.getInstance().getCurrentAccount().trueName;
            Bundle b = new Bundle();
            // SetPasswordActivity receives type "0" under the key "type".
            b.putString("type", "0");
            readyGo(SetPasswordActivity.class, b);
        } else {
            gotoLogin();
        }
    }

    @OnClick(R.id.clearcache_rl)
    void clickCache() {
        showClearDialog();
    }

    @OnClick(R.id.message_rl)
    void setvoice() {
        // The check box is not clickable, so this row click is the only way to toggle it. The new
        // state is stored right away under the same key that onCreate reads.
        voiceCheckBox.setChecked(!voiceCheckBox.isChecked());
        CaiboSetting.setBooleanAttr(mContext, "messagenotify", voiceCheckBox.isChecked());
        Log.i("TAG", "messagenotify = " + voiceCheckBox.isChecked());
    }

    @OnClick({R.id.feedback_info_rl, R.id.customerserviceleft_rl})
    public void onClick(View view) {
        // Both bound rows arrive here, so the branch is chosen by view id, and any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.feedback_info_rl:
                if (isLogin()) {
                    readyGo(PersonalFeedBackActivity.class);
                } else {
                    gotoLogin();
                }
                break;
            case R.id.customerserviceleft_rl:
                Intent intent = new Intent(SettingActivity.this, FamilyServeActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must follow setContentView, because the binder's required lookups fail when the
        // views are not yet inflated.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle(getResources().getString(R.string.mysettings));
        // The default is true, so notifications show as on when nothing has been stored yet.
        isvoice = CaiboSetting.getBooleanAttr(SettingActivity.this, "messagenotify", true);
        voiceCheckBox.setChecked(isvoice);
        // Because the box cannot take focus or clicks, touches reach the message row and its
        // setvoice handler.
        voiceCheckBox.setFocusable(false);
        voiceCheckBox.setClickable(false);
        // With no account, the change-password row is shown, and clicking it goes through
        // clickFixPWD's login check.
        if (CaiboApp.getInstance().getCurrentAccount() == null) {   //未登录
            rlSetPassword.setVisibility(View.GONE);
            rlFixPassword.setVisibility(View.VISIBLE);
        } else {   //已登录
            // A null status or "1" shows the change row, while any other value shows the set row;
            // for example, "0" shows the set-password row.
            if (CaiboApp.getInstance().getCurrentAccount().passwordStatus == null || CaiboApp.getInstance().getCurrentAccount().passwordStatus.equals("1")) {
                rlSetPassword.setVisibility(View.GONE);
                rlFixPassword.setVisibility(View.VISIBLE);
            } else {
                rlSetPassword.setVisibility(View.VISIBLE);
                rlFixPassword.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This check runs in onResume, so coming back from the login screen updates the quit
        // button's visibility.
        if (isLogin()) {
            mquit_btn.setVisibility(View.VISIBLE);
        } else {
            mquit_btn.setVisibility(View.GONE);
        }
    }

    /**
     * This is set at construction and refers to this activity. It is used as the context for
     * dialogs, intents and stored settings.
     */
    private Context mContext = this;

    @Bind(R.id.quit_btn)
    LinearLayout mquit_btn;

    @OnClick(R.id.quit_btn)
    void clickQuitBtn() {
        new android.support.v7.app.AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.common_tips))
                .setMessage("确定退出登录？")
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The success callback logs out locally only when the response code is
                        // "0000", and errors go to ErrorAction. The login screen opens at once,
                        // without waiting for the response.
                        bindObservable(mAppClient.doLoginOut(), new Action1<BaseData>() {
                            @Override
                            public void call(BaseData baseData) {
                                if (baseData.getCode().equals("0000")) {
                                    CaiboApp.getInstance().doMGLogout();
                                }
                            }
                        }, new ErrorAction(mContext));
                        Intent intent = new Intent(mContext, MGNewLoginActivity.class);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.common_cancle, null).show();
    }

    @OnClick(R.id.userservice_rl)
    void clickUserService() {
        Intent intent = new Intent(mContext, ServiceProductionActivity.class);
        // The page address is passed under the "h5_url" key for ServiceProductionActivity to load.
        intent.putExtra("h5_url", "http://m.app.example/hzb/project-yhxy1.shtml");
        startActivity(intent);
    }

    private void gotoLogin() {
        Intent intent = new Intent(mContext, MGNewLoginActivity.class);
        startActivity(intent);
    }

    /**
     * On confirm, the dialog is dismissed, clearCache runs and then the toast appears. clearCache
     * catches its own exceptions, so the toast shows even if a deletion failed.
     */
    public void showClearDialog() {
        builder = new AlertDialog.Builder(this);
        builder.setMessage("确认清空" + getResources().getString(R.string.app_name) + "本地的缓存数据?(图片)");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                clearCache();
                showToast("清除成功");
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void clearCache() {
        try {
            // All paths are resolved against the external storage root. This first deletion runs
            // without checking the mount state.
            File appCacheFile = new File(Environment.getExternalStorageDirectory(), "/cache");
            if (appCacheFile.exists()) FileUtils.deleteDirectory(appCacheFile);
            // The mount state is checked again before each of the next two deletions. Any
            // exception skips the remaining steps and is only printed.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    ) {
                File cachedir = new File(Environment.getExternalStorageDirectory(), "demo/Camera/");
                if (cachedir.exists()) FileUtils.deleteDirectory(cachedir);
            }
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    ) {
                File cachedir = new File(Environment.getExternalStorageDirectory(), "camera.jpg");
                // a single file, so deleteDirectory would fail on it
                if (cachedir.exists()) FileUtils.forceDelete(cachedir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // the second host is the test server
    private String aboutUsUrl = ("http://api.app.example".equals("http://api.app.example") ? "http://h5.app.example" : "http://192.168.21.160:8082") + "/page/appAbout.jsp?source=" + "android_users_103" + "&version=" + "2.22";

    @OnClick(R.id.aboutus_rl)
    void clickAboutUs() {
        // The about page opens in AdWebViewActivity with the URL built into aboutUsUrl.
        Intent intent = new Intent(mContext, AdWebViewActivity.class);
        intent.putExtra("h5_url", aboutUsUrl);
        startActivity(intent);
    }

    /**
     * This is request code 257, which onActivityResult compares against.
     */
    public static final int REQEST_CODE_ABOUTUS = 257;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen closes only when this request code comes back with RESULT_OK, and other
        // results leave it open.
        if (requestCode == REQEST_CODE_ABOUTUS) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }
}
