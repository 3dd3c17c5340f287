/*
 * Fills the four tab RadioButton fields of a MainActivity from the views with matching ids, and
 * empties them again on unbind. For each field, bind looks the view up with findRequiredView and
 * then casts it with castView. A missing view or one of the wrong type therefore fails with that
 * field's name in the message.
 */
package shop.wlxyc.com.wlxycshop;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One scratch reference is reused for every lookup, each time just before it is cast into its
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.rbHome, "field 'rbHome'");
    target.rbHome = finder.castView(view, R.id.rbHome, "field 'rbHome'");
    view = finder.findRequiredView(source, R.id.rbOrder, "field 'rbOrder'");
    target.rbOrder = finder.castView(view, R.id.rbOrder, "field 'rbOrder'");
    view = finder.findRequiredView(source, R.id.rbGoods, "field 'rbGoods'");
    target.rbGoods = finder.castView(view, R.id.rbGoods, "field 'rbGoods'");
    view = finder.findRequiredView(source, R.id.rbShop, "field 'rbShop'");
    target.rbShop = finder.castView(view, R.id.rbShop, "field 'rbShop'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so the activity no longer points at its views.
    target.rbHome = null;
    target.rbOrder = null;
    target.rbGoods = null;
    target.rbShop = null;
  }
}
