/*
 * Generated ButterKnife binder that finds the list view and the empty-state text view in the
 * inflated layout, casts them and stores them in the fragment's fields. Unbind clears both fields
 * so the fragment keeps no view references after its view is destroyed.
 */
package shop.wlxyc.com.wlxycshop.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.view.DragListView;

public class ServiceFragment$$ViewBinder<T extends ServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.<DragListView>castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.<TextView>castView(view, R.id.empty, "field 'empty'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.empty = null;
  }
}
