package com.sylevo.cp365.caibodata;

import java.util.List;

/** Chat history between the user and one nurse or doctor (selectDoctorPatientChat), keys as the request names them. */
public class DoctorPatientChatHistoryData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String fromUser;
        private String content;
        private String createTime;

        public String getFromUser() {
            return fromUser;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
