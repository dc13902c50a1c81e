/*
 * Uploads the ECG files recorded for one measurement, one request at a time, then a text file
 * built from their returned URLs. A broadcast carrying measureTime starts the work. The file paths
 * are read from CaiboSetting under that key, and progress is saved under "uploaded" plus the key
 * so a later start resumes after the last accepted file. Each successful upload's callback starts
 * the next one, so mMeasureTime, next, ecgFileList and ecgData are shared between the receiver and
 * the Retrofit callbacks. Progress, completion, no-file and busy states are reported by broadcasts
 * limited to this app's package.
 */
package com.sylevo.cp365.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.UploadEcgData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.file.EcgFile;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.DefaultEncryption;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.MD5Util;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class DossierHeartRateUploadEcgFileService extends Service {
    /**
     * Holds the measurement being uploaded, or null when idle. While it is set, a start for a
     * different measurement is refused. It is cleared on completion, on failure and on destroy.
     */
    private String mMeasureTime;
    private List<String> ecgFileList;
    private List<String> url;
    /**
     * Only startUploadAction is received. The other four actions are sent out to report progress,
     * a busy service, completion and an empty file list.
     */
    private final String startUploadAction = "com.example.localbroadcastdemo.UPLOADECGBROADCAST";
    private final String beingUploadAction = "com.example.localbroadcastdemo.INUPLOADECGBROADCAST";
    private final String haveUploadProgressAction = "com.example.localbroadcastdemo.HAVEUPLOADECGPROGRESSBROADCAST";
    private final String uploadFinishAction = "com.example.localbroadcastdemo.UPLOADFINISHBROADCAST";
    private final String noFileAction = "com.example.localbroadcastdemo.NOFILEBROADCAST";
    private Context context;

    private UploadEcgData ecgData;

    public DossierHeartRateUploadEcgFileService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start and the upload
        // broadcast.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    // registered once per service, not on every start: each registration would upload the files again
    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(uploadEcgBroadCastRecever,myINtentFilter());
    }

    @Override
    public void onStart(Intent intent, int startId) {
        LogUtils.LOGE("service","start + DossierHeartRateUploadEcgFileService");
        // Uploads use mAppClient and storeUploaded uses context, both assigned here. The service
        // must therefore be started before the first start broadcast arrives.
        context = this;
        mAppClient = new AppClient();
        super.onStart(intent, startId);
    }

    /**
     * 创建一个intentfilter
     * @return
     */
    private IntentFilter myINtentFilter(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(startUploadAction);
        return intentFilter;
    }


    /**
     * 广播接受者
     */
    private int next = 0;
    private BroadcastReceiver uploadEcgBroadCastRecever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            LogUtils.LOGD("uploadEcg_action",intent.getAction()+"");
            if (intent.getAction().equals(startUploadAction)) {
                String measureTime = intent.getStringExtra("measureTime");

                // If a different measurement arrives while one is active, haveUploadProgressAction
                // is sent and nothing else happens. The same measureTime, or any value while idle,
                // starts the chain.
                if (mMeasureTime != null && !TextUtils.equals(mMeasureTime,measureTime)) {
                    Intent sendIntent = new Intent(haveUploadProgressAction);
                    sendIntent.setPackage(getPackageName());
                    sendBroadcast(sendIntent);
                }else{
                    mMeasureTime = measureTime;
                    LogUtils.LOGE("measureTime",mMeasureTime);
                    String ecgFiles = CaiboSetting.getStringAttr(context,mMeasureTime);
                    // Holds the saved list of file paths. A missing entry parses to null and takes
                    // the same no-file branch as an empty list.
                    ecgFileList = new Gson().fromJson(ecgFiles,new TypeToken<List<String>>() {}.getType());

                    String uploaded= CaiboSetting.getStringAttr(context,"uploaded"+mMeasureTime);
                    ecgData = new Gson().fromJson(uploaded,UploadEcgData.class);
                    url = new ArrayList<>();
                    if(ecgFileList!=null&&ecgFileList.size()>0){
                        if(ecgData!=null){
                            // currentSize counts files already accepted. For example, with five
                            // files, a saved currentSize of 3 uploads index 3 next. A value of 5
                            // or more means every ECG file is done and only the text file remains.
                            if(ecgData.getCurrentSize()==0){
                                next = 0;
                                upLoadEcgFile(ecgFileList.get(0), UpLoadServiceEnmu.UPLOADECGFILE.getName(), UpLoadServiceEnmu.UPLOADECGFILE.getId());
                            }else{
                                next = ecgData.getCurrentSize();
                                if(next<ecgFileList.size()){
                                    upLoadEcgFile(ecgFileList.get(next), UpLoadServiceEnmu.UPLOADECGFILE.getName(), UpLoadServiceEnmu.UPLOADECGFILE.getId());
                                }else{
                                    next = ecgFileList.size();
                                    uploadTxt();
                                }
                            }
                        }else {
                            // With no saved progress, a fresh record starts at the first file. It
                            // is persisted only after the first successful upload.
                            ecgData = new UploadEcgData();
                            next = 0;
                            upLoadEcgFile(ecgFileList.get(0), UpLoadServiceEnmu.UPLOADECGFILE.getName(), UpLoadServiceEnmu.UPLOADECGFILE.getId());
                        }
                    }else{
                        Intent sendIntent = new Intent(noFileAction);
                        sendIntent.setPackage(getPackageName());
                        sendBroadcast(sendIntent);
                        // Clearing it lets the next start broadcast be accepted for any
                        // measurement.
                        mMeasureTime = null;
                    }
                }
            }
        }
    };



    private AppClient mAppClient;

    private void upLoadEcgFile(final String ecgString, final String name, final String id) {
        final Hashtable<String, Object> hashtable = new Hashtable<String, Object>();
        TypedFile image_file = new TypedFile("multipart/form-data", new File(ecgString));
        // Before the time sync timeSpan is still 0; setCommonParam's default stands in for it.
        final String stampStr = String.valueOf(new Date().getTime() / (AppClient.timeSpan == 0 ? 600000 : AppClient.timeSpan));
        hashtable.put("timeStamp", stampStr);
        hashtable.put("service_name", name);
        hashtable.put("service_type", id);
        hashtable.put("get_access", "011");
        hashtable.put("phone_model", Build.MODEL);
        hashtable.put("storagetime", "0");
        hashtable.put("souce_id", CaiboApp.getInstance().getSid());
        hashtable.put("source", "android_users_103");
        hashtable.put("remark", "");
        String accessSecret;
        accessSecret = mAppClient.getAccessSecretData(hashtable);
        // sign is the lowercase hex MD5 of md5Data followed by stampStr, and md5Data is the
        // lowercase hex MD5 of the secret AppClient computes from the hashtable. A change to any
        // parameter or to the stamp therefore changes the sign.
        String md5Data = DefaultEncryption.parseByte2HexStr(MD5Util.encode(accessSecret)).toLowerCase();
        String sign = DefaultEncryption.parseByte2HexStr(MD5Util.encode(md5Data + stampStr)).toLowerCase();

        mAppClient.getUploadServiceNew().uploadPic(image_file, accessSecret, sign, true, new Callback<UploadPicData>() {
            @Override
            public void success(UploadPicData uploadPicData, Response response) {
                // Only code "0000" advances. Any other code is logged and no further upload
                // starts, and mMeasureTime stays set, so only a start for the same measurement is
                // accepted afterwards.
                if (TextUtils.equals("0000", uploadPicData.getCode())) {
                    next = next + 1;
                    // The branch is chosen by the extension of the URL the server returns, not by
                    // the local file name.
                    if (uploadPicData.getUrl().endsWith(".ecg")) {//保存的文件是ecg
                        Intent intent = new Intent(beingUploadAction);
                        intent.setPackage(getPackageName());
                        // Progress is broadcast and persisted before the next upload starts, so a
                        // restart resumes after this file.
                        ecgData.setCurrentSize(next);
                        ecgData.setTotalSize(ecgFileList.size());
                        ecgData.url.add(uploadPicData.getUrl());
                        intent.putExtra("ecgData", new Gson().toJson(ecgData));
                        LogUtils.LOGE("sendBroadcast",new Gson().toJson(ecgData));
                        sendBroadcast(intent);
                        storeUploaded(new Gson().toJson(ecgData));
                        if(next < ecgFileList.size()){
                            upLoadEcgFile(ecgFileList.get(next), UpLoadServiceEnmu.UPLOADECGFILE.getName(), UpLoadServiceEnmu.UPLOADECGFILE.getId());
                        }else {
                            uploadTxt();
                        }
                    } else if (uploadPicData.getUrl().endsWith(".txt")) {//保存的文件是text
                        // Here currentSize becomes the list size plus one; for example, it is 4
                        // after three ECG files and the text file.
                        ecgData.setCurrentSize(next);
                        ecgData.setTxtUrl(uploadPicData.getUrl());
                        storeUploaded(new Gson().toJson(ecgData));
                        LogUtils.LOGE("sendBroadcast",new Gson().toJson(ecgData));
                        Intent intent = new Intent(uploadFinishAction);
                        intent.setPackage(getPackageName());
                        intent.putExtra("ecgData",new Gson().toJson(ecgData));
                        sendBroadcast(intent);
                        // This is cleared after storeUploaded because that method builds its key
                        // from mMeasureTime. The reverse order would write under "uploadednull".
                        mMeasureTime = null;
                    }
                    LogUtils.LOGE("uploadSuccess", uploadPicData.getUrl());
                } else {
                    LogUtils.LOGE("uploadFail", uploadPicData.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                LogUtils.LOGE("uploadFail", error.toString());
                // A network or HTTP failure frees the service for any measurement. Saved progress
                // is kept, so a later start for this measurement resumes from it.
                mMeasureTime = null;
            }
        });
    }

    private void saveHeartRateResult(String txturl) {
    }



    /**
     * 保存上传进度
     */
    private void storeUploaded(String json) {
        // The key depends on mMeasureTime at call time, so callers persist before clearing it.
        CaiboSetting.setStringAttr(context, "uploaded"+mMeasureTime, json);
    }



    /** Writes the measurement's summary text file and uploads it, after the last .ecg file. */
    private void uploadTxt() {
        try {
            // The text file is built from the URLs collected in ecgData.url, in upload order. The
            // server's .txt URL for it then triggers the completion branch.
            String txtFileName = EcgFile.writeTxt(ecgData.url);
            //text 上传
            upLoadEcgFile(txtFileName, UpLoadServiceEnmu.UPLOADECGFILE.getName(), UpLoadServiceEnmu.UPLOADECGFILE.getId());
        } catch (IOException e) {
            // A write failure ends the chain and frees the service.
            e.printStackTrace();
            mMeasureTime = null;
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(uploadEcgBroadCastRecever);
        // An interrupted upload is saved with start set to false. This must happen before
        // mMeasureTime is cleared, because storeUploaded builds its key from it.
        if(ecgData!=null){
            ecgData.setStart(false);
            storeUploaded(new Gson().toJson(ecgData));
        }
        mMeasureTime = null;
        LogUtils.LOGE("service","stop + DossierHeartRateUploadEcgFileService");
        super.onDestroy();

    }
}
