/*
 * One order's review as flat strings: id, score, text, explanation and image.
 */
package shop.wlxyc.com.wlxycshop.bean;

/**
 * 订单的评价
 */
public class EvalBean {
    private String geval_id;
    /**
     * Kept as a string, so convert it before comparing or doing arithmetic.
     */
    private String geval_scores;
    private String geval_content;
    private String geval_explain;
    /**
     * A single string, not a list.
     */
    private String geval_image;

    public String getGeval_id() {
        return geval_id;
    }

    public String getGeval_scores() {
        return geval_scores;
    }

    public String getGeval_content() {
        return geval_content;
    }

    public String getGeval_explain() {
        return geval_explain;
    }

    public String getGeval_image() {
        return geval_image;
    }
}
