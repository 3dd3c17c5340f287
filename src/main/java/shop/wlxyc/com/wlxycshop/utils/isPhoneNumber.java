/*
 * Checks phone and ID numbers with regexes that must match the whole string; null always fails.
 */
package shop.wlxyc.com.wlxycshop.utils;

/**
 * 号码格式校验
 */
public class isPhoneNumber {

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && mobiles.matches("1\\d{10}");
    }

    /**
     * 身份证号：15位数字，或17位数字加数字或X
     */
    public static boolean isID(String id) {
        // e.g. 15 digits pass, and 17 digits followed by a digit, X or x pass.
        return id != null && id.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /**
     * 固定电话：可带区号和横线
     */
    public static boolean isphoneNO(String phone) {
        // e.g. "0731-1234567" and "12345678" pass; an area code has 3 or 4 digits starting with 0,
        // and the dash is optional.
        return phone != null && phone.matches("(0\\d{2,3}-?)?\\d{7,8}");
    }
}
