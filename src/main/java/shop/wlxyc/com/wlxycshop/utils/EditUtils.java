/*
 * Checks withdrawal form fields with regexes that must match the whole string; each check returns
 * false for null.
 */
package shop.wlxyc.com.wlxycshop.utils;

/**
 * 提现表单校验
 */
public class EditUtils {

    /**
     * 账户名是2-4个汉字
     */
    public static boolean isBankName(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5]{2,4}");
    }

    /**
     * 银行名字是4-16个汉字
     */
    public static boolean isBank(String bank) {
        return bank != null && bank.matches("[\\u4e00-\\u9fa5]{4,16}");
    }

    /**
     * 卡号是16-24个数字
     */
    public static boolean isBackId(String cardId) {
        return cardId != null && cardId.matches("\\d{16,24}");
    }
}
