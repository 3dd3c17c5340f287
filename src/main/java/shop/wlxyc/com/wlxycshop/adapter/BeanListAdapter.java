/*
 * Shared base for the list adapters: it holds the context and the bean list, answers count, item
 * and id from that list, and gives subclasses a recycled or newly inflated row through row().
 */
package shop.wlxyc.com.wlxycshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器的共同部分：数据列表、条目数与条目，以及复用或新建条目视图
 */
public abstract class BeanListAdapter<T> extends BaseAdapter {
    /**
     * Public and read directly by subclasses; getCount throws a NullPointerException if it is
     * null.
     */
    public List<T> list;
    protected Context context;

    protected BeanListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids shift whenever items are inserted or
        // removed.
        return position;
    }

    /** Inflated against the list (not attached), so the row keeps the size its layout gives. */
    protected View row(View convertView, ViewGroup parent, int layout) {
        // A recycled row comes back as it is, so getView must reset every field it shows.
        return convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
    }
}
