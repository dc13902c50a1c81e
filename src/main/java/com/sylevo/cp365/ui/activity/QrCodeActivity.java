/*
 * Shows who the user is and how many people they recommended, then draws the h5_url link as a QR
 * image. With no link, the image stays as the layout set it. The text and the link come from
 * intent extras, read through getExtra, which turns a missing extra into an empty string.
 */
package com.sylevo.cp365.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sylevo.cp365.R;

/**
 * 我的二维码: the user named by personal_name, the number of users recommended (recommedCount)
 * and a QR code of the page URL (h5_url) that invites others.
 */
public class QrCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_code_activity);
        setTitle("我的二维码");
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        // The count line is added only when recommedCount is present. A count of "3" gives the
        // name, a line break and "已推荐3人"; an absent count leaves just the name.
        tvInfo.setText(getExtra("personal_name") + (TextUtils.isEmpty(getExtra("recommedCount")) ? "" : "\n已推荐" + getExtra("recommedCount") + "人"));
        String url = getExtra("h5_url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // ZXing returns a 480 by 480 grid of modules, and the loop below turns each true cell
            // into a black pixel and each false cell into a white one.
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 480, 480);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ((ImageView) findViewById(R.id.qr_code_iv)).setImageBitmap(bitmap);
        } catch (WriterException e) {
            // A failed encode leaves the image view as the layout set it, and the rest of the
            // screen still works.
            e.printStackTrace();
        }
    }

    /**
     * Missing extras come back as "" rather than null, so the concatenations above never print the
     * word null.
     */
    private String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
