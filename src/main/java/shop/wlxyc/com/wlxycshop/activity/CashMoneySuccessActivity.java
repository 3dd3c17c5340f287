/*
 * Confirms a submitted withdrawal: it shows the amount passed in as the 'price' extra and the
 * moment the screen opened, and the back area closes it.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;

import shop.wlxyc.com.wlxycshop.R;

public class CashMoneySuccessActivity extends BaseActivity {
    @Bind(R.id.rl_btn_back)
    RelativeLayout rlBtnBack;
    @Bind(R.id.tv_top_desc_text)
    TextView tvTopDescText;
    @Bind(R.id.tv_cash_money_time)
    TextView tvCashMoneyTime;
    @Bind(R.id.tv_cash_price)
    TextView tvCashPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_money_success);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        rlBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The time comes from the device clock when the screen is created, not from the server.
        // The pattern gives a four-digit year, two-digit month and day, then 24-hour time, so
        // 9:05:03 pm shows as 21:05:03.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        tvTopDescText.setText("提现");
        tvCashMoneyTime.setText("您于" + str);
        String price = getIntent().getStringExtra("price");
        tvCashPrice.setText(price);
    }
}
