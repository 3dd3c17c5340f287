/*
 * Goods categories in one flat list, where gc_parent_id links a child to its parent's gc_id.
 */
package shop.wlxyc.com.wlxycshop.bean;

import java.util.List;

/**
 * 商品分类（两级）
 */
public class GoodsCategory {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The int fields read 0 when absent.
         */
        private int gc_id;
        private String gc_name;
        private int gc_parent_id;

        public int getGc_id() {
            return gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }

        public int getGc_parent_id() {
            return gc_parent_id;
        }
    }
}
