/*
 * Holds the request URL for each server call, each built by appending act and op query parameters
 * to the single base URL, so changing URL moves all of them. Constants ending in = expect the
 * caller to append a value, as ServiceFragment does with its page number and the encoded code.
 */
package shop.wlxyc.com.wlxycshop.utils;

public class Contant {

    // 域名
    public final static String URL = "https://www.store.example/shop/index.php";

    // 检测用户
    public final static String CHECK_USER = URL + "?act=store_joinin&op=checkjoinstate&json=1";

    // 店铺入驻
    public final static String REGISTER_SHOP = URL + "?act=store_joinin&op=step2&json=1";

    //登陆接口
    public final static String LOGIN = URL + "?act=login&op=login";

    // 检测手机号是否存在
    public final static String CHECK_PHONE = URL + "?act=login&op=check_phone_json&num=";

    // 退出帐号
    public final static String LOGOUT = URL + "?act=login&op=logout&json=1";
    // 获取验证码
    public final static String GET_VERIFY_CODE = URL + "?act=login&op=testPhone";

    // 出售中的商品列表
    public final static String GOODS_LIST = URL + "?act=store_goods_online&op=index&json=1&curpage=";

    // 添加商品
    public final static String SAVE_GOODS = URL + "?act=store_goods_add&op=save_goods&json=1";

    // 提现
    public final static String CASH_MONEY = URL + "?act=predeposit&op=pd_cash_add&json=1";

    // 首页（店铺数据信息的 显示）
    public final static String HOME_INFO = URL + "?act=seller_center&op=storebasicinfo";


    //出售中的商品下架
    public final static String ONLINE_GOODS_OFFLINE = URL + "?act=store_goods_online&op=drop_goods&json=1&commonid=";
    //出售中的商品删除
    public final static String ONLINE_GOODS_DELETE = URL + "?act=store_goods_online&op=goods_unshow&json=1&commonid=";
    //提现明细
    public final static String CASH_MONEY_INFO = URL + "?act=predeposit&op=pd_cash_list&json=1";
    //更换手机号
    public final static String CHANGE_NUMBER = URL + "?act=login&op=changephone";

    //订单管理
    public final static String ORDER_TOTAL = URL + "?act=store_vr_order&op=tongji";
    /**
     * Order detail request; the caller appends the order id.
     */
    public final static String ORDER_TOTAL_INFO = URL + "?act=store_vr_order&op=show_order&json=1&order_id=";
    /**
     * All orders with no state filter, paged by the appended page number; ORDER_TOTAL_COMPLETED1
     * is the identical string.
     */
    public final static String ORDER_TOTAL_ALL = URL + "?act=store_vr_order&op=index&json=1&curpage=";
    /**
     * Orders filtered to state_pay, paged by the appended page number.
     */
    public final static String ORDER_TOTAL_DETERMINED = URL + "?act=store_vr_order&op=index&json=1&state_type=state_pay&curpage=";
    /**
     * Orders filtered to state_serv. ServiceFragment appends pageIndex, so page 2 ends with
     * curpage=2.
     */
    public final static String ORDER_TOTAL_SERVICE = URL + "?act=store_vr_order&op=index&json=1&state_type=state_serv&curpage=";
    /**
     * Orders filtered to state_success, paged by the appended page number.
     */
    public final static String ORDER_TOTAL_COMPLETED = URL + "?act=store_vr_order&op=index&json=1&state_type=state_success&curpage=";
    public final static String ORDER_TOTAL_COMPLETED1 = URL + "?act=store_vr_order&op=index&json=1&curpage=";

    /**
     * Moves an order to the order_serv state; the form_submit, inajax and json flags are fixed in
     * the query, and the caller appends the order id.
     */
    public final static String ORDER_RESPONSE = URL + "?act=store_vr_order&op=change_state&state_type=order_serv&inajax=1&form_submit=ok&json=1&order_id=";

    //商家收益
    public final static String SHOUYI = URL + "?act=store_vr_order&op=shouyi";
    //店铺
    public final static String SHOP_INFO = URL + "?act=seller_center&op=storeindex";
    //店铺评论
    public final static String SHOP_INFO_COMMENT = URL + "?act=store_evaluate&op=list2&json=1&curpage=";

    /**
     * Saves a store's explanation reply to an evaluation; nothing is appended to the URL.
     */
    public final static String LEAVE_MASSAGE = URL + "?act=store_evaluate&op=explain_save";

    /**
     * Reads the store settings, which SET_SHOP_SETTING writes back.
     */
    public final static String SHOP_INFO_SETTING = URL + "?act=store_setting&op=get_store_info";

    /**
     * Exchange request used by both verification paths in ServiceFragment; the Uri-encoded code is
     * appended after vr_code=.
     */
    public final static String CODE_ORDER = URL + "?act=store_vr_order&op=exchange&form_submit=ok&vr_code=";
    //帮助反馈
    public final static String SUGGEST = URL + "?act=index&op=fankui";

    /**
     * Request for op josn_class2 under the index act, used as it stands with nothing appended.
     */
    public final static String CATEGORY = URL + "?act=index&op=josn_class2";
    //商品总数
    public final static String GOODS_NUMBER = URL + "?act=seller_center&op=statistics";
    //找回密码
    public final static String FIND_PASSWORD = URL + "?act=login&op=findMyPassword";
    //验证码
    public final static String CHANGE_NUMBER_CODE = URL + "?act=login&op=testPhone";

    /**
     * Password change request under the member_security act; nothing is appended to the URL.
     */
    public final static String CHANGE_PASSWORD = URL + "?act=member_security&op=modify_pwdJSON";

    //上传图片
    public final static String UPLOAD_IMAGE = URL + "?act=sns_album&op=swfupload";

    /**
     * Request for op usersave under the login act, with nothing appended.
     */
    public final static String REGISTER_ID = URL + "?act=login&op=usersave";

    //店铺商品分类
    public final static String SHOP_CATEGORY = URL + "?act=show_store&op=getstoregoodscates&store_id=1";

    //设置店铺内容
    public final static String SET_SHOP_SETTING = URL + "?act=store_setting&op=set_store_info";
    //编辑正在出售商品
    public final static String EDIT_GOODS = URL + "?act=store_goods_online&op=edit_goods&json=1&commonid=";
    //保存更新的出售商品
    public final static String EDIT_SAVE_GOODS = URL + "?act=store_goods_online&op=edit_save_goods&json=1";

    //查看下线商品
    public final static String OFFLINE_GOODS_LIST = URL + "?act=store_goods_offline&op=index&json=1&curpage=";
    //上架下线商品
    public final static String ACTION_ONLINE_GOODS = URL + "?act=store_goods_offline&op=goods_show&&json=1&commonid=";
}
