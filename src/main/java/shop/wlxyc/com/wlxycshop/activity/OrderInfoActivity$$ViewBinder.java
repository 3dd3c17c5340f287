/*
 * Wires the order-detail activity's widget fields to the views of its inflated layout, and clears
 * them again. bind looks up each view by resource id through the finder against the given source,
 * casts it to the field's declared type and assigns it to the target. unbind sets the same twenty
 * fields back to null. bind needs the layout already in place on the source, because every lookup
 * is a required one.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.view.RatingBar;

/**
 * The type parameter is bounded by OrderInfoActivity so the binder can assign that activity's
 * package-private fields directly, without reflection.
 */
public class OrderInfoActivity$$ViewBinder<T extends shop.wlxyc.com.wlxycshop.activity.OrderInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fails with an exception if the id is absent from
   * the source, and castView fails if the found view is not of the field's type. The quoted
   * description, such as "field 'rlBtnBack'", is the text that names the field in either error
   * message. The layout must therefore hold all twenty ids with matching view types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from the find step to
    // the cast step.
    View view;
    view = finder.findRequiredView(source, R.id.rl_btn_back, "field 'rlBtnBack'");
    target.rlBtnBack = (RelativeLayout) finder.castView(view, R.id.rl_btn_back, "field 'rlBtnBack'");
    view = finder.findRequiredView(source, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    target.tvTopDescText = (TextView) finder.castView(view, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = (LinearLayout) finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_order_shop_name, "field 'tvOrderShopName'");
    target.tvOrderShopName = (TextView) finder.castView(view, R.id.tv_order_shop_name, "field 'tvOrderShopName'");
    view = finder.findRequiredView(source, R.id.tv_order_user_name, "field 'tvOrderUserName'");
    target.tvOrderUserName = (TextView) finder.castView(view, R.id.tv_order_user_name, "field 'tvOrderUserName'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = (TextView) finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_service, "field 'tvOrderService'");
    target.tvOrderService = (TextView) finder.castView(view, R.id.tv_order_service, "field 'tvOrderService'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = (TextView) finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = (TextView) finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    // The cast is to the app's own RatingBar class from the view package, not
    // android.widget.RatingBar, so the layout element under this id must be that custom class.
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = (RatingBar) finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.et_mag_to_user, "field 'etMagToUser'");
    target.etMagToUser = (EditText) finder.castView(view, R.id.et_mag_to_user, "field 'etMagToUser'");
    view = finder.findRequiredView(source, R.id.btn_huifu, "field 'btnHuiFu'");
    target.btnHuiFu = (Button) finder.castView(view, R.id.btn_huifu, "field 'btnHuiFu'");
    view = finder.findRequiredView(source, R.id.btn_order_send, "field 'btnOrderSend'");
    target.btnOrderSend = (Button) finder.castView(view, R.id.btn_order_send, "field 'btnOrderSend'");
    view = finder.findRequiredView(source, R.id.tv_order_star_num, "field 'tvOrderStarNum'");
    target.tvOrderStarNum = (TextView) finder.castView(view, R.id.tv_order_star_num, "field 'tvOrderStarNum'");
    view = finder.findRequiredView(source, R.id.linearLayout_text, "field 'linearLayoutText'");
    target.linearLayoutText = (LinearLayout) finder.castView(view, R.id.linearLayout_text, "field 'linearLayoutText'");
    view = finder.findRequiredView(source, R.id.tv_shoper_msg, "field 'tvShoperMsg'");
    target.tvShoperMsg = (TextView) finder.castView(view, R.id.tv_shoper_msg, "field 'tvShoperMsg'");
    view = finder.findRequiredView(source, R.id.linearLayout3, "field 'linearLayout3'");
    target.linearLayout3 = (LinearLayout) finder.castView(view, R.id.linearLayout3, "field 'linearLayout3'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = (ImageView) finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.tv_user_comment, "field 'tvUserComment'");
    target.tvUserComment = (TextView) finder.castView(view, R.id.tv_user_comment, "field 'tvUserComment'");
    // The grid is the only collection view bound here; the activity later gives it an image
    // adapter.
    view = finder.findRequiredView(source, R.id.noScrollgridview, "field 'noScrollgridview'");
    target.noScrollgridview = (GridView) finder.castView(view, R.id.noScrollgridview, "field 'noScrollgridview'");
  }

  /**
   * Only the field references are cleared; listeners set on these views are not touched here. Any
   * code that reads the fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.rlBtnBack = null;
    target.tvTopDescText = null;
    target.titleBar = null;
    target.tvOrderShopName = null;
    target.tvOrderUserName = null;
    target.tvOrderNumber = null;
    target.tvOrderService = null;
    target.tvOrderTime = null;
    target.tvOrderStatus = null;
    target.ratingbar = null;
    target.etMagToUser = null;
    target.btnHuiFu = null;
    target.btnOrderSend = null;
    target.tvOrderStarNum = null;
    target.linearLayoutText = null;
    target.tvShoperMsg = null;
    target.linearLayout3 = null;
    target.line = null;
    target.tvUserComment = null;
    target.noScrollgridview = null;
  }
}
