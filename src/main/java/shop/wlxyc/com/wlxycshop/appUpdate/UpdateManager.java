/*
 * Checks the server for a newer app version, asks the user, then downloads the package into the
 * app's files directory behind a progress ring and hands it to the installer. checkUpdate posts a
 * request, stores the reply in info and force, and calls showUpdateDialog. The dialog's download
 * button runs positiveListener, which builds the progress dialog and then calls onDownLoad, which
 * reads the download address from info. The listener must assign mProgress and mDownloadDialog
 * before onDownLoad runs, because the download callbacks use both.
 */
package shop.wlxyc.com.wlxycshop.appUpdate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;

import org.apache.http.Header;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;

public class UpdateManager {
    /**
     * Copied from the reply's force flag just before the dialog is shown; a value of 1 makes
     * showUpdateDialog non-cancelable with no "later" button.
     */
    int force;
    /**
     * Starts as an empty instance and is replaced only when a reply reaches the prompting branch,
     * so onDownLoad reads the last reply that was allowed to prompt.
     */
    private NewVersionInfo info = new NewVersionInfo();
    private static final String URL = "";
    private static final String APK_NAME = "wanlixing.apk";
    private DonutProgress mProgress;
    private int progress = 0;
    private Context mContext;
    private Dialog mDownloadDialog;

    /**
     * 点击立即下载：显示下载进度对话框并开始下载。
     */
    private DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_layout, null);
            mProgress = (DonutProgress) view.findViewById(R.id.progress);
            mDownloadDialog = new Dialog(mContext, R.style.dialog);
            mDownloadDialog.setContentView(view);
            // Neither the back key nor an outside tap can close it; it is dismissed only in
            // onDownLoad's empty-address branch or in its success and failure callbacks.
            mDownloadDialog.setCanceledOnTouchOutside(false);
            mDownloadDialog.setCancelable(false);
            Window dialogWindow = mDownloadDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            // An empty BitmapDrawable replaces the window background that the dialog style would
            // give.
            dialogWindow.setBackgroundDrawable(new BitmapDrawable());
            mDownloadDialog.show();
            // Called last, so mProgress and mDownloadDialog are already set when the download
            // callbacks use them.
            onDownLoad();
        }
    };

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    /**
     * 检查是否有更新包，有则弹出更新提示；非强制更新时每4次检查才提示一次。
     */
    public void checkUpdate() {
        RequestParams params = new RequestParams();
        // The Cookie header is added only when a stored, non-empty value exists; otherwise the
        // request is sent without one.
        if (SPUtils.contains(mContext, "cookies") && (!SPUtils.get(mContext, "cookies", "").equals(""))) {
            params.addHeader("Cookie", (String) SPUtils.get(mContext, "cookies", ""));
        }
        HttpRequest.post("https://www.shop.example/shop/index.php?act=store_joinin&op=checkjoinstate&json=1", params, new BaseHttpRequestCallback<NewVersionInfo>() {
            @Override
            protected void onSuccess(NewVersionInfo result) {
                int version = CommonUtils.getVersionCode(mContext);
                // A forced update skips the throttle below and leaves the stored counter
                // untouched.
                if (result.getVersiton().getForce() == 1) {
                    info = result;
                    if (result.getVersiton().getVersionCode() > version) {
                        force = result.getVersiton().getForce();
                        showUpdateDialog(result.getVersiton().getLog());
                    }
                } else {
                    // Throttle counter: a stored 0 prompts and becomes 1; 1, 2 and 3 are skipped;
                    // 4 prompts again. Non-forced replies therefore prompt on every fourth check,
                    // and the counter rises on each one whether or not the version is newer.
                    int time = (Integer) SPUtils.get(mContext, "time", 0);
                    if (time == 0 || time % 4 == 0) {
                        info = result;
                        if (result.getVersiton().getVersionCode() > version) {
                            // force must be set before showUpdateDialog, which reads it to choose
                            // the buttons.
                            force = result.getVersiton().getForce();
                            showUpdateDialog(result.getVersiton().getLog());
                        }
                    }
                    SPUtils.put(mContext, "time", time + 1);
                }
            }
        });
    }

    /**
     * @param msg 更新信息的字符串
     */
    private void showUpdateDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("发现新版本");
        builder.setMessage(msg);
        if (force == 1) {
            builder.setCancelable(false);
        } else {
            // A button with a null listener only dismisses the dialog, so "later" closes it until
            // the next check that is allowed to prompt.
            builder.setNegativeButton("稍后再说", null);
        }
        builder.setPositiveButton("立即下载", positiveListener);
        builder.create();
        builder.show();
    }

    /**
     * @return 下载目录：应用自己的文件目录，其他应用无法替换其中的安装包.
     */
    private String getLocalpath() {
        // The trailing slash lets onSuccess append APK_NAME and rebuild the same path as newApk.
        return mContext.getFilesDir().getPath() + "/";
    }

    /**
     * 根据版本信息下载apk，下载完成后安装。
     */
    public void onDownLoad() {
        // A null or empty download address ends here: the progress dialog opened by the listener
        // is closed and a toast is shown.
        if (getLocalpath() == null || info.getVersiton().getUrl() == null || info.getVersiton().getUrl().equals("")) {
            mDownloadDialog.dismiss();
            Toast.makeText(mContext, "下载失败~", Toast.LENGTH_SHORT).show();
        } else {
            File file = new File(getLocalpath());
            if (!file.exists())
                file.mkdir();
            // The same file name is used on every download, so the path later given to installApk
            // matches this file.
            File newApk = new File(file, APK_NAME);
            HttpUtil.get(info.getVersiton().getUrl(), new FileAsyncHttpResponseHandler(newApk) {
                @Override
                public void onProgress(int bytesWrittern, int totalSize) {
                    // Multiplying by 1.0 forces floating-point division. For example, 512 of 2048
                    // bytes gives 0.25 × 100 = 25, whereas integer division would give 0 until the
                    // download finished.
                    progress = (int) ((bytesWrittern * 1.0 / totalSize) * 100);
                    mProgress.setProgress(progress);
                    super.onProgress(bytesWrittern, totalSize);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, File response) {
                    mDownloadDialog.dismiss();
                    // 系统安装程序要能读取该文件
                    response.setReadable(true, false);
                    // This path equals newApk's, because it is built from getLocalpath() plus
                    // APK_NAME.
                    CommonUtils.installApk(mContext, getLocalpath() + APK_NAME);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, File response) {
                    // On failure the dialog closes and a toast is shown; no retry is made.
                    mDownloadDialog.dismiss();
                    Toast.makeText(mContext, "下载失败了", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
