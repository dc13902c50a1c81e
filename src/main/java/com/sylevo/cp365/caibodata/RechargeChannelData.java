package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class RechargeChannelData extends BaseData {
    // payment channels; the list travels to the pick screen as Serializable
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        private String id;
        private String name;
        private String pic;
        private String isPayed;
        // choice on the payment screen, not part of the answer
        private boolean isCheck;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getIsPayed() {
            return isPayed;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }
}
