/*
 * Holds every status field a reply may carry. A field the reply lacks keeps its default: null for
 * strings, 0 for success and false for result.
 */
package shop.wlxyc.com.wlxycshop.bean;

/**
 * 通用返回结果
 */
public class CallBack {
    private String state;
    private String msg;
    private int success;
    private String member_id;
    private boolean result;
    private String message;
    private String error;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public int getSuccess() {
        return success;
    }

    public String getMember_id() {
        return member_id;
    }

    public boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }
}
