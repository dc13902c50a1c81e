package com.sylevo.cp365.caibodata;

public class MessageNoticeNo extends BaseData {
    // unread message count (data) and unread chat count, both as digit strings
    private String data;
    private String chatCount;

    public String getData() {
        return data;
    }

    public String getChatCount() {
        return chatCount;
    }
}
