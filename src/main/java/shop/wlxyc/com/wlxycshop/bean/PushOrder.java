/*
 * Holds one pushed new order as a Serializable bean: private fields, each with a getter and a
 * setter, and no other logic. Every field, including amounts, times, counts and states, is a
 * String, so nothing is parsed or checked when a value is set and any conversion is left to the
 * caller. A blank line splits the fields into two groups, but both groups are handled the same
 * way.
 */
package shop.wlxyc.com.wlxycshop.bean;

import java.io.Serializable;

/**
 * 新订单推送实体类
 */
public class PushOrder implements Serializable {

    /**
     * 推送的单个新订单
     */
    private static final long serialVersionUID = 6349527770820367439L;
    /**
     * Ids and serial numbers are text, so compare them with equals rather than ==, since == tests
     * String object identity.
     */
    private String order_id;
    private String order_sn;
    private String pay_sn;
    private String store_id;
    private String store_name;
    private String buyer_id;
    private String buyer_name;
    private String buyer_phone;
    /**
     * Times are stored as received. Convert them before comparing or sorting, because text order
     * matches numeric order only for equal-width values: "9" sorts after "10" as text.
     */
    private String add_time;
    private String payment_code;
    private String payment_time;
    /**
     * The field name is used as it stands, and getFinnshed_time and setFinnshed_time share its
     * spelling, so renaming means changing all three.
     */
    private String finnshed_time;
    /**
     * Amounts are text; parse them before arithmetic, for example new BigDecimal("12.50"). Parsing
     * null throws NullPointerException and parsing "" throws NumberFormatException, so check for
     * both first.
     */
    private String order_amount;
    private String rcb_amount;
    private String pd_amount;
    /**
     * State values are compared as strings with equals unless the caller parses them first.
     */
    private String evaluation_state;
    private String order_state;
    private String refund_state;
    private String refund_amount;
    private String buyer_msg;
    /**
     * The commission rate is also text and needs the same parsing, with the same null and empty
     * checks, before use in a calculation.
     */
    private String commis_rate;
    private String trade_no;
    private String gc_id;
    private String order_from;
    private String payment_name;

    /**
     * This group adds goods, lifecycle and virtual-order fields under the same String-only rule.
     */
    private String goods_name;
    private String goods_id;
    /**
     * A line total needs both goods_num and goods_price parsed: "2" and "9.90" give 2 × 9.90 =
     * 19.80.
     */
    private String goods_num;
    private String goods_image;
    private String goods_price;
    private String delete_state;
    private String evaluation_time;
    private String use_state;
    private String vr_indate;
    private String vr_send_times;
    /**
     * father_order and sub_order are plain strings; this class holds no link between order
     * objects.
     */
    private String father_order;
    private String order_type;
    private String vr_invalid_refund;
    private String promotions_id;
    private String sub_order;
    private String gc_name;
    private String close_time;
    private String subject;
    private String close_reason;
    private String api_pay_amount;
    private String order_promotion_type;

    /**
     * Accessors are not in field order, so find them by name rather than by position.
     */
    public String getBuyer_name() {
        return buyer_name;
    }

    /**
     * Setters assign the argument directly with no trimming or null check; a getter returns
     * exactly what was set, null included.
     */
    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public String getVr_invalid_refund() {
        return vr_invalid_refund;
    }

    public void setVr_invalid_refund(String vr_invalid_refund) {
        this.vr_invalid_refund = vr_invalid_refund;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public String getSub_order() {
        return sub_order;
    }

    public void setSub_order(String sub_order) {
        this.sub_order = sub_order;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getClose_time() {
        return close_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public String getGc_id() {
        return gc_id;
    }

    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getFather_order() {
        return father_order;
    }

    public void setFather_order(String father_order) {
        this.father_order = father_order;
    }

    public String getBuyer_msg() {
        return buyer_msg;
    }

    public void setBuyer_msg(String buyer_msg) {
        this.buyer_msg = buyer_msg;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getRefund_state() {
        return refund_state;
    }

    public void setRefund_state(String refund_state) {
        this.refund_state = refund_state;
    }

    public String getOrder_promotion_type() {
        return order_promotion_type;
    }

    public void setOrder_promotion_type(String order_promotion_type) {
        this.order_promotion_type = order_promotion_type;
    }

    public String getGc_name() {
        return gc_name;
    }

    public void setGc_name(String gc_name) {
        this.gc_name = gc_name;
    }

    public String getOrder_from() {
        return order_from;
    }

    public void setOrder_from(String order_from) {
        this.order_from = order_from;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPromotions_id() {
        return promotions_id;
    }

    public void setPromotions_id(String promotions_id) {
        this.promotions_id = promotions_id;
    }

    public String getEvaluation_time() {
        return evaluation_time;
    }

    public void setEvaluation_time(String evaluation_time) {
        this.evaluation_time = evaluation_time;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getVr_indate() {
        return vr_indate;
    }

    public void setVr_indate(String vr_indate) {
        this.vr_indate = vr_indate;
    }

    public String getDelete_state() {
        return delete_state;
    }

    public void setDelete_state(String delete_state) {
        this.delete_state = delete_state;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getFinnshed_time() {
        return finnshed_time;
    }

    public void setFinnshed_time(String finnshed_time) {
        this.finnshed_time = finnshed_time;
    }

    public String getVr_send_times() {
        return vr_send_times;
    }

    public void setVr_send_times(String vr_send_times) {
        this.vr_send_times = vr_send_times;
    }

    public String getPd_amount() {
        return pd_amount;
    }

    public void setPd_amount(String pd_amount) {
        this.pd_amount = pd_amount;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public String getClose_reason() {
        return close_reason;
    }

    public void setClose_reason(String close_reason) {
        this.close_reason = close_reason;
    }

    public String getCommis_rate() {
        return commis_rate;
    }

    public void setCommis_rate(String commis_rate) {
        this.commis_rate = commis_rate;
    }

    public String getRcb_amount() {
        return rcb_amount;
    }

    public void setRcb_amount(String rcb_amount) {
        this.rcb_amount = rcb_amount;
    }

    /**
     * This amount is read like the others and must be parsed before it is summed or compared.
     */
    public String getApi_pay_amount() {
        return api_pay_amount;
    }

    public void setApi_pay_amount(String api_pay_amount) {
        this.api_pay_amount = api_pay_amount;
    }

    /**
     * Kept as text, which keeps leading zeros that a numeric type would drop.
     */
    public String getBuyer_phone() {
        return buyer_phone;
    }

    public void setBuyer_phone(String buyer_phone) {
        this.buyer_phone = buyer_phone;
    }

    public String getEvaluation_state() {
        return evaluation_state;
    }

    public void setEvaluation_state(String evaluation_state) {
        this.evaluation_state = evaluation_state;
    }

    public String getUse_state() {
        return use_state;
    }

    public void setUse_state(String use_state) {
        this.use_state = use_state;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    /**
     * The last setter; like the rest, it returns nothing and does not validate its argument.
     */
    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }
}
