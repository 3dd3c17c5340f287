/*
 * Store earnings and rating: DataBean carries the total amount and comment count as strings and
 * the average credit score as a float.
 */
package shop.wlxyc.com.wlxycshop.bean;

/**
 * 店铺收益与评分
 */
public class ShopInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String all_amount;
        /**
         * A float, unlike the other fields, so it can go straight to a numeric setter such as
         * RatingBar.setStar.
         */
        private float store_credit_average;
        private String comments_num;

        public String getAll_amount() {
            return all_amount;
        }

        public float getStore_credit_average() {
            return store_credit_average;
        }

        public String getComments_num() {
            return comments_num;
        }
    }
}
