/*
 * Home page shop summary: data holds the logo, name and totals plus a list of notices, each with a
 * title and a url.
 */
package shop.wlxyc.com.wlxycshop.bean;

import java.util.List;

/**
 * 首页店铺信息
 */
public class HomeShopInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String logo;
        private String name;
        /**
         * all_order, all_amount and fuwu_order are strings, while order and comments_num below are
         * ints, so read each with its own type.
         */
        private String all_order;
        private String all_amount;
        private String fuwu_order;
        private int order;
        private int comments_num;
        private List<NoticeListBean> notice_list;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getAll_order() {
            return all_order;
        }

        public String getAll_amount() {
            return all_amount;
        }

        public String getFuwu_order() {
            return fuwu_order;
        }

        public int getOrder() {
            return order;
        }

        public int getComments_num() {
            return comments_num;
        }

        public List<NoticeListBean> getNotice_list() {
            return notice_list;
        }
    }

    /**
     * One notice entry, holding a title and a url as plain strings.
     */
    public static class NoticeListBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
