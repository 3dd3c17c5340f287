/*
 * A store's product category list: data holds DataBean entries, each pairing a category id gc_id
 * with its display name gc_name, both strings.
 */
package shop.wlxyc.com.wlxycshop.bean;

import java.util.List;

/**
 * 店铺商品分类
 */
public class ShopCategory {
    /**
     * Stays null until setData or direct field population fills it, so code reading the list must
     * allow for null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String gc_id;
        private String gc_name;

        public String getGc_id() {
            return gc_id;
        }

        public void setGc_id(String gc_id) {
            this.gc_id = gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }

        public void setGc_name(String gc_name) {
            this.gc_name = gc_name;
        }
    }
}
