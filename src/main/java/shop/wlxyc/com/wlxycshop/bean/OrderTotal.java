/*
 * Holds order statistics for four periods, today, this week, this month and all time; each period
 * is a PeriodBean with an amount and an order value, both strings.
 */
package shop.wlxyc.com.wlxycshop.bean;

/**
 * 订单统计：今日、本周、本月、全部
 */
public class OrderTotal {
    private PeriodBean today;
    private PeriodBean week;
    private PeriodBean month;
    private PeriodBean all;

    public PeriodBean getToday() {
        return today;
    }

    public PeriodBean getWeek() {
        return week;
    }

    public PeriodBean getMonth() {
        return month;
    }

    public PeriodBean getAll() {
        return all;
    }

    /**
     * No setters exist, so only code that writes the fields directly can fill a period.
     */
    public static class PeriodBean {
        private String amount;
        private String order;

        public String getAmount() {
            return amount;
        }

        public String getOrder() {
            return order;
        }
    }
}
