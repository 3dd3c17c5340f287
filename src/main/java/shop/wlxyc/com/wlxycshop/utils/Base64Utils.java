/*
 * Turns a bitmap into Base64 text by compressing it in memory to JPEG at quality 20, then encoding
 * the bytes with the platform's default Base64 flags, which wrap the output into lines.
 */
package shop.wlxyc.com.wlxycshop.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Base64Utils {


    public static String bitmaptoString(Bitmap bitmap) {

        //用于保存压缩后的图片数据
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        //将图片压缩为jpeg格式，质量为20
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, bos);
        //将bos转换成base64编码的字符串
        return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
    }


}
