/*
 * Response with a list of cards. Each card's bank number, bank address and card number are kept as
 * strings, so a card number keeps any leading zeros.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** The user's bank cards (selectBankCardListByUserid), keys as saveBankCardList sends them. */
public class BankCardData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String bank_no;
        private String bank_address;
        private String card_number;

        public String getBank_no() {
            return bank_no;
        }

        public String getBank_address() {
            return bank_address;
        }

        public String getCard_number() {
            return card_number;
        }
    }
}
