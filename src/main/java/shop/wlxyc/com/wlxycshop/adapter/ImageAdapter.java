package shop.wlxyc.com.wlxycshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import shop.wlxyc.com.wlxycshop.R;

/**
 * 网格中显示的图片（图片地址列表）
 */
public class ImageAdapter extends BaseAdapter {
    public List<String> list;
    private Context context;

    public ImageAdapter(Context context, List<String> list) {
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
            convertView = View.inflate(context, R.layout.item_image, null);
        }
        Glide.with(context)
                .load(list.get(position))
                .centerCrop()
                .placeholder(R.mipmap.icon_default)
                .into((ImageView) convertView.findViewById(R.id.iv_image));
        return convertView;
    }
}
