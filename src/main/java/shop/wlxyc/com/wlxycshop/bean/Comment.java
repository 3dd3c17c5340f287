/*
 * Store review list: a data list of review beans in which every field is a string.
 */
package shop.wlxyc.com.wlxycshop.bean;

import java.util.List;

/**
 * 店铺评价列表
 */
public class Comment {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String geval_orderid;
        private String geval_frommembername;
        private String geval_goodsname;
        /**
         * MsgAdapter parses this with Float.parseFloat, so it must hold a number.
         */
        private String geval_scores;
        private String geval_content;
        /**
         * Shown through DateUtils.TimeStamp2Date.
         */
        private String geval_addtime;

        public String getGeval_orderid() {
            return geval_orderid;
        }

        public String getGeval_frommembername() {
            return geval_frommembername;
        }

        public String getGeval_goodsname() {
            return geval_goodsname;
        }

        public String getGeval_scores() {
            return geval_scores;
        }

        public String getGeval_content() {
            return geval_content;
        }

        public String getGeval_addtime() {
            return geval_addtime;
        }
    }
}
