/*
 * Withdrawal records: a data list whose entries keep every value as a string.
 */
package shop.wlxyc.com.wlxycshop.bean;

import java.util.List;

/**
 * 提现记录
 */
public class CashMoneyInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pdc_amount;
        /**
         * Shown through DateUtils.TimeStamp2Date.
         */
        private String pdc_add_time;
        /**
         * CashMoneyInfoAdapter reads "0" as in progress and any other value as paid out.
         */
        private String pdc_payment_state;
        private String pdc_bank_name;

        public String getPdc_amount() {
            return pdc_amount;
        }

        public String getPdc_add_time() {
            return pdc_add_time;
        }

        public String getPdc_payment_state() {
            return pdc_payment_state;
        }

        public String getPdc_bank_name() {
            return pdc_bank_name;
        }
    }
}
