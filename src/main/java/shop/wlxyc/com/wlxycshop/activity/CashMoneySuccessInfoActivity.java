/*
 * Shows the result of a withdrawal. onCreate inflates the layout, binds the views, then initView
 * reads the "time" and "money" intent extras into the bound text views and makes the back bar
 * finish the activity.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.utils.DateUtils;

/**
 * 提现结果信息界面
 */
public class CashMoneySuccessInfoActivity extends BaseActivity {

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
        // Must follow setContentView, since the binder looks the views up in the inflated layout;
        // initView comes after because it uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String time = getIntent().getStringExtra("time");
        String money = getIntent().getStringExtra("money");


        rlBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the time extra is converted through DateUtils before display; the money extra is
        // shown exactly as passed.
        String t = DateUtils.TimeStamp2ChinaDate(time);
        tvTopDescText.setText("提现");
        tvCashMoneyTime.setText("您于" + t);
        tvCashPrice.setText(money);
    }
}
