/*
 * Plain JUnit checks, with no Android runtime, of the validators and date helpers that other
 * screens rely on. Each test pins both edges of a rule with accepted and rejected samples:
 * lengths, leading digits, allowed characters and calendar edge cases.
 */
package shop.wlxyc.com.wlxycshop.utils;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The input rules that log in, store application, shop settings, withdrawal and dates rest on. */
public class RulesTest {

    @Test
    public void phoneAndIdNumbers() {
        // Mobile numbers must be exactly 11 digits and start with 1. The samples reject 10 and 12
        // digits, a leading 2 and a letter.
        assertTrue(isPhoneNumber.isMobileNO("13800138000"));
        assertFalse(isPhoneNumber.isMobileNO("1380013800"));
        assertFalse(isPhoneNumber.isMobileNO("138001380001"));
        assertFalse(isPhoneNumber.isMobileNO("23800138000"));
        assertFalse(isPhoneNumber.isMobileNO("1380013800a"));
        // ID numbers pass as 18 digits, 17 digits followed by X, or 15 digits. A 16-digit number
        // and a trailing Y are rejected.
        assertTrue(isPhoneNumber.isID("430102199001011234"));
        assertTrue(isPhoneNumber.isID("43010219900101123X"));
        assertTrue(isPhoneNumber.isID("430102900101123"));
        assertFalse(isPhoneNumber.isID("4301021990010112"));
        assertFalse(isPhoneNumber.isID("43010219900101123Y"));
        // Landlines pass with or without an area code and hyphen; a four-digit area code followed
        // by only three digits fails.
        assertTrue(isPhoneNumber.isphoneNO("0731-88886666"));
        assertTrue(isPhoneNumber.isphoneNO("88886666"));
        assertFalse(isPhoneNumber.isphoneNO("0731-888"));
        assertFalse(isPhoneNumber.isphoneNO("abc"));
    }

    @Test
    public void withdrawalForm() {
        // Account names must be two to four Chinese characters; one, five, and Latin letters are
        // rejected.
        assertTrue(EditUtils.isBankName("王五"));
        assertTrue(EditUtils.isBankName("欧阳小明"));
        assertFalse(EditUtils.isBankName("王"));
        assertFalse(EditUtils.isBankName("欧阳小明明"));
        assertFalse(EditUtils.isBankName("Wang"));
        // A two-character short form and a long branch name both fail, so an accepted bank name
        // lies between those lengths.
        assertTrue(EditUtils.isBank("工商银行"));
        assertFalse(EditUtils.isBank("工行"));
        assertFalse(EditUtils.isBank("中国工商银行长沙市岳麓区麓山南路支行"));
        // Card numbers are 16 to 24 digits; 15, 25, and any hyphen fail.
        assertTrue(EditUtils.isBackId("6222020000000000"));
        assertTrue(EditUtils.isBackId("622202000000000000000000"));
        assertFalse(EditUtils.isBackId("622202000000000"));
        assertFalse(EditUtils.isBackId("6222020000000000000000000"));
        assertFalse(EditUtils.isBackId("6222-0200-0000-0000"));
    }

    @Test
    public void serverTimesAndMonthRanges() {
        // TimeStamp2Date takes seconds, not milliseconds. The calendar uses the default time zone,
        // so DateUtils must format in that same zone. Month constants are zero-based: MARCH is 2
        // and prints as 03.
        long seconds = new GregorianCalendar(2024, Calendar.MARCH, 5, 14, 7, 9).getTimeInMillis() / 1000;
        assertEquals("2024-03-05 14:07:09", DateUtils.TimeStamp2Date(String.valueOf(seconds)));
        assertEquals("2024年03月05日  14:07:09", DateUtils.TimeStamp2ChinaDate(String.valueOf(seconds)));
        GregorianCalendar day = new GregorianCalendar(2024, Calendar.DECEMBER, 9, 6, 30);
        assertEquals("2024-12-09", DateUtils.getDay(day.getTime()));
        assertEquals("06:30", DateUtils.getTimeShort(day.getTime()));
        assertEquals("2024", DateUtils.getYear(day.getTime()));
        // The month is compared as a number, so "12" passes with or without any padding.
        assertEquals(12, Integer.parseInt(DateUtils.getMonth(day.getTime())));
        // Months passed in are zero-based: 1 means February and 11 means December. The last day
        // follows leap years, giving 29 in 2024 and 28 in 2023.
        assertEquals("2024-02-01", DateUtils.getFirstDayOfMonth(2024, 1));
        assertEquals("2024-02-29", DateUtils.getLastDayOfMonth(2024, 1));
        assertEquals("2023-02-28", DateUtils.getLastDayOfMonth(2023, 1));
        assertEquals("2024-12-31", DateUtils.getLastDayOfMonth(2024, 11));
    }
}
