package shop.wlxyc.com.wlxycshop.bean;

/**
 * 商品规格
 */
public class Specification {
}
