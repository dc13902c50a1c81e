/*
 * Answer listing withdrawal rows, each an order id, money and creation time.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** The user's withdrawals (withdrawalsRecord). */
public class DrawRecords extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Read-only row; money stays a string, so totals need parsing first.
     */
    public static class DataBean {
        private String draw_order_id;
        private String money;
        private String create_time;

        public String getDraw_order_id() {
            return draw_order_id;
        }

        public String getMoney() {
            return money;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
