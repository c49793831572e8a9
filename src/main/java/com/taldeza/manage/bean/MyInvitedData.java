/*
 * Serializable outer class with no fields of its own. Its only member is the nested ListBean,
 * which holds mobile, trade total, amount and card total as Strings.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class MyInvitedData implements Serializable {

    /**
     * Static and Serializable, so it is created and serialized without an outer instance; all four
     * of its values are text and need parsing for arithmetic.
     */
    public static class ListBean implements Serializable {

        private String mobile;
        private String trade_total;
        private String amount;
        private String card_total;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTrade_total() {
            return trade_total;
        }

        public void setTrade_total(String trade_total) {
            this.trade_total = trade_total;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCard_total() {
            return card_total;
        }

        public void setCard_total(String card_total) {
            this.card_total = card_total;
        }
    }
}
