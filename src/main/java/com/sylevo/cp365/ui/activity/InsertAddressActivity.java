/*
 * Shows a form with an address field and a doorplate field, prefilled from the launching intent,
 * and saves it through insertAddress or saveUpdateAddress depending on mode. Coordinates and city
 * code come from the intent when editing and from stored settings otherwise. A successful save
 * returns RESULT_OK and closes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import rx.Observable;
import rx.functions.Action1;

/** 服务地址: adds a service address (mode "add") or edits the one with the given id (mode "edit"). */
public class InsertAddressActivity extends BaseActivity {
    private EditText addressEt, doorplateEt;
    /**
     * mode and id come from the intent; latitude, longitude and cityCode are fixed in onCreate and
     * sent unchanged by save, since no field edits them.
     */
    private String mode, id, latitude, longitude, cityCode;

    /**
     * Builds the launch intent; onCreate reads latitude, longitude and cityCode only when mode is
     * "edit", and any other mode is saved as a new address.
     */
    public static Intent getAddressIntent(Context context, String mode, String id, String address, String doorplate,
            String latitude, String longitude, String cityCode) {
        Intent intent = new Intent(context, InsertAddressActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("id", id);
        intent.putExtra("address", address);
        intent.putExtra("doorplate", doorplate);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("cityCode", cityCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_address);
        Intent intent = getIntent();
        mode = intent.getStringExtra("mode");
        id = intent.getStringExtra("id");
        // Only the exact string "edit" selects editing; a null or any other mode means adding.
        setTitle("edit".equals(mode) ? "编辑地址" : "新增地址");
        addressEt = (EditText) findViewById(R.id.insert_address_et);
        doorplateEt = (EditText) findViewById(R.id.insert_doorplate_et);
        addressEt.setText(intent.getStringExtra("address"));
        doorplateEt.setText(intent.getStringExtra("doorplate"));
        // A new address is placed at the current location.
        latitude = "edit".equals(mode) ? intent.getStringExtra("latitude") : CaiboSetting.getStringAttr(this, "LATITUDE");
        longitude = "edit".equals(mode) ? intent.getStringExtra("longitude") : CaiboSetting.getStringAttr(this, "LONGTITUDE");
        cityCode = "edit".equals(mode) ? intent.getStringExtra("cityCode") : CaiboSetting.getStringAttr(this, "CITYCODE");
        findViewById(R.id.insert_address_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String address = addressEt.getText().toString().trim();
        String doorplate = doorplateEt.getText().toString().trim();
        // The address is required after trimming, so whitespace alone is rejected; the doorplate
        // may be empty.
        if (TextUtils.isEmpty(address)) {
            showToast("请输入服务地址");
            return;
        }
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        // Adding also sends the account's mobile number; editing identifies the row by the id from
        // the intent.
        Observable<BaseData> call = "edit".equals(mode)
                ? mAppClient.saveUpdateAddress(id, userId, address, doorplate, longitude, latitude, cityCode)
                : mAppClient.insertAddress(userId, address, doorplate, CaiboApp.getInstance().getCurrentAccount().userMobile, longitude, latitude, cityCode);
        showDialog("保存中...");
        bindObservable(call, new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                closeDialog();
                // The server message is shown on every reply; only code "0000" sets RESULT_OK and
                // closes, otherwise the form stays open for another try.
                showToast(data.getMessage());
                if (data.getCode().equals("0000")) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, new ErrorAction(this));
    }
}
