/*
 * Wires GoodsInfoActivity's layout views to its fields for ButterKnife. bind looks up each view id
 * in the source through the Finder, casts it to the field's widget type and stores it on the
 * target. For six of the views it also installs a debouncing click listener that forwards to
 * target.onClick. unbind undoes the field assignments. bind has to run after the layout is
 * inflated, because every lookup is a required one.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import shop.wlxyc.com.wlxycshop.R;

public class GoodsInfoActivity$$ViewBinder<T extends GoodsInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if its id is absent, so a layout missing any of these ids
   * stops binding at that view. The quoted field and method names are only used in that error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_goods_dis_time, "field 'etGoodsDisTime' and method 'onClick'");
    // castView checks the found view against the field type, so et_goods_dis_time must be an
    // EditText in the layout. The same holds for every cast below.
    target.etGoodsDisTime = (EditText) finder.castView(view, R.id.et_goods_dis_time, "field 'etGoodsDisTime'");
    // The debouncing wrapper drops a rapid repeat click, so a double tap on the time field opens
    // the picker once. All six listeners share this wrapper and the same target.onClick
    // dispatcher, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid gets only a field and no listener; its contents come from the ImageAdapter the
    // activity sets later.
    view = finder.findRequiredView(source, R.id.noScrollgridview, "field 'noScrollgridview'");
    target.noScrollgridview = (GridView) finder.castView(view, R.id.noScrollgridview, "field 'noScrollgridview'");
    view = finder.findRequiredView(source, R.id.iv_goods_add_img, "field 'ivGoodsAddImg' and method 'onClick'");
    target.ivGoodsAddImg = (ImageView) finder.castView(view, R.id.iv_goods_add_img, "field 'ivGoodsAddImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_btn_back, "field 'rlBtnBack' and method 'onClick'");
    target.rlBtnBack = (RelativeLayout) finder.castView(view, R.id.rl_btn_back, "field 'rlBtnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    target.tvTopDescText = (TextView) finder.castView(view, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = (LinearLayout) finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_goods_category, "field 'tvGoodsCategory'");
    // tv_goods_category is bound as an EditText despite its tv prefix, so the layout must declare
    // it as one for this cast to pass.
    target.tvGoodsCategory = (EditText) finder.castView(view, R.id.tv_goods_category, "field 'tvGoodsCategory'");
    view = finder.findRequiredView(source, R.id.et_goods_name, "field 'etGoodsName'");
    target.etGoodsName = (EditText) finder.castView(view, R.id.et_goods_name, "field 'etGoodsName'");
    view = finder.findRequiredView(source, R.id.et_goods_market_price, "field 'etGoodsMarketPrice'");
    target.etGoodsMarketPrice = (EditText) finder.castView(view, R.id.et_goods_market_price, "field 'etGoodsMarketPrice'");
    view = finder.findRequiredView(source, R.id.et_goods_now_price, "field 'etGoodsNowPrice'");
    target.etGoodsNowPrice = (EditText) finder.castView(view, R.id.et_goods_now_price, "field 'etGoodsNowPrice'");
    view = finder.findRequiredView(source, R.id.et_goods_dis_price, "field 'etGoodsDisPrice'");
    target.etGoodsDisPrice = (EditText) finder.castView(view, R.id.et_goods_dis_price, "field 'etGoodsDisPrice'");
    view = finder.findRequiredView(source, R.id.et_limit_number, "field 'etLimitNumber'");
    target.etLimitNumber = (EditText) finder.castView(view, R.id.et_limit_number, "field 'etLimitNumber'");
    view = finder.findRequiredView(source, R.id.et_stock_number, "field 'etStockNumber'");
    target.etStockNumber = (EditText) finder.castView(view, R.id.et_stock_number, "field 'etStockNumber'");
    view = finder.findRequiredView(source, R.id.cb_immediate, "field 'cbImmediate'");
    target.cbImmediate = (CheckBox) finder.castView(view, R.id.cb_immediate, "field 'cbImmediate'");
    // xiugai gets both a field and a click handler; the activity relabels it and uses its click to
    // fetch the category list.
    view = finder.findRequiredView(source, R.id.xiugai, "field 'xiugai' and method 'onClick'");
    target.xiugai = (Button) finder.castView(view, R.id.xiugai, "field 'xiugai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_appointment, "field 'cbAppointment'");
    target.cbAppointment = (CheckBox) finder.castView(view, R.id.cb_appointment, "field 'cbAppointment'");
    view = finder.findRequiredView(source, R.id.cb_delivery, "field 'cbDelivery'");
    target.cbDelivery = (CheckBox) finder.castView(view, R.id.cb_delivery, "field 'cbDelivery'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_add_specifications, "field 'btnAddSpecifications' and method 'onClick'");
    target.btnAddSpecifications = (Button) finder.castView(view, R.id.btn_add_specifications, "field 'btnAddSpecifications'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_goods_brands, "field 'etGoodsBrands'");
    target.etGoodsBrands = (EditText) finder.castView(view, R.id.et_goods_brands, "field 'etGoodsBrands'");
    view = finder.findRequiredView(source, R.id.cb_recommend, "field 'cbRecommend'");
    target.cbRecommend = (CheckBox) finder.castView(view, R.id.cb_recommend, "field 'cbRecommend'");
    view = finder.findRequiredView(source, R.id.et_goods_info, "field 'etGoodsInfo'");
    target.etGoodsInfo = (EditText) finder.castView(view, R.id.et_goods_info, "field 'etGoodsInfo'");
    view = finder.findRequiredView(source, R.id.btn_send_goods, "field 'btnSendGoods' and method 'onClick'");
    target.btnSendGoods = (Button) finder.castView(view, R.id.btn_send_goods, "field 'btnSendGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field assigned in bind so the activity stops referencing the views. The click
   * listeners stay attached to the views themselves, so this only drops the activity's references.
   */
  @Override public void unbind(T target) {
    target.etGoodsDisTime = null;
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
