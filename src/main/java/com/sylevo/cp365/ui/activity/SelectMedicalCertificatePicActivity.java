/*
 * Lets the user attach up to four medical-proof photos, one per image slot, each taken with the
 * camera or picked from the gallery, and uploads each one through the app client. Clicking a slot
 * opens a chooser dialog and records the slot index in curIndex, and the dialog callback launches
 * the camera or the gallery. onActivityResult turns the result into a local file path and hands it
 * to upLoadPicMgBaseSub, which on success shows a preview in the slot and stores the remote URL
 * and local path in urlMap under that index. Leaving the screen by the back key or the toolbar
 * serialises urlMap to JSON and returns it as the "urlMap" extra with RESULT_OK.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.gson.Gson;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.SelectCertificatePicDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class SelectMedicalCertificatePicActivity extends BaseActivity implements Serializable {
    @Bind(R.id.top_tv)
    TextView tv_top_tips;
    @Bind(R.id.chufang_iv)
    ImageView iv_chufang;
    @Bind(R.id.yaopin_iv)
    ImageView iv_yaopin;
    @Bind(R.id.bingli_iv)
    ImageView iv_bingli;
    @Bind(R.id.huanjing_iv)
    ImageView iv_huanjing;
    Context mContext = this;
    SelectCertificatePicDialog selectEmployedPicDialog;
    ArrayList<String> filePaths = new ArrayList<String>();
    ArrayList<Bitmap> bitmals = new ArrayList<Bitmap>();
    private String[] filepaths = new String[4];
    private Bitmap[] bitmaps = new Bitmap[4];
    /**
     * Slot views use the same index as curIndex and the urlMap keys: 0 chufang, 1 yaopin, 2
     * bingli, 3 huanjing. The array is filled in initData.
     */
    private ImageView[] iv = new ImageView[4];
    private static final int REQEST_CODE_CAMERA = 100;
    static final int REQEST_CODE_ALBUM = 101;
    /**
     * Holds the name of the file the camera is asked to write. onActivityResult rebuilds the path
     * from it, so it must stay the same between launching the camera and receiving the result.
     */
    private String fileName1 = "";
    /**
     * Slot that the next successful upload is written to. The click handlers set it and the upload
     * callback reads it, so a result lands in the slot that was clicked most recently.
     */
    private int curIndex = 0;
    private String userpartid = "";
    /**
     * Maps a slot index to a two-item list, remote URL first and local path second. A new upload
     * to the same slot replaces that slot's entry.
     */
    private Map<Integer, List<String>> urlMap = new HashMap<Integer, List<String>>();

    @OnClick(R.id.chufang_iv)
    public void selectChuFang() {
        // The null check keeps a second dialog from opening while one is showing. Each branch of
        // the dialog callback resets the field to null, which lets the slots open a dialog again.
        if (selectEmployedPicDialog == null) {
            jumpSelectPicDialog("chufang");
            // curIndex is set after the dialog opens, but it is only read once the chosen image
            // has been uploaded, so this order has no effect on the result.
            curIndex = 0;
        }
    }


    @OnClick(R.id.yaopin_iv)
    public void selectYaoPin() {
        if (selectEmployedPicDialog == null) {
            jumpSelectPicDialog("yaopin");
            curIndex = 1;
        }
    }


    @OnClick(R.id.bingli_iv)
    public void selectBingLi() {
        if (selectEmployedPicDialog == null) {
            jumpSelectPicDialog("bingli");
            curIndex = 2;
        }
    }


    @OnClick(R.id.huanjing_iv)
    public void selectHuanJing() {
        if (selectEmployedPicDialog == null) {
            jumpSelectPicDialog("huanjing");
            curIndex = 3;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_medical_certficate_pic);
        initData();
        // Toolbar navigation goes through back() just like the back key, so the collected uploads
        // are returned either way.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        Gson gson = new Gson();
        // Gson writes the Integer keys as JSON strings, so one upload to the third slot gives
        // {"2":[url,path]}. An empty map gives {} and is still returned with RESULT_OK.
        String json = gson.toJson(urlMap);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("urlMap", json);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
        System.gc();
    }

    private void initData() {
        iv[0] = iv_chufang;
        iv[1] = iv_yaopin;
        iv[2] = iv_bingli;
        iv[3] = iv_huanjing;
        tv_top_tips.setText("请上传就医证明，以便社区医院评估（为您保密）");
    }

    private void jumpSelectPicDialog(final String type) {
        selectEmployedPicDialog = new SelectCertificatePicDialog(mContext, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                if (callCode == 0) {
                    // A timestamped name gives each capture its own file, so an earlier photo is
                    // not overwritten.
                    fileName1 = System.currentTimeMillis() + "_yihu.jpg";
                    File file = new File(CommonContract.KEY_FILEPATH, fileName1);
                    // Only the parent directory is created here; the camera app writes the file
                    // itself at the EXTRA_OUTPUT location.
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                    }
                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    openCameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                    startActivityForResult(openCameraIntent, REQEST_CODE_CAMERA);
                    selectEmployedPicDialog.dismiss();
                    selectEmployedPicDialog = null;
                } else if (callCode == 1) {
                    Intent i = new Intent(
                            Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(i, REQEST_CODE_ALBUM);
                    selectEmployedPicDialog.dismiss();
                    selectEmployedPicDialog = null;
                } else if (callCode == 2) {
                    selectEmployedPicDialog.dismiss();
                    selectEmployedPicDialog = null;
                }
                return true;
            }
        }, type);
        selectEmployedPicDialog.show();

        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        // Stretches the dialog window to the full display width.
        WindowManager.LayoutParams p = selectEmployedPicDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕宽度
        selectEmployedPicDialog.getWindow().setAttributes(p);     //设置生效
    }

    private void upLoadPicMgBaseSub(final String imgPath) {
        showDialog("加载中...");
        // Uploads under the medical-proof service name and id from UpLoadServiceEnmu. The loading
        // dialog opened above is closed in both the success handler and the error handler.
        bindObservable(mAppClient.uploadPicNew(imgPath, UpLoadServiceEnmu.UPLOADJIUYIZHENGMING.getName(), UpLoadServiceEnmu.UPLOADJIUYIZHENGMING.getId())
                , new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData uploadPicData) {
                        // Only a response code of "0000" takes the success path. Any other code
                        // shows the server message and leaves the slot and urlMap unchanged.
                        if (TextUtils.equals("0000", uploadPicData.getCode())) {
                            // The preview loads the local file rather than the returned URL. A 0.1
                            // thumbnail is shown first, and the memory cache is skipped so that a
                            // cached image is not shown in its place.
                            Glide.with(SelectMedicalCertificatePicActivity.this).load("file://" + imgPath).priority(Priority.HIGH)
                                    .thumbnail(0.1f).skipMemoryCache(true).into(iv[curIndex]);
                            ArrayList<String> tempList = new ArrayList<String>();
                            tempList.add(uploadPicData.getUrl());
                            tempList.add(imgPath);
                            urlMap.put(curIndex, tempList);
                        } else {
                            showToast("" + uploadPicData.getMessage());
                        }
                        closeDialog();
                    }
                }, new ErrorAction(mContext) {
                    @Override
                    public void call(Throwable e) {
                        // The base ErrorAction handles the error first, and closing the dialog
                        // afterwards keeps the loading indicator from staying up after a failed
                        // upload.
                        super.call(e);
                        closeDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQEST_CODE_CAMERA) {
            if (resultCode == RESULT_OK) {
                // If external storage is not mounted, the captured file cannot be read, so the
                // result is dropped without an upload.
                String sdCardStatus = Environment.getExternalStorageState();
                if (!sdCardStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
                    return;
                }
                // Rebuilds the path the camera wrote to from KEY_FILEPATH and fileName1, which
                // matches the File created before the camera was launched.
                upLoadPicMgBaseSub(CommonContract.KEY_FILEPATH + "/" + fileName1);
            }
        } else if (requestCode == REQEST_CODE_ALBUM) {
            if (resultCode == RESULT_OK) {
                // The picked content URI is resolved to a file path through the DATA column. If
                // the cursor is null or empty, or no path is found, the upload is skipped.
                String imgpath = "";
                Uri uri = data.getData();
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (column >= 0) {
                        imgpath = cursor.getString(column);
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                if (!TextUtils.isEmpty(imgpath)) {
                    upLoadPicMgBaseSub(imgpath);
                }
            }
        }
        // The superclass is called only after the camera or gallery result has been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
