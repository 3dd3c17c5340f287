/*
 * Barcode scanning screen: a back button and a title bar sit above the library's scanner view, and
 * a CaptureManager does the decoding. onCreate wires up the views, reads the scan options from the
 * launching intent and starts decoding. The later overrides only pass lifecycle, state and key
 * events on to the manager or the view.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import shop.wlxyc.com.wlxycshop.R;

/**
 * 扫码界面：标题栏下是zxing的扫描视图，由CaptureManager处理扫描并返回结果
 */
public class ToolbarCaptureActivity extends Activity {
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_capture);
        ((TextView) findViewById(R.id.tv_top_desc_text)).setText("扫一扫");
        findViewById(R.id.rl_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the scanner without producing a result of its own.
                finish();
            }
        });
        barcodeScannerView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        capture = new CaptureManager(this, barcodeScannerView);
        // Must come before decode, so that the intent's options and any saved state are in place
        // before scanning starts.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The resume and pause pair lets the manager restart and stop the scanner's camera
        // together with the screen.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Whatever the manager stores here comes back through savedInstanceState in
        // initializeFromIntent.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key first; only keys it does not consume reach the default
        // handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
