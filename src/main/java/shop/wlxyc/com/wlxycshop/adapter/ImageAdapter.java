/*
 * Grid cells that load each image address in the list with Glide.
 */
package shop.wlxyc.com.wlxycshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import shop.wlxyc.com.wlxycshop.R;

/**
 * 网格中显示的图片（图片地址列表）
 */
public class ImageAdapter extends BeanListAdapter<String> {

    public ImageAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(convertView, parent, R.layout.item_image);
        // Each call starts a new load into the cell's ImageView, cropped to fill it, and
        // icon_default shows until the image arrives. On a recycled cell, Glide replaces the load
        // started for the earlier position.
        Glide.with(context)
                .load(list.get(position))
                .centerCrop()
                .placeholder(R.mipmap.icon_default)
                .into((ImageView) convertView.findViewById(R.id.iv_image));
        return convertView;
    }
}
