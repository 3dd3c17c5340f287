package shop.wlxyc.com.wlxycshop.adapter;

/**
 * 商品规格列表
 */
public class SpecificationAdapter {
}
