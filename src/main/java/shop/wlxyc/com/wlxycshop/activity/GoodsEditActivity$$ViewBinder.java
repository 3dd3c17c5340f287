/*
 * Generated ButterKnife binder for GoodsEditActivity. bind looks up every annotated view in the
 * given source, casts it into the matching field of the target activity, and for six of them
 * installs a click listener that forwards to the activity's single onClick handler. unbind clears
 * the same fields back to null so the activity stops holding view references. bind must run after
 * the layout is inflated, because every lookup is required and fails if the id is missing.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import shop.wlxyc.com.wlxycshop.R;

/**
 * Type parameter T lets the same binder serve GoodsEditActivity or any subclass, since it only
 * touches fields and onClick declared there.
 */
public class GoodsEditActivity$$ViewBinder<T extends shop.wlxyc.com.wlxycshop.activity.GoodsEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reuses one local view variable for each lookup in turn. The quoted text passed to each call
   * names the field and, where present, the method; ButterKnife puts it in the error it raises
   * when a view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null, so any id missing from the inflated
    // layout stops binding here rather than leaving a null field for later code.
    view = finder.findRequiredView(source, R.id.et_goods_dis_time, "field 'etGoodsDisTime' and method 'onClick'");
    // castView converts the found View to the field's declared type (EditText here). A view of an
    // incompatible type fails at this point with the quoted field name in the message.
    target.etGoodsDisTime = finder.castView(view, R.id.et_goods_dis_time, "field 'etGoodsDisTime'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a double
    // tap on the date field opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // Every click handler in this binder passes the clicked view to the same target.onClick,
        // which chooses the action by the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shuxian1, "field 'shuxian1'");
    target.shuxian1 = finder.castView(view, R.id.shuxian1, "field 'shuxian1'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.shuxian, "field 'shuxian'");
    target.shuxian = finder.castView(view, R.id.shuxian, "field 'shuxian'");
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
    view = finder.findRequiredView(source, R.id.noScrollgridview, "field 'noScrollgridview'");
    target.noScrollgridview = finder.castView(view, R.id.noScrollgridview, "field 'noScrollgridview'");
    // The add-image button is bound both as a field and as a click source; its clicks open the
    // multi-image gallery through onClick.
    view = finder.findRequiredView(source, R.id.iv_goods_add_img, "field 'ivGoodsAddImg' and method 'onClick'");
    target.ivGoodsAddImg = finder.castView(view, R.id.iv_goods_add_img, "field 'ivGoodsAddImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The back area in the title bar also forwards to onClick, where its id finishes the activity.
    view = finder.findRequiredView(source, R.id.rl_btn_back, "field 'rlBtnBack' and method 'onClick'");
    target.rlBtnBack = finder.castView(view, R.id.rl_btn_back, "field 'rlBtnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    target.tvTopDescText = finder.castView(view, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_goods_category, "field 'tvGoodsCategory'");
    target.tvGoodsCategory = finder.castView(view, R.id.tv_goods_category, "field 'tvGoodsCategory'");
    view = finder.findRequiredView(source, R.id.et_goods_name, "field 'etGoodsName'");
    target.etGoodsName = finder.castView(view, R.id.et_goods_name, "field 'etGoodsName'");
    view = finder.findRequiredView(source, R.id.et_goods_market_price, "field 'etGoodsMarketPrice'");
    target.etGoodsMarketPrice = finder.castView(view, R.id.et_goods_market_price, "field 'etGoodsMarketPrice'");
    view = finder.findRequiredView(source, R.id.et_goods_now_price, "field 'etGoodsNowPrice'");
    target.etGoodsNowPrice = finder.castView(view, R.id.et_goods_now_price, "field 'etGoodsNowPrice'");
    view = finder.findRequiredView(source, R.id.et_goods_dis_price, "field 'etGoodsDisPrice'");
    target.etGoodsDisPrice = finder.castView(view, R.id.et_goods_dis_price, "field 'etGoodsDisPrice'");
    view = finder.findRequiredView(source, R.id.et_limit_number, "field 'etLimitNumber'");
    target.etLimitNumber = finder.castView(view, R.id.et_limit_number, "field 'etLimitNumber'");
    view = finder.findRequiredView(source, R.id.et_stock_number, "field 'etStockNumber'");
    target.etStockNumber = finder.castView(view, R.id.et_stock_number, "field 'etStockNumber'");
    view = finder.findRequiredView(source, R.id.cb_immediate, "field 'cbImmediate'");
    target.cbImmediate = finder.castView(view, R.id.cb_immediate, "field 'cbImmediate'");
    // Clicks here reach onClick, which starts the category fetch and the two-step category popups.
    view = finder.findRequiredView(source, R.id.xiugai, "field 'xiugai' and method 'onClick'");
    target.xiugai = finder.castView(view, R.id.xiugai, "field 'xiugai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_appointment, "field 'cbAppointment'");
    target.cbAppointment = finder.castView(view, R.id.cb_appointment, "field 'cbAppointment'");
    view = finder.findRequiredView(source, R.id.cb_delivery, "field 'cbDelivery'");
    target.cbDelivery = finder.castView(view, R.id.cb_delivery, "field 'cbDelivery'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // Clicks on this button also go to onClick; only ids with a case in its switch cause an action
    // there.
    view = finder.findRequiredView(source, R.id.btn_add_specifications, "field 'btnAddSpecifications' and method 'onClick'");
    target.btnAddSpecifications = finder.castView(view, R.id.btn_add_specifications, "field 'btnAddSpecifications'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_goods_brands, "field 'etGoodsBrands'");
    target.etGoodsBrands = finder.castView(view, R.id.et_goods_brands, "field 'etGoodsBrands'");
    view = finder.findRequiredView(source, R.id.cb_recommend, "field 'cbRecommend'");
    target.cbRecommend = finder.castView(view, R.id.cb_recommend, "field 'cbRecommend'");
    view = finder.findRequiredView(source, R.id.et_goods_info, "field 'etGoodsInfo'");
    target.etGoodsInfo = finder.castView(view, R.id.et_goods_info, "field 'etGoodsInfo'");
    // The submit button's clicks go to onClick, which checks the image list and posts the edited
    // goods form.
    view = finder.findRequiredView(source, R.id.btn_send_goods, "field 'btnSendGoods' and method 'onClick'");
    target.btnSendGoods = finder.castView(view, R.id.btn_send_goods, "field 'btnSendGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each field that bind filled. The views and their click listeners are left as they are;
   * only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.etGoodsDisTime = null;
    target.shuxian1 = null;
    target.text1 = null;
    target.shuxian = null;
    target.text3 = null;
    target.noScrollgridview = null;
    target.ivGoodsAddImg = null;
    target.rlBtnBack = null;
    target.tvTopDescText = null;
    target.titleBar = null;
    target.tvGoodsCategory = null;
    target.etGoodsName = null;
    target.etGoodsMarketPrice = null;
    target.etGoodsNowPrice = null;
    target.etGoodsDisPrice = null;
    target.etLimitNumber = null;
    target.etStockNumber = null;
    target.cbImmediate = null;
    target.xiugai = null;
    target.cbAppointment = null;
    target.cbDelivery = null;
    target.listView = null;
    target.btnAddSpecifications = null;
    target.etGoodsBrands = null;
    target.cbRecommend = null;
    target.etGoodsInfo = null;
    target.btnSendGoods = null;
  }
}
