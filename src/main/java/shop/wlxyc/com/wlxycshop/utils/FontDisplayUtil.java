/*
 * Converts dp to pixels by the display density, and adding 0.5 rounds to the nearest pixel, e.g.
 * 50dp at density 2.0 gives 100px.
 */
package shop.wlxyc.com.wlxycshop.utils;

import android.content.Context;

public class FontDisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
