/*
 * Holds one message notification: its type, sender id, name and picture, and an order id and type.
 * Unlike the neighbouring classes it does not extend BaseData, so these six string fields are all
 * it carries.
 */
package com.sylevo.cp365.caibodata;

public class IMMessageNotificationData {
    private String msg_type;
    private String sendUserId;
    private String sendUserName;
    private String userHeadPic;
    private String orderId;
    private String orderType;

    public String getMsg_type() {
        return msg_type;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getUserHeadPic() {
        return userHeadPic;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }
}
