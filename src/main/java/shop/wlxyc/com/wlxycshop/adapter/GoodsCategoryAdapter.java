package shop.wlxyc.com.wlxycshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.bean.GoodsCategory;

/**
 * 商品分类下拉列表
 */
public class GoodsCategoryAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsCategory.DataBean> list;

    public GoodsCategoryAdapter(Context context, List<GoodsCategory.DataBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_dropdown, null);
        }
        ((TextView) convertView).setText(list.get(position).getGc_name());
        return convertView;
    }
}
