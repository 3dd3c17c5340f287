/*
 * Earnings records: a data list of entries holding goods name, order amount and finish time, all
 * strings, which GainsAdapter displays.
 */
package shop.wlxyc.com.wlxycshop.bean;

import java.util.List;

/**
 * 收益记录
 */
public class GainsInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goods_name;
        private String order_amount;
        /**
         * The field is spelled finnshed_time, and its getter keeps the same spelling.
         */
        private String finnshed_time;

        public String getGoods_name() {
            return goods_name;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getFinnshed_time() {
            return finnshed_time;
        }
    }
}
