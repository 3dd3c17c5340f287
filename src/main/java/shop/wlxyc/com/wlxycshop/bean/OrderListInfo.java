/*
 * Order list reply: an int total and a data list of orders, each with goods details, amounts,
 * payment time and state.
 */
package shop.wlxyc.com.wlxycshop.bean;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListInfo {
    /**
     * Nothing here ties this to the size of data.
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String order_id;
        private String goods_name;
        private String goods_image;
        private String goods_price;
        /**
         * goods_num, goods_price and order_amount are all strings, so parse them before
         * arithmetic.
         */
        private String goods_num;
        private String order_amount;
        private String payment_time;
        /**
         * order_state and order_state_text arrive as two separate strings, and nothing here keeps
         * them consistent.
         */
        private String order_state;
        private String order_state_text;

        public String getOrder_id() {
            return order_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getOrder_state_text() {
            return order_state_text;
        }
    }
}
