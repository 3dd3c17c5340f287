/*
 * Binds the views of a RegisterShopInfoActivity to its ten view fields and sends clicks on four of
 * them to the activity's single onClick. bind finds each required view by id in the source and
 * casts it to the field's type. Before moving on, it attaches a DebouncingOnClickListener to the
 * back layout, the area field, the icon-upload button and the submit button. unbind sets the same
 * ten fields back to null, so unbind only makes sense after a bind on the same target.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import shop.wlxyc.com.wlxycshop.R;

public class RegisterShopInfoActivity$$ViewBinder<T extends RegisterShopInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method, and ButterKnife uses it in the error
    // it raises when the id is not found in the source.
    view = finder.findRequiredView(source, R.id.rl_btn_back, "field 'rlBtnBack' and method 'onClick'");
    target.rlBtnBack = finder.castView(view, R.id.rl_btn_back, "field 'rlBtnBack'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap gives one onClick call on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    target.tvTopDescText = finder.castView(view, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'etShopName'");
    target.etShopName = finder.castView(view, R.id.et_shop_name, "field 'etShopName'");
    // The area EditText gets a click listener as well, so tapping it opens the address picker
    // through onClick instead of only taking typed text.
    view = finder.findRequiredView(source, R.id.et_shop_area, "field 'etShopArea' and method 'onClick'");
    target.etShopArea = finder.castView(view, R.id.et_shop_area, "field 'etShopArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_shop_address, "field 'etShopAddress'");
    target.etShopAddress = finder.castView(view, R.id.et_shop_address, "field 'etShopAddress'");
    view = finder.findRequiredView(source, R.id.et_shop_phone, "field 'etShopPhone'");
    target.etShopPhone = finder.castView(view, R.id.et_shop_phone, "field 'etShopPhone'");
    view = finder.findRequiredView(source, R.id.icon_busniness, "field 'iconBusniness'");
    target.iconBusniness = finder.castView(view, R.id.icon_busniness, "field 'iconBusniness'");
    view = finder.findRequiredView(source, R.id.btn_upload_icon, "field 'btnUploadIcon' and method 'onClick'");
    target.btnUploadIcon = finder.castView(view, R.id.btn_upload_icon, "field 'btnUploadIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onClick'");
    target.btnUpload = finder.castView(view, R.id.btn_upload, "field 'btnUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // unbind clears only the fields; the listeners set in bind stay on the views.
    target.rlBtnBack = null;
    target.tvTopDescText = null;
    target.titleBar = null;
    target.etShopName = null;
    target.etShopArea = null;
    target.etShopAddress = null;
    target.etShopPhone = null;
    target.iconBusniness = null;
    target.btnUploadIcon = null;
    target.btnUpload = null;
  }
}
