/*
 * Shows the URL passed as the "targeturl" Intent extra in a WebView, and finishes at once when
 * that extra is absent. onCreate configures the WebView settings and cookie acceptance, then
 * installs two clients. ChromeClient finishes the activity when the page closes its window.
 * WebClient shows the managed LOADING dialog while a page loads and cancels both SSL errors and
 * HTTP auth requests. Downloads are handed to another app through an ACTION_VIEW intent, and the
 * back key leaves the activity instead of going back in the page history.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import shop.wlxyc.com.wlxycshop.R;

public class WebPageActivity extends Activity {
    /**
     * Dialog id shared by showDialog, removeDialog and onCreateDialog.
     */
    public static final int LOADING = 1001;

    private WebView mWebView;

    private String targetUrl;

    /**
     * Static, so the instance set by the latest onCreate is visible to any code reading this
     * field.
     */
    public static CookieManager cookieManager;
    /**
     * Lets the inner client classes reach this activity to finish it or check isFinishing.
     */
    private Activity activity;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_page);
        activity = this;

        mWebView = (WebView) findViewById(R.id.webview_page);

        ChromeClient mChromeClient = new ChromeClient();
        mWebView.setWebChromeClient(mChromeClient);
        WebClient mClient = new WebClient();
        mWebView.setWebViewClient(mClient);

        WebSettings webSettings = mWebView.getSettings();

        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        // A later setSupportZoom(true) call overrides this one, so zoom ends up enabled.
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setSupportZoom(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setUseWideViewPort(true);

        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        // The database storage path points into the app's private files directory.
        String cacheDirPath = getFilesDir().getAbsolutePath();
        //设置数据库缓存路径
        webSettings.setDatabasePath(cacheDirPath);

        CookieSyncManager.createInstance(this);
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        targetUrl = getIntent().getStringExtra("targeturl");
        // Without a target URL there is nothing to show, so the activity closes.
        if(targetUrl != null){
            webSettings.setLoadWithOverviewMode(true);
            mWebView.loadUrl(targetUrl);
            mWebView.invalidate();
            mWebView.setDownloadListener(new DownloadListener() {

                @Override
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype,
                                            long contentLength) {
                    // The download URL is opened by whichever app handles ACTION_VIEW for it;
                    // nothing is saved by this activity.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });

        } else {
            this.finish();
        }
    }

    /**
     * When a page script closes its window, the whole activity finishes.
     */
    final class ChromeClient extends WebChromeClient {
        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            activity.finish();
        }
    }

    final class WebClient extends WebViewClient {
        long startTime;
        long endTime = 0;
        @SuppressLint("NewApi")
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Cancelling means a page with a certificate error does not load.
            handler.cancel();
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view,
                                              HttpAuthHandler handler, String host, String realm) {
            // 页面不提供登录，取消认证请求，免得加载一直挂着
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The isFinishing guard keeps dialog calls away from a closing activity. removeDialog
            // also drops the cached dialog, so the next page start builds a new one through
            // onCreateDialog.
            if(activity != null && !activity.isFinishing()){
                removeDialog(LOADING);
            }
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if(activity != null && !activity.isFinishing()){
                // This runs on every page start, including redirects, and each start shows the
                // LOADING dialog again.
                showDialog(LOADING);
            }

        }
    }

    /*
     * back button
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed, and it finishes through onBackPressed. Every other key
        // returns false and is not passed to super.
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                result = true;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            case LOADING:
                dialog = WebPageActivity.createLoadingDialog(this);
                // Cancelable, so the user can dismiss the dialog while the page keeps loading.
                dialog.setCancelable(true);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    public static Dialog createLoadingDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context){
            @Override
            public boolean onSearchRequested() {
                return false;
            }
        };
        progressDialog.setMessage("载入中...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        return progressDialog;
    }

    /**
     *
     * on WebPage resume
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
