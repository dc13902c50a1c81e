package com.sylevo.cp365.caibodata;

import java.util.ArrayList;

public class UploadEcgData {
    // progress of one ECG measurement's upload, kept as JSON in CaiboSetting and sent in broadcasts
    private int currentSize;
    private int totalSize;
    private String txtUrl;
    private boolean start;
    private boolean uploadFinish;
    // addresses of the uploaded .ecg files, in order
    public ArrayList<String> url = new ArrayList<>();

    public int getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(int currentSize) {
        this.currentSize = currentSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public String getTxtUrl() {
        return txtUrl;
    }

    public void setTxtUrl(String txtUrl) {
        this.txtUrl = txtUrl;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean isUploadFinish() {
        return uploadFinish;
    }

    public void setUploadFinish(boolean uploadFinish) {
        this.uploadFinish = uploadFinish;
    }
}
