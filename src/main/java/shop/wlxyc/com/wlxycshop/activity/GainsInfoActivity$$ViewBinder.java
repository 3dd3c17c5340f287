/*
 * Binds GainsInfoActivity's back bar, title, list and empty-state text by id for ButterKnife.bind.
 * Each goes through findRequiredView, so a missing id fails at bind time. unbind nulls the four
 * fields.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import shop.wlxyc.com.wlxycshop.R;

public class GainsInfoActivity$$ViewBinder<T extends GainsInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_btn_back, "field 'rlBtnBack'");
    target.rlBtnBack = finder.castView(view, R.id.rl_btn_back, "field 'rlBtnBack'");
    view = finder.findRequiredView(source, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    target.tvTopDescText = finder.castView(view, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // empty is later passed to ListView.setEmptyView, which shows it in place of the list when the
    // adapter has no items.
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  @Override public void unbind(T target) {
    target.rlBtnBack = null;
    target.tvTopDescText = null;
    target.listView = null;
    target.empty = null;
  }
}
