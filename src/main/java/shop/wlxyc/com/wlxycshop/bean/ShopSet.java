/*
 * Store settings: DataBean holds the member name, the company and store addresses, the company
 * phone, the general-taxpayer value and the store slide, all as strings and read through getters
 * only.
 */
package shop.wlxyc.com.wlxycshop.bean;

/**
 * 店铺设置
 */
public class ShopSet {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String member_name;
        private String company_address;
        private String store_address;
        private String company_phone;
        /**
         * Kept as a string rather than a boolean, so its meaning has to be read from the text.
         */
        private String general_taxpayer;
        private String store_slide;

        public String getMember_name() {
            return member_name;
        }

        public String getCompany_address() {
            return company_address;
        }

        public String getStore_address() {
            return store_address;
        }

        public String getCompany_phone() {
            return company_phone;
        }

        public String getGeneral_taxpayer() {
            return general_taxpayer;
        }

        public String getStore_slide() {
            return store_slide;
        }
    }
}
