/*
 * Wires the ShopSetActivity layout to the activity. bind looks up eighteen views by id and casts
 * each into the matching field of the target. For ten of them it also installs a debouncing click
 * listener that forwards to the activity's single onClick switch. unbind later nulls the same
 * eighteen fields; the listeners stay on the views. bind must run before any code reads those
 * fields, which the activity ensures by calling ButterKnife.bind first in onCreate.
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
import butterknife.internal.DebouncingOnClickListener;

import shop.wlxyc.com.wlxycshop.R;

/**
 * The bound T lets one binder serve ShopSetActivity and any subclass. It can assign the fields
 * directly because they are package-private in the same package.
 */
public class ShopSetActivity$$ViewBinder<T extends ShopSetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the quoted field when the id is missing from the
   * source. A layout that drops any of these ids therefore fails at bind time, not later with a
   * null field. The quoted description is used only in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same View is stored in the field and given a listener. The local view is reassigned at
    // each lookup, so each listener must be set before the following findRequiredView.
    view = finder.findRequiredView(source, R.id.rl_btn_back, "field 'rlBtnBack' and method 'onClick'");
    target.rlBtnBack = (RelativeLayout) finder.castView(view, R.id.rl_btn_back, "field 'rlBtnBack'");
    // DebouncingOnClickListener drops a click that follows another too closely, then calls
    // doClick. Every listener here goes to target.onClick, which tells the views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    target.tvTopDescText = (TextView) finder.castView(view, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = (LinearLayout) finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.noScrollgridview, "field 'noScrollgridview'");
    target.noScrollgridview = (GridView) finder.castView(view, R.id.noScrollgridview, "field 'noScrollgridview'");
    view = finder.findRequiredView(source, R.id.iv_goods_add_img, "field 'ivGoodsAddImg' and method 'onClick'");
    target.ivGoodsAddImg = (ImageView) finder.castView(view, R.id.iv_goods_add_img, "field 'ivGoodsAddImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_shop_area is cast to TextView, not EditText, to match the activity's field type. Changing
    // one without the other makes the cast fail at bind time.
    view = finder.findRequiredView(source, R.id.et_shop_area, "field 'etShopArea'");
    target.etShopArea = (TextView) finder.castView(view, R.id.et_shop_area, "field 'etShopArea'");
    view = finder.findRequiredView(source, R.id.et_shop_address, "field 'etShopAddress'");
    target.etShopAddress = (EditText) finder.castView(view, R.id.et_shop_address, "field 'etShopAddress'");
    view = finder.findRequiredView(source, R.id.et_shop_telephone, "field 'etShopTelephone'");
    target.etShopTelephone = (EditText) finder.castView(view, R.id.et_shop_telephone, "field 'etShopTelephone'");
    // The two time fields are TextViews that open time pickers when clicked; they do not take
    // typed input.
    view = finder.findRequiredView(source, R.id.et_shop_time_start, "field 'etShopTimeStart' and method 'onClick'");
    target.etShopTimeStart = (TextView) finder.castView(view, R.id.et_shop_time_start, "field 'etShopTimeStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_shop_time_end, "field 'etShopTimeEnd' and method 'onClick'");
    target.etShopTimeEnd = (TextView) finder.castView(view, R.id.et_shop_time_end, "field 'etShopTimeEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'tvShopPhone'");
    target.tvShopPhone = (TextView) finder.castView(view, R.id.tv_shop_phone, "field 'tvShopPhone'");
    // The change-phone button and the three settings rows below it all route to the same onClick
    // switch as the back and save buttons.
    view = finder.findRequiredView(source, R.id.btn_change_phone, "field 'btnChangePhone' and method 'onClick'");
    target.btnChangePhone = (Button) finder.castView(view, R.id.btn_change_phone, "field 'btnChangePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_change_password, "field 'linChangePassword' and method 'onClick'");
    target.linChangePassword = (LinearLayout) finder.castView(view, R.id.lin_change_password, "field 'linChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_suggestion, "field 'linSuggestion' and method 'onClick'");
    target.linSuggestion = (LinearLayout) finder.castView(view, R.id.lin_suggestion, "field 'linSuggestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contant_company, "field 'tvContantCompany'");
    target.tvContantCompany = (TextView) finder.castView(view, R.id.tv_contant_company, "field 'tvContantCompany'");
    view = finder.findRequiredView(source, R.id.lin_about_us, "field 'linAboutUs' and method 'onClick'");
    target.linAboutUs = (LinearLayout) finder.castView(view, R.id.lin_about_us, "field 'linAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = (Button) finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = (Button) finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets the same eighteen fields to null. It does not remove the click listeners, so a view still
   * referenced elsewhere keeps calling onClick on the target.
   */
  @Override public void unbind(T target) {
    target.rlBtnBack = null;
    target.tvTopDescText = null;
    target.titleBar = null;
    target.noScrollgridview = null;
    target.ivGoodsAddImg = null;
    target.etShopArea = null;
    target.etShopAddress = null;
    target.etShopTelephone = null;
    target.etShopTimeStart = null;
    target.etShopTimeEnd = null;
    target.tvShopPhone = null;
    target.btnChangePhone = null;
    target.linChangePassword = null;
    target.linSuggestion = null;
    target.tvContantCompany = null;
    target.linAboutUs = null;
    target.btnLogout = null;
    target.btnSave = null;
  }
}
