/*
 * Drop-down rows that show the gc_name of each shop category bean.
 */
package shop.wlxyc.com.wlxycshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.bean.ShopCategory;

/**
 * 商品状态、店铺分类下拉列表
 */
public class FormPublicAdapter extends BeanListAdapter<ShopCategory.DataBean> {

    public FormPublicAdapter(Context context, List<ShopCategory.DataBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is cast straight to TextView below, so the root of item_dropdown must be one.
        convertView = row(convertView, parent, R.layout.item_dropdown);
        ((TextView) convertView).setText(list.get(position).getGc_name());
        return convertView;
    }
}
