/*
 * Binds the nine annotated views of RegisterShopActivity for ButterKnife and clears them again.
 * bind looks up each view by id from source through the Finder and casts it into the matching
 * target field. For the back row and the three upload buttons it also installs a
 * DebouncingOnClickListener that forwards to target.onClick, so the activity's switch on view id
 * decides what each click does. unbind nulls the same nine fields, so the activity must not touch
 * these views after unbinding.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import shop.wlxyc.com.wlxycshop.R;

public class RegisterShopActivity$$ViewBinder<T extends RegisterShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting this description, when the id is missing from the inflated
    // layout. Every id bound here must therefore exist in the activity's layout. The description
    // names both the field and the method so the error shows which binding broke.
    view = finder.findRequiredView(source, R.id.rl_btn_back, "field 'rlBtnBack' and method 'onClick'");
    target.rlBtnBack = finder.castView(view, R.id.rl_btn_back, "field 'rlBtnBack'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    target.tvTopDescText = finder.castView(view, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'etShopName'");
    target.etShopName = finder.castView(view, R.id.et_shop_name, "field 'etShopName'");
    view = finder.findRequiredView(source, R.id.et_shop_id_card, "field 'etShopIdCard'");
    target.etShopIdCard = finder.castView(view, R.id.et_shop_id_card, "field 'etShopIdCard'");
    view = finder.findRequiredView(source, R.id.iv_shop_zheng, "field 'ivShopZheng'");
    target.ivShopZheng = finder.castView(view, R.id.iv_shop_zheng, "field 'ivShopZheng'");
    // The single view variable is reused for each lookup, so the listener must be set on it before
    // it is reassigned to the next view.
    view = finder.findRequiredView(source, R.id.btn_upload_zheng, "field 'btnUploadZheng' and method 'onClick'");
    target.btnUploadZheng = finder.castView(view, R.id.btn_upload_zheng, "field 'btnUploadZheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shop_fan, "field 'ivShopFan'");
    target.ivShopFan = finder.castView(view, R.id.iv_shop_fan, "field 'ivShopFan'");
    view = finder.findRequiredView(source, R.id.btn_upload_fan, "field 'btnUploadFan' and method 'onClick'");
    target.btnUploadFan = finder.castView(view, R.id.btn_upload_fan, "field 'btnUploadFan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upload_all, "field 'btnUploadAll' and method 'onClick'");
    target.btnUploadAll = finder.castView(view, R.id.btn_upload_all, "field 'btnUploadAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.rlBtnBack = null;
    target.tvTopDescText = null;
    target.etShopName = null;
    target.etShopIdCard = null;
    target.ivShopZheng = null;
    target.btnUploadZheng = null;
    target.ivShopFan = null;
    target.btnUploadFan = null;
    target.btnUploadAll = null;
  }
}
