// Stand-in for GalleryFinal (the library is served by no registry here): picks several images
// through the system gallery (GalleryActivity) and answers the callback with their file paths.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {
    private static Context context;
    static int requestCode;
    static int maxSize;
    static OnHanlderResultCallback callback;

    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        GalleryFinal.requestCode = requestCode;
        GalleryFinal.maxSize = maxSize;
        GalleryFinal.callback = callback;
        context.startActivity(new Intent(context, GalleryActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
