/*
 * Behaves exactly like ImageAdapter and adds nothing beyond a constructor.
 */
package shop.wlxyc.com.wlxycshop.adapter;

import android.content.Context;

import java.util.List;

/**
 * 评价图片
 */
public class ImageAdapter1 extends ImageAdapter {

    public ImageAdapter1(Context context, List<String> list) {
        super(context, list);
    }
}
