/*
 * Looks up each view of the register screen in the source by id, casts it into the matching
 * RegisterActivity field, and routes clicks on three of them (verify-code button, terms text,
 * register button) to the target's single onClick. bind has to run before the activity reads any
 * of these fields, and unbind clears every field that bind filled so the activity stops holding
 * the views.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import shop.wlxyc.com.wlxycshop.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so a layout missing
    // any of these ids stops binding at that point; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.login_log, "field 'loginLog'");
    target.loginLog = finder.castView(view, R.id.login_log, "field 'loginLog'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.et_login_username, "field 'etLoginUsername'");
    target.etLoginUsername = finder.castView(view, R.id.et_login_username, "field 'etLoginUsername'");
    view = finder.findRequiredView(source, R.id.btn_verify_code, "field 'btnVerifyCode' and method 'onClick'");
    target.btnVerifyCode = finder.castView(view, R.id.btn_verify_code, "field 'btnVerifyCode'");
    // DebouncingOnClickListener filters rapid repeat clicks, so one quick double tap on the
    // verify-code button does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_login_password, "field 'etLoginPassword'");
    target.etLoginPassword = finder.castView(view, R.id.et_login_password, "field 'etLoginPassword'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.register_text, "field 'registerText' and method 'onClick'");
    target.registerText = finder.castView(view, R.id.register_text, "field 'registerText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The btn_register view is stored in the field named btnLogin; all three listeners call the
    // same onClick, which tells the views apart by id.
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_register, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The checkbox is only bound here; its change listener is attached later by the activity's
    // initView, not by this binder.
    view = finder.findRequiredView(source, R.id.checkbox_register, "field 'checkboxRegister'");
    target.checkboxRegister = finder.castView(view, R.id.checkbox_register, "field 'checkboxRegister'");
    view = finder.findRequiredView(source, R.id.edit_register_code, "field 'editRegisterCode'");
    target.editRegisterCode = finder.castView(view, R.id.edit_register_code, "field 'editRegisterCode'");
  }

  /**
   * Nulls the same ten fields set in bind; the click listeners attached in bind are left on the
   * views.
   */
  @Override public void unbind(T target) {
    target.loginLog = null;
    target.textView = null;
    target.etLoginUsername = null;
    target.btnVerifyCode = null;
    target.etLoginPassword = null;
    target.linearLayout = null;
    target.registerText = null;
    target.btnLogin = null;
    target.checkboxRegister = null;
    target.editRegisterCode = null;
  }
}
