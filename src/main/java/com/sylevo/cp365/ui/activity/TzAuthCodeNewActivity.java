/*
 * Holds the key of the picture currently shown. A first picture loads on creation, and a new one
 * on each tap or failed check. The typed text is sent with that key to checkVerify. A failure
 * shows the error, clears the field and loads a fresh picture.
 */
package com.sylevo.cp365.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.CheckVerifyData;
import com.sylevo.cp365.caibodata.VerifyData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * The picture code asked before an SMS code is sent: shows the picture from getVerify (a tap on it
 * loads another), and returns RESULT_OK only when checkVerify accepts the typed text, so the
 * caller sends the code.
 */
public class TzAuthCodeNewActivity extends BaseActivity {
    private ImageView ivCode;
    /**
     * The key of the picture on screen. checkVerify needs it to know which picture the text
     * answers, and each loaded picture replaces it.
     */
    private String key = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_auth_code_new_activity);
        setTitle("获取验证码");
        final EditText etCode = (EditText) findViewById(R.id.et_auth_code);
        ivCode = (ImageView) findViewById(R.id.iv_auth_code);
        ivCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPicture();
            }
        });
        findViewById(R.id.btn_auth_code_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry is rejected here, and no request is sent.
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    showToast("请输入验证码");
                    return;
                }
                bindObservable(mAppClient.checkVerify(key, etCode.getText().toString().trim()), new Action1<CheckVerifyData>() {
                    @Override
                    public void call(CheckVerifyData data) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }, new ErrorAction(TzAuthCodeNewActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        // The parent shows the error first. Then the entry is cleared and a new
                        // picture is loaded, so the next attempt is checked against a new key.
                        super.call(throwable);
                        etCode.setText("");
                        loadPicture();
                    }
                });
            }
        });
        loadPicture();
    }

    private void loadPicture() {
        bindObservable(mAppClient.getVerify(), new Action1<VerifyData>() {
            @Override
            public void call(VerifyData data) {
                key = data.getKey() == null ? "" : data.getKey();
                // A null image is replaced with an empty string before decoding. If the bytes are
                // not a picture, BitmapFactory returns null and the image view shows nothing.
                byte[] png = Base64.decode(data.getImage() == null ? "" : data.getImage(), Base64.DEFAULT);
                ivCode.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
            }
        }, new ErrorAction(this));
    }
}
