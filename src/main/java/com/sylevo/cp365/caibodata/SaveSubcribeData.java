/*
 * Parses the answer to placing a subscription order: the order id, its price as text and, when
 * present, a zpzVip block. The nested ZpzVipBean is Serializable on its own, so it can be handed
 * to another screen without DataBean, which is not Serializable.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;

public class SaveSubcribeData extends BaseData {
    // answer of saveSubscribe / saveNurseSubscribe: the new order
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        private String price;
        /**
         * Null when the answer has no zpzVip key, so check it before use.
         */
        private ZpzVipBean zpzVip;

        public String getOrderId() {
            return orderId;
        }

        public String getPrice() {
            return price;
        }

        public ZpzVipBean getZpzVip() {
            return zpzVip;
        }

        // membership state for referral orders; handed to the card screen as Serializable
        public static class ZpzVipBean implements Serializable {
            private String type;
            /**
             * The snake-case names match the answer's keys as sent, so renaming a field leaves it
             * null after parsing. Changing the set of fields also changes the serialized form
             * passed between screens.
             */
            private String order_no;
            private String notice;
            private String vip_card_name;
            private String vip_card_prize;
            private String vip_card_description;
            private String vip_card_image_750;
            private String upgrade_money;
            private String upgrade_vip_card_id;

            public String getType() {
                return type;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getNotice() {
                return notice;
            }

            public String getVip_card_name() {
                return vip_card_name;
            }

            public String getVip_card_prize() {
                return vip_card_prize;
            }

            public String getVip_card_description() {
                return vip_card_description;
            }

            public String getVip_card_image_750() {
                return vip_card_image_750;
            }

            public String getUpgrade_money() {
                return upgrade_money;
            }

            public String getUpgrade_vip_card_id() {
                return upgrade_vip_card_id;
            }
        }
    }
}
