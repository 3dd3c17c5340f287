/*
 * Result of checking a code: an int state, an error message, and a DataBean whose order_id names
 * the order involved.
 */
package shop.wlxyc.com.wlxycshop.bean;

/**
 * 验证码核销结果
 */
public class ScanCode {
    private int state;
    private String error;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}
