/*
 * Wires the about screen's views to the fields of an AboutActivity once its layout is set, and
 * clears them again. bind looks up six views by id and stores each one, cast to its field type.
 * For four of them (the back area, both telephone texts and the user text row) it registers a
 * listener that passes the tapped view to target.onClick, where the view's id decides the action.
 * unbind nulls the same six fields.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import shop.wlxyc.com.wlxycshop.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field if the id is not in the inflated layout,
   * so every id here must exist in the layout set before binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_btn_back, "field 'rlBtnBack' and method 'onClick'");
    target.rlBtnBack = finder.castView(view, R.id.rl_btn_back, "field 'rlBtnBack'");
    // ButterKnife's debouncing listener drops a click that arrives right after another one, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    target.tvTopDescText = finder.castView(view, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_company_telephone, "field 'tvCompanyTelephone' and method 'onClick'");
    target.tvCompanyTelephone = finder.castView(view, R.id.tv_company_telephone, "field 'tvCompanyTelephone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLayout_user_text, "field 'linearLayoutUserText' and method 'onClick'");
    target.linearLayoutUserText = finder.castView(view, R.id.linearLayout_user_text, "field 'linearLayoutUserText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_company_telephone1, "field 'tvCompanyTelephone1' and method 'onClick'");
    target.tvCompanyTelephone1 = finder.castView(view, R.id.tv_company_telephone1, "field 'tvCompanyTelephone1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rlBtnBack = null;
    target.tvTopDescText = null;
    target.titleBar = null;
    target.tvCompanyTelephone = null;
    target.linearLayoutUserText = null;
    target.tvCompanyTelephone1 = null;
  }
}
