/*
 * Connects FindPasswordActivity's twelve view fields to the inflated layout when ButterKnife.bind
 * runs in its onCreate, and installs the click handling its @OnClick annotation asks for. bind
 * fetches each view with findRequiredView, which fails with the quoted description when an id is
 * absent, and casts it to the field type. For the four clickable views it also sets a listener
 * that forwards to target.onClick. unbind nulls every field but leaves the listeners attached to
 * the views.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import shop.wlxyc.com.wlxycshop.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and onClick because this view serves both, so a missing
    // id reports both uses in the error.
    view = finder.findRequiredView(source, R.id.rl_btn_back, "field 'rlBtnBack' and method 'onClick'");
    target.rlBtnBack = finder.castView(view, R.id.rl_btn_back, "field 'rlBtnBack'");
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts after an
    // accepted click has run. p0 is the clicked view, and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    target.tvTopDescText = finder.castView(view, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    view = finder.findRequiredView(source, R.id.add_goods, "field 'addGoods'");
    target.addGoods = finder.castView(view, R.id.add_goods, "field 'addGoods'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.et_login_username, "field 'etLoginUsername'");
    target.etLoginUsername = finder.castView(view, R.id.et_login_username, "field 'etLoginUsername'");
    view = finder.findRequiredView(source, R.id.edit_register_code, "field 'editRegisterCode'");
    target.editRegisterCode = finder.castView(view, R.id.edit_register_code, "field 'editRegisterCode'");
    // The same forwarding is used for the verification-code button, which is the view that
    // CountDownTimerUtils later drives.
    view = finder.findRequiredView(source, R.id.btn_verify_code, "field 'btnVerifyCode' and method 'onClick'");
    target.btnVerifyCode = finder.castView(view, R.id.btn_verify_code, "field 'btnVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_login_password, "field 'etLoginPassword'");
    target.etLoginPassword = finder.castView(view, R.id.et_login_password, "field 'etLoginPassword'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.checkbox_register, "field 'checkboxRegister'");
    target.checkboxRegister = finder.castView(view, R.id.checkbox_register, "field 'checkboxRegister'");
    // register_text and btn_register reach the same onClick as the other two clickable views; the
    // switch there tells them apart by id.
    view = finder.findRequiredView(source, R.id.register_text, "field 'registerText' and method 'onClick'");
    target.registerText = finder.castView(view, R.id.register_text, "field 'registerText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the twelve fields in the same order bind set them; the click listeners stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.rlBtnBack = null;
    target.tvTopDescText = null;
    target.addGoods = null;
    target.titleBar = null;
    target.etLoginUsername = null;
    target.editRegisterCode = null;
    target.btnVerifyCode = null;
    target.etLoginPassword = null;
    target.linearLayout = null;
    target.checkboxRegister = null;
    target.registerText = null;
    target.btnRegister = null;
  }
}
