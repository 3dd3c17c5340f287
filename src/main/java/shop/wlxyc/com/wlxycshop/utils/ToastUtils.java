/*
 * Shows toasts: showShort uses Toast.LENGTH_SHORT, and show creates and displays a new toast on
 * each call.
 */
package shop.wlxyc.com.wlxycshop.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showShort(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
