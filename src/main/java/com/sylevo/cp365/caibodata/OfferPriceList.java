package com.sylevo.cp365.caibodata;

import java.util.List;

public class OfferPriceList extends BaseData {
    // providers offering a price for an order
    private String size;
    private List<RetListEntity> retList;

    public String getSize() {
        return size;
    }

    public List<RetListEntity> getRetList() {
        return retList;
    }

    public static class RetListEntity {
        private String userId;
        private String price;
        // selection on the offer screen, not part of the answer
        public boolean isCheck;

        public String getUserId() {
            return userId;
        }

        public String getPrice() {
            return price;
        }
    }
}
