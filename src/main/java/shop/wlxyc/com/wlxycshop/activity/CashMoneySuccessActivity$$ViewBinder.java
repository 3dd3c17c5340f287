/*
 * Binds the withdrawal success screen's back area, title, time text and amount text into
 * CashMoneySuccessActivity, adds no listeners, and clears the same four fields on unbind.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.view.View;

import butterknife.ButterKnife;

import shop.wlxyc.com.wlxycshop.R;

public class CashMoneySuccessActivity$$ViewBinder<T extends CashMoneySuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * If any of the four ids is missing from the inflated layout, findRequiredView fails during
   * binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_btn_back, "field 'rlBtnBack'");
    target.rlBtnBack = finder.castView(view, R.id.rl_btn_back, "field 'rlBtnBack'");
    view = finder.findRequiredView(source, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    target.tvTopDescText = finder.castView(view, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    view = finder.findRequiredView(source, R.id.tv_cash_money_time, "field 'tvCashMoneyTime'");
    target.tvCashMoneyTime = finder.castView(view, R.id.tv_cash_money_time, "field 'tvCashMoneyTime'");
    view = finder.findRequiredView(source, R.id.tv_cash_price, "field 'tvCashPrice'");
    target.tvCashPrice = finder.castView(view, R.id.tv_cash_price, "field 'tvCashPrice'");
  }

  @Override public void unbind(T target) {
    target.rlBtnBack = null;
    target.tvTopDescText = null;
    target.tvCashMoneyTime = null;
    target.tvCashPrice = null;
  }
}
