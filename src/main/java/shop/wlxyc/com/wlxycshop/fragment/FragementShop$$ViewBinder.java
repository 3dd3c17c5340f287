/*
 * Connects the views of FragementShop's layout to its fields and its click handler through
 * ButterKnife. bind looks up eighteen views by id in the source, casts each to its field's type
 * and stores it on the target, and four of them also send clicks to target.onClick. unbind clears
 * the same eighteen fields, so it pairs with one earlier bind on the same target.
 */
package shop.wlxyc.com.wlxycshop.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import shop.wlxyc.com.wlxycshop.R;

/**
 * Generic over T extends FragementShop, so the same binder also fills these fields on any subclass
 * instance.
 */
public class FragementShop$$ViewBinder<T extends FragementShop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception quoting the description when the id is absent from
    // source, so every one of these views must exist in the layout. castView then casts to the
    // assigned field's type and fails with the same description on a type mismatch.
    view = finder.findRequiredView(source, R.id.rl_btn_back, "field 'rlBtnBack'");
    target.rlBtnBack = finder.castView(view, R.id.rl_btn_back, "field 'rlBtnBack'");
    view = finder.findRequiredView(source, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    target.tvTopDescText = finder.castView(view, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_shop_total, "field 'tvShopTotal'");
    target.tvShopTotal = finder.castView(view, R.id.tv_shop_total, "field 'tvShopTotal'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.icon_total, "field 'iconTotal'");
    target.iconTotal = finder.castView(view, R.id.icon_total, "field 'iconTotal'");
    view = finder.findRequiredView(source, R.id.icon_money, "field 'iconMoney'");
    target.iconMoney = finder.castView(view, R.id.icon_money, "field 'iconMoney'");
    view = finder.findRequiredView(source, R.id.tv_msg_number, "field 'tvMsgNumber'");
    target.tvMsgNumber = finder.castView(view, R.id.tv_msg_number, "field 'tvMsgNumber'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    view = finder.findRequiredView(source, R.id.tv_start_num, "field 'tvStartNum'");
    target.tvStartNum = finder.castView(view, R.id.tv_start_num, "field 'tvStartNum'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    // The description names onClick too, so a missing view reports both the field and the handler
    // that depend on it.
    view = finder.findRequiredView(source, R.id.btn_cash_money, "field 'btnCashMoney' and method 'onClick'");
    target.btnCashMoney = finder.castView(view, R.id.btn_cash_money, "field 'btnCashMoney'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after the previous one, so a quick double tap does not start two activities. doClick passes
    // the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_check_money, "field 'btnCheckMoney' and method 'onClick'");
    target.btnCheckMoney = finder.castView(view, R.id.btn_check_money, "field 'btnCheckMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCashMoneyInfo is a TextView but takes clicks exactly like the buttons, and shares the same
    // onClick.
    view = finder.findRequiredView(source, R.id.tv_cash_money_info, "field 'tvCashMoneyInfo' and method 'onClick'");
    target.tvCashMoneyInfo = finder.castView(view, R.id.tv_cash_money_info, "field 'tvCashMoneyInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_select_month, "field 'btnSelectMonth' and method 'onClick'");
    target.btnSelectMonth = finder.castView(view, R.id.btn_select_month, "field 'btnSelectMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView. It nulls only the fields and leaves the
   * click listeners on the views themselves.
   */
  @Override public void unbind(T target) {
    target.rlBtnBack = null;
    target.tvTopDescText = null;
    target.titleBar = null;
    target.tvShopTotal = null;
    target.tvAll = null;
    target.tvMonth = null;
    target.ratingbar = null;
    target.listView = null;
    target.iconTotal = null;
    target.iconMoney = null;
    target.tvMsgNumber = null;
    target.empty = null;
    target.tvStartNum = null;
    target.line2 = null;
    target.btnCashMoney = null;
    target.btnCheckMoney = null;
    target.tvCashMoneyInfo = null;
    target.btnSelectMonth = null;
  }
}
