/*
 * Shows a static about page. After the layout is inflated and the views are bound, the title text
 * is set. Taps are dispatched by view id to close the page, open the phone dialer with a fixed
 * number, or open a web page screen with a fixed page address.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import shop.wlxyc.com.wlxycshop.R;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.rl_btn_back)
    RelativeLayout rlBtnBack;
    @Bind(R.id.tv_top_desc_text)
    TextView tvTopDescText;
    @Bind(R.id.title_bar)
    LinearLayout titleBar;
    @Bind(R.id.tv_company_telephone)
    TextView tvCompanyTelephone;
    @Bind(R.id.tv_company_telephone1)
    TextView tvCompanyTelephone1;
    @Bind(R.id.linearLayout_user_text)
    LinearLayout linearLayoutUserText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must come after setContentView, because the binder looks the views up in the
        // layout that was just inflated; tvTopDescText is null until this line runs.
        ButterKnife.bind(this);
        tvTopDescText.setText("关于我们");
    }

    @OnClick({R.id.tv_company_telephone, R.id.linearLayout_user_text,
            R.id.tv_company_telephone1, R.id.rl_btn_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_btn_back:
                finish();
                break;
            case R.id.tv_company_telephone:
            case R.id.tv_company_telephone1:
                // ACTION_DIAL only fills the dialer with the number, and the user still has to
                // place the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + "4000000000"));
                // If no app can take the dial intent, startActivity throws; the exception is
                // caught, so the about page stays open.
                try {
                    startActivity(intent);
                }catch (Exception e){

                }

                break;
            case R.id.linearLayout_user_text:
                Intent intentWeb = new Intent(AboutActivity.this, WebPageActivity.class);
                intentWeb.putExtra("targeturl", "http://www.shop.example/xieyi.html");
                startActivity(intentWeb);
                break;
        }
    }
}
