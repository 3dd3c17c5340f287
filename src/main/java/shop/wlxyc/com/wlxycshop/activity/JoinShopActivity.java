/*
 * Shows the shop registration info layout and nothing more; no views are bound and no handlers are
 * set.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.os.Bundle;

import shop.wlxyc.com.wlxycshop.R;

public class JoinShopActivity extends BaseActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_shop_info);
    }
}
