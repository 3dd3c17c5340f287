/*
 * Lists the user's past withdrawal requests. After binding, initView sets the title, creates the
 * loading dialog and sets the back action. initData then fetches the record list with the saved
 * cookie and shows the dialog while the request runs. On success, the records feed a
 * CashMoneyInfoAdapter and the empty text becomes the list's empty view. Tapping a record whose
 * payment state is 0 opens a detail screen with that record's time and amount.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.adapter.CashMoneyInfoAdapter;
import shop.wlxyc.com.wlxycshop.bean.CashMoneyInfo;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;

public class CashMoneyInfoActivity extends BaseActivity {
    @Bind(R.id.rl_btn_back)
    RelativeLayout rlBtnBack;
    @Bind(R.id.tv_top_desc_text)
    TextView tvTopDescText;
    private GoogleApiClient client;

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.empty)
    TextView empty;

    private Dialog dialog;
    private CashMoneyInfoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gains_info);
        ButterKnife.bind(this);
        // initView must run before initData, because the request's onStart shows the dialog that
        // initView creates; swapping the two calls would call show on a null dialog.
        initView();
        initData();

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    private void initData() {
        RequestParams params = new RequestParams();
        if (SPUtils.contains(this, "cookies") && SPUtils.get(CashMoneyInfoActivity.this, "cookies", "") != "") {
            params.addHeader("Cookie", (String) SPUtils.get(CashMoneyInfoActivity.this, "cookies", ""));
        }
        HttpRequest.get("https://www.shop.example/shop/index.php?act=predeposit&op=pd_cash_list&json=1", params, new BaseHttpRequestCallback<CashMoneyInfo>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }

            @Override
            protected void onSuccess(final CashMoneyInfo cashMoneyInfo) {
                // The adapter and the click listener read the same cashMoneyInfo list, so the
                // tapped position indexes the same record that the row shows.
                mAdapter = new CashMoneyInfoAdapter(CashMoneyInfoActivity.this, cashMoneyInfo.getData());
                listView.setAdapter(mAdapter);
                // With the empty view set, an empty record list shows the empty text instead of a
                // blank list.
                listView.setEmptyView(empty);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String state = cashMoneyInfo.getData().get(position).getPdc_payment_state();
                        // Only records whose pdc_payment_state parses to 0 open the detail screen;
                        // a state of '1', for example, ignores the tap. The record's add time and
                        // amount are passed as the 'time' and 'money' extras.
                        if (Integer.parseInt(state) == 0) {
                            Intent intent = new Intent(CashMoneyInfoActivity.this, CashMoneySuccessInfoActivity.class);
                            intent.putExtra("time", cashMoneyInfo.getData().get(position).getPdc_add_time());
                            intent.putExtra("money", cashMoneyInfo.getData().get(position).getPdc_amount());
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    private void initView() {
        tvTopDescText.setText("提现记录");
        dialog = createLoadingDialog(this, "加载中...");
        rlBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
