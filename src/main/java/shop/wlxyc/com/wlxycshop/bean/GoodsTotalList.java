/*
 * Goods list reply: an int total and a data list of goods entries whose values are mostly strings.
 */
package shop.wlxyc.com.wlxycshop.bean;

import java.util.List;

/**
 * 商品列表
 */
public class GoodsTotalList {
    /**
     * Nothing here ties total to the size of data, so read each on its own.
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
        private String goods_commonid;
        private String goods_id;
        private String goods_name;
        private String goods_image;
        /**
         * Both the price and the promotion price are strings.
         */
        private String goods_price;
        private String goods_promotion_price;
        /**
         * Sales count and stock are strings too, so parse them before comparing; compared as text,
         * "9" sorts after "10".
         */
        private String goods_salenum;
        private String goods_storage;
        private String virtual_limit;
        /**
         * The only int field of an entry; 0 when absent.
         */
        private int disable;

        public String getGoods_commonid() {
            return goods_commonid;
        }

        public String getGoods_id() {
            return goods_id;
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

        public String getGoods_promotion_price() {
            return goods_promotion_price;
        }

        public String getGoods_salenum() {
            return goods_salenum;
        }

        public String getGoods_storage() {
            return goods_storage;
        }

        public String getVirtual_limit() {
            return virtual_limit;
        }

        public int getDisable() {
            return disable;
        }
    }
}
