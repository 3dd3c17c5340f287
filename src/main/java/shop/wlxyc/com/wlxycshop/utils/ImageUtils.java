/*
 * Re-encodes a bitmap as JPEG at falling quality until it fits the size limit, then decodes the
 * result back into a bitmap.
 */
package shop.wlxyc.com.wlxycshop.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    /**
     * 按质量压缩为不超过100KB的JPEG图片
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // The size is floored to whole KB, so anything under 101 KB stops the loop; quality falls
        // 100, 90 … 10 and stops at 10 even if the image is still larger.
        while (baos.size() / 1024 > 100 && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The new bitmap is decoded from the compressed bytes, so it carries the JPEG loss.
        return BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size());
    }
}
