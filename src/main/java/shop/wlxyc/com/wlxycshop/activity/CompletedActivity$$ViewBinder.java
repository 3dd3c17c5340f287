/*
 * Binds CompletedActivity's back bar, title text and fragment container by id, failing through
 * findRequiredView if any is absent from the layout, and nulls the same three fields on unbind.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import shop.wlxyc.com.wlxycshop.R;

public class CompletedActivity$$ViewBinder<T extends CompletedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_btn_back, "field 'rlBtnBack'");
    target.rlBtnBack = finder.castView(view, R.id.rl_btn_back, "field 'rlBtnBack'");
    view = finder.findRequiredView(source, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    target.tvTopDescText = finder.castView(view, R.id.tv_top_desc_text, "field 'tvTopDescText'");
    // main_content is the container that the activity later adds its order fragment to.
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = finder.castView(view, R.id.main_content, "field 'mainContent'");
  }

  @Override public void unbind(T target) {
    target.rlBtnBack = null;
    target.tvTopDescText = null;
    target.mainContent = null;
  }
}
