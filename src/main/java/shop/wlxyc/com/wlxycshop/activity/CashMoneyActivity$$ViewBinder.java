/*
 * Binds the withdrawal form's eight views into the fields of a CashMoneyActivity: back area,
 * title, amount, bank name, account holder, card number, submit button and maximum-amount text. It
 * attaches no listeners, because CashMoneyActivity sets its own in initView. unbind clears all
 * eight fields.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.view.View;

import butterknife.ButterKnife;

import shop.wlxyc.com.wlxycshop.R;

public class CashMoneyActivity$$ViewBinder<T extends CashMoneyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids makes binding fail at once with
   * the field name in the message, instead of leaving a null field that crashes later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_btn_back, "field 'rlBtnBack'");
    target.rlBtnBack = finder.castView(view, R.id.rl_btn_back, "field 'rlBtnBack'");
    view = finder.findRequiredView(source, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    target.tvTopDescText = finder.castView(view, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    view = finder.findRequiredView(source, R.id.et_cash_price, "field 'etCashPrice'");
    target.etCashPrice = finder.castView(view, R.id.et_cash_price, "field 'etCashPrice'");
    view = finder.findRequiredView(source, R.id.et_bank_name, "field 'etBankName'");
    target.etBankName = finder.castView(view, R.id.et_bank_name, "field 'etBankName'");
    view = finder.findRequiredView(source, R.id.et_bank_card_name, "field 'etBankCardName'");
    target.etBankCardName = finder.castView(view, R.id.et_bank_card_name, "field 'etBankCardName'");
    view = finder.findRequiredView(source, R.id.et_bank_card_id, "field 'etBankCardId'");
    target.etBankCardId = finder.castView(view, R.id.et_bank_card_id, "field 'etBankCardId'");
    view = finder.findRequiredView(source, R.id.btn_cash_money, "field 'btnCashMoney'");
    target.btnCashMoney = finder.castView(view, R.id.btn_cash_money, "field 'btnCashMoney'");
    view = finder.findRequiredView(source, R.id.tv_max_money, "field 'tvMaxMoney'");
    target.tvMaxMoney = finder.castView(view, R.id.tv_max_money, "field 'tvMaxMoney'");
  }

  @Override public void unbind(T target) {
    target.rlBtnBack = null;
    target.tvTopDescText = null;
    target.etCashPrice = null;
    target.etBankName = null;
    target.etBankCardName = null;
    target.etBankCardId = null;
    target.btnCashMoney = null;
    target.tvMaxMoney = null;
  }
}
