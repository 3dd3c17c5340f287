/*
 * Helpers for the update flow: they read this app's version code and hand a downloaded package
 * file to the system installer.
 */
package shop.wlxyc.com.wlxycshop.appUpdate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public class CommonUtils {

    /**
     * 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package reads as version 0, which is lower than any real version code.
            return 0;
        }
    }

    /**
     * 打开系统安装界面安装下载的apk
     */
    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // Needed because the context passed in may not be an activity, for example the application
        // itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
