/*
 * Looks up each view that a goods-list row's holder needs by resource id, casts it to the type of
 * the matching holder field and stores it there, then clears those same fields on unbind. bind and
 * unbind touch the same eleven fields of the holder passed in. ButterKnife.bind called on a
 * GoodsListAdapter.ViewHolder is what reaches bind.
 */
package shop.wlxyc.com.wlxycshop.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import shop.wlxyc.com.wlxycshop.R;

/**
 * T is any GoodsListAdapter.ViewHolder. The writes below can reach its package-private fields
 * because both classes live in the adapter package.
 */
public class GoodsListAdapter$ViewHolder$$ViewBinder<T extends GoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view. findRequiredView throws if an id is missing from the inflated
   * layout, and castView throws if the view is not the expected class; each puts the field name in
   * its message. A layout change therefore fails here, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_goods_id, "field 'tvGoodsId'");
    target.tvGoodsId = (TextView) finder.castView(view, R.id.tv_goods_id, "field 'tvGoodsId'");
    view = (View) finder.findRequiredView(source, R.id.checkbox_goods, "field 'checkboxGoods'");
    target.checkboxGoods = (CheckBox) finder.castView(view, R.id.checkbox_goods, "field 'checkboxGoods'");
    view = (View) finder.findRequiredView(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'");
    target.ivGoodsLogo = (ImageView) finder.castView(view, R.id.iv_goods_logo, "field 'ivGoodsLogo'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'");
    target.tvGoodsDesc = (TextView) finder.castView(view, R.id.tv_goods_desc, "field 'tvGoodsDesc'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (TextView) finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_sale_num, "field 'tvGoodsSaleNum'");
    target.tvGoodsSaleNum = (TextView) finder.castView(view, R.id.tv_goods_sale_num, "field 'tvGoodsSaleNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_inventory_num, "field 'tvGoodsInventoryNum'");
    target.tvGoodsInventoryNum = (TextView) finder.castView(view, R.id.tv_goods_inventory_num, "field 'tvGoodsInventoryNum'");
    view = (View) finder.findRequiredView(source, R.id.btn_goods_modification, "field 'btnGoodsModification'");
    target.btnGoodsModification = (TextView) finder.castView(view, R.id.btn_goods_modification, "field 'btnGoodsModification'");
    view = (View) finder.findRequiredView(source, R.id.btn_goods_delete, "field 'btnGoodsDelete'");
    target.btnGoodsDelete = (TextView) finder.castView(view, R.id.btn_goods_delete, "field 'btnGoodsDelete'");
    view = (View) finder.findRequiredView(source, R.id.lin_goods_store, "field 'lin_goods_store'");
    target.lin_goods_store = (LinearLayout) finder.castView(view, R.id.lin_goods_store, "field 'lin_goods_store'");
    // tvGoodsLimitNum comes last, matching the holder's field order. The order has no effect on
    // the result, since each id is looked up on its own.
    view = (View) finder.findRequiredView(source, R.id.tv_goods_limit_num, "field 'tvGoodsLimitNum'");
    target.tvGoodsLimitNum = (TextView) finder.castView(view, R.id.tv_goods_limit_num, "field 'tvGoodsLimitNum'");
  }

  /**
   * Drops every view reference that bind set, so the holder no longer keeps the row's views
   * reachable. After this, any code reading these holder fields gets null.
   */
  @Override public void unbind(T target) {
    target.tvGoodsId = null;
    target.checkboxGoods = null;
    target.ivGoodsLogo = null;
    target.tvGoodsDesc = null;
    target.tvGoodsPrice = null;
    target.tvGoodsSaleNum = null;
    target.tvGoodsInventoryNum = null;
    target.btnGoodsModification = null;
    target.btnGoodsDelete = null;
    target.lin_goods_store = null;
    target.tvGoodsLimitNum = null;
  }
}
