/*
 * Goods data for the editing screen: data wraps the goods record and its attribute values, each in
 * its own nested class.
 */
package shop.wlxyc.com.wlxycshop.bean;

/**
 * 编辑商品时的商品信息
 */
public class GoodsInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GoodsBean goods;
        private AttrListBean attr_list;

        public GoodsBean getGoods() {
            return goods;
        }

        public AttrListBean getAttr_list() {
            return attr_list;
        }
    }

    /**
     * Every price, stock and limit field is a string, so callers convert before arithmetic;
     * goods_commend is the only int.
     */
    public static class GoodsBean {
        private String goods_name;
        /**
         * gc_id is a string here but an int in GoodsCategory.DataBean, so matching the two needs a
         * conversion.
         */
        private String gc_id;
        private String gc_tag_name;
        private String goods_price;
        private String goods_marketprice;
        private String goods_costprice;
        private String g_storage;
        private String virtual_limit;
        private String brand_name;
        private String goods_body;
        private String tuan_date;
        private int goods_commend;
        /**
         * A single image string.
         */
        private String goods_image;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGc_id() {
            return gc_id;
        }

        public String getGc_tag_name() {
            return gc_tag_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_marketprice() {
            return goods_marketprice;
        }

        public String getGoods_costprice() {
            return goods_costprice;
        }

        public String getG_storage() {
            return g_storage;
        }

        public String getVirtual_limit() {
            return virtual_limit;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getGoods_body() {
            return goods_body;
        }

        public String getTuan_date() {
            return tuan_date;
        }

        public int getGoods_commend() {
            return goods_commend;
        }

        public String getGoods_image() {
            return goods_image;
        }
    }

    /**
     * Holds fixed int fields named a3183, a3184 and a3185. A key under attr_list with any other
     * name has no field here, and each of these reads 0 when absent.
     */
    public static class AttrListBean {
        private int a3183;
        private int a3184;
        private int a3185;

        public int getA3183() {
            return a3183;
        }

        public int getA3184() {
            return a3184;
        }

        public int getA3185() {
            return a3185;
        }
    }
}
