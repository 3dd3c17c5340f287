/*
 * Connects LoginActivity's widget fields to the views with matching ids in the source and sends
 * clicks on the login button and on both text links to the target's onClick. bind must run before
 * any of those fields are read. unbind clears the same five fields so the activity stops holding
 * the views.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import shop.wlxyc.com.wlxycshop.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the library reports when no view with this id exists, so a
    // layout missing any of these ids fails here rather than later at a null field.
    view = finder.findRequiredView(source, R.id.et_login_username, "field 'etLoginUsername'");
    target.etLoginUsername = finder.castView(view, R.id.et_login_username, "field 'etLoginUsername'");
    view = finder.findRequiredView(source, R.id.et_login_password, "field 'etLoginPassword'");
    target.etLoginPassword = finder.castView(view, R.id.et_login_password, "field 'etLoginPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // The debouncing listener filters rapid repeated clicks before forwarding, so a double tap on
    // login does not start two requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_be_shop, "field 'tvToBeShop' and method 'onClick'");
    target.tvToBeShop = finder.castView(view, R.id.tv_to_be_shop, "field 'tvToBeShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.etLoginUsername = null;
    target.etLoginPassword = null;
    target.btnLogin = null;
    target.tvForgetPassword = null;
    target.tvToBeShop = null;
  }
}
