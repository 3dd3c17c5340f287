/*
 * Base for screens that register themselves with the application so that OkApplication.exit can
 * finish them; it also builds a loading dialog and dims the window.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import shop.wlxyc.com.wlxycshop.application.OkApplication;

public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on OkApplication.onCreate having already set the instance.
        OkApplication.getInstance().addActivity(this);
    }

    /**
     * 加载中的提示框
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // Neither the back key nor an outside tap can close it, so the caller shows it and must
        // dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The alpha applies to this whole window: 0.5 dims it to half, and 1 restores it.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
