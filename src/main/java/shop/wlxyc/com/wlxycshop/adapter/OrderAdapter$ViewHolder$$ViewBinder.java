/*
 * Looks up the twelve views of an order row by resource id, casts each one to the type of the
 * matching OrderAdapter.ViewHolder field and stores it there. On unbind it sets those same twelve
 * fields back to null. It is reached through ButterKnife.bind in the holder's constructor, so it
 * runs once for each newly inflated row.
 */
package shop.wlxyc.com.wlxycshop.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import shop.wlxyc.com.wlxycshop.R;

/**
 * T covers any OrderAdapter.ViewHolder. The holder's fields are package-private, which is what
 * lets this class, in the same package, assign them.
 */
public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row. A missing id makes findRequiredView throw, and a view of another
   * class makes castView throw, both with the field name in the message. Fields assigned before a
   * failing lookup stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = (TextView) finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_state_text, "field 'tvStateText'");
    target.tvStateText = (TextView) finder.castView(view, R.id.tv_state_text, "field 'tvStateText'");
    view = (View) finder.findRequiredView(source, R.id.iv_order_icon, "field 'ivOrderIcon'");
    target.ivOrderIcon = (ImageView) finder.castView(view, R.id.iv_order_icon, "field 'ivOrderIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_desc, "field 'tvOrderDesc'");
    target.tvOrderDesc = (TextView) finder.castView(view, R.id.tv_order_desc, "field 'tvOrderDesc'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_unit_price, "field 'tvOrderUnitPrice'");
    target.tvOrderUnitPrice = (TextView) finder.castView(view, R.id.tv_order_unit_price, "field 'tvOrderUnitPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = (TextView) finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_goods_price, "field 'tvOrderGoodsPrice'");
    target.tvOrderGoodsPrice = (TextView) finder.castView(view, R.id.tv_order_goods_price, "field 'tvOrderGoodsPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_service_price, "field 'tvOrderServicePrice'");
    target.tvOrderServicePrice = (TextView) finder.castView(view, R.id.tv_order_service_price, "field 'tvOrderServicePrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'");
    target.tvOrderTotalPrice = (TextView) finder.castView(view, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'");
    // The three order buttons are cast to Button, so the layout must declare a Button, or a
    // subclass of it, at each of these ids.
    view = (View) finder.findRequiredView(source, R.id.btn_order_one, "field 'btnOrderOne'");
    target.btnOrderOne = (Button) finder.castView(view, R.id.btn_order_one, "field 'btnOrderOne'");
    view = (View) finder.findRequiredView(source, R.id.btn_order_two, "field 'btnOrderTwo'");
    target.btnOrderTwo = (Button) finder.castView(view, R.id.btn_order_two, "field 'btnOrderTwo'");
    view = (View) finder.findRequiredView(source, R.id.btn_order_three, "field 'btnOrderThree'");
    target.btnOrderThree = (Button) finder.castView(view, R.id.btn_order_three, "field 'btnOrderThree'");
  }

  /**
   * Clears every reference that bind assigned, in the same order, so the holder no longer keeps
   * the row's views reachable.
   */
  @Override public void unbind(T target) {
    target.tvOrderTime = null;
    target.tvStateText = null;
    target.ivOrderIcon = null;
    target.tvOrderDesc = null;
    target.tvOrderUnitPrice = null;
    target.tvOrderNumber = null;
    target.tvOrderGoodsPrice = null;
    target.tvOrderServicePrice = null;
    target.tvOrderTotalPrice = null;
    target.btnOrderOne = null;
    target.btnOrderTwo = null;
    target.btnOrderThree = null;
  }
}
