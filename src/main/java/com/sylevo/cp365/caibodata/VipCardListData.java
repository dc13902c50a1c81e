/*
 * Wraps membership cards from an answer under the key cardinfo rather than data, as a list of
 * CardinfoBean. Each bean holds thirteen snake-case strings read through getters only. Being
 * Serializable, a bean can be handed whole to another screen.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class VipCardListData extends BaseData {
    // membership cards (the user's own or those on sale)
    private List<CardinfoBean> cardinfo;

    public List<CardinfoBean> getCardinfo() {
        return cardinfo;
    }

    // one card; handed to the card detail screen as Serializable
    public static class CardinfoBean implements Serializable {
        /**
         * CardinfoBean declares no serialVersionUID, so Java derives one from the class shape;
         * adding or removing a field changes it, and copies serialized before the change no longer
         * read back.
         */
        private String vip_card_id;
        private String card_no;
        private String type;
        private String vip_card_name;
        /**
         * The price is text, so a value such as "99.00" must be parsed as a decimal before any
         * arithmetic.
         */
        private String vip_card_prize;
        private String vip_card_description;
        private String vip_card_image;
        private String vip_card_image_750;
        private String vip_card_tip1;
        private String vip_card_tip2;
        private String vip_card_tip3;
        private String expire_format;
        /**
         * A string flag, not a boolean; test its text rather than its truthiness.
         */
        private String can_guahao;

        public String getVip_card_id() {
            return vip_card_id;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getType() {
            return type;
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

        public String getVip_card_image() {
            return vip_card_image;
        }

        public String getVip_card_image_750() {
            return vip_card_image_750;
        }

        public String getVip_card_tip1() {
            return vip_card_tip1;
        }

        public String getVip_card_tip2() {
            return vip_card_tip2;
        }

        public String getVip_card_tip3() {
            return vip_card_tip3;
        }

        public String getExpire_format() {
            return expire_format;
        }

        public String getCan_guahao() {
            return can_guahao;
        }
    }
}
