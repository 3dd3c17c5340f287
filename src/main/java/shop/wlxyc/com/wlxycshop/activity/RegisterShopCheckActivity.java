/*
 * Shows a fixed status screen for a shop application. It binds its views, sets the title text and
 * makes the back row close the screen.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import shop.wlxyc.com.wlxycshop.R;

public class RegisterShopCheckActivity extends BaseActivity {


    @Bind(R.id.rl_btn_back)
    RelativeLayout rlBtnBack;
    @Bind(R.id.tv_top_desc_text)
    TextView tvTopDescText;
    @Bind(R.id.tv_text1)
    TextView tvText1;
    @Bind(R.id.text2)
    TextView text2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_shop_check);
        // Must follow setContentView so the views exist before the title is set on them.
        ButterKnife.bind(this);
        tvTopDescText.setText("客户闪电加盟");
        rlBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // finish returns to whichever activity lies below this one in the back stack.
              finish();
            }
        });
    }
}
