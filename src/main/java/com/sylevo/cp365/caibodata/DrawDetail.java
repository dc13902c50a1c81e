/*
 * Answer holding one withdrawal: money, status, bank_no, card_number and create_time, each a
 * string.
 */
package com.sylevo.cp365.caibodata;

/** One withdrawal (withdrawalsDetail), keys as withdrawals sends them. */
public class DrawDetail extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Fields are strings with getters only; money needs parsing before any arithmetic, and status
     * must be compared as text.
     */
    public static class DataBean {
        private String money;
        private String status;
        private String bank_no;
        private String card_number;
        private String create_time;

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public String getBank_no() {
            return bank_no;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
