/*
 * Goods counts, total, online and offline, each kept as a string; parse them before doing
 * arithmetic.
 */
package shop.wlxyc.com.wlxycshop.bean;

/**
 * 商品数量统计
 */
public class GoodsTotal {
    private String goodscount;
    private String online;
    private String offline;

    public String getGoodscount() {
        return goodscount;
    }

    public String getOnline() {
        return online;
    }

    public String getOffline() {
        return offline;
    }
}
