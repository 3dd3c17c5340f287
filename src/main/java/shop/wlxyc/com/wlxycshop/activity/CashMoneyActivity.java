/*
 * Lets a user request a withdrawal to a bank card. onCreate binds the views, then initView sets
 * the title, builds the loading dialog, limits the amount input and attaches the back and submit
 * listeners. Only after that does initData ask the server for store data and write the maximum
 * withdrawable amount into tvMaxMoney. Submit checks the four inputs locally, then posts them as a
 * form with the saved cookie. The response state decides between showing the server's message and
 * opening the success screen with the entered amount.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.bean.CallBack;
import shop.wlxyc.com.wlxycshop.bean.ShopInfo;
import shop.wlxyc.com.wlxycshop.utils.EditUtils;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;
import shop.wlxyc.com.wlxycshop.utils.ToastUtils;

public class CashMoneyActivity extends BaseActivity {
    @Bind(R.id.rl_btn_back)
    RelativeLayout rlBtnBack;
    @Bind(R.id.tv_top_desc_text)
    TextView tvTopDescText;
    @Bind(R.id.et_cash_price)
    EditText etCashPrice;
    @Bind(R.id.et_bank_name)
    EditText etBankName;
    @Bind(R.id.et_bank_card_name)
    EditText etBankCardName;
    @Bind(R.id.et_bank_card_id)
    EditText etBankCardId;
    @Bind(R.id.btn_cash_money)
    Button btnCashMoney;
    @Bind(R.id.tv_max_money)
    TextView tvMaxMoney;

    /**
     * Loading dialog built once in initView and reused by every submit request; it must exist
     * before any request's onStart runs.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_money);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        RequestParams params = new RequestParams();
        // Sends the stored cookie, if one was saved, so the server can link the request to the
        // saved session.
        if (SPUtils.contains(this, "cookies") && SPUtils.get(CashMoneyActivity.this, "cookies", "") != "") {
            params.addHeader("Cookie", (String) SPUtils.get(CashMoneyActivity.this, "cookies", ""));
        }
        HttpRequest.get("https://www.shop.example/shop/index.php?act=seller_center&op=storeindex", params, new BaseHttpRequestCallback<ShopInfo>() {
            @Override
            protected void onSuccess(ShopInfo shopInfo) {
                // The amount is shown exactly as the server returns it, between the prefix and
                // unit text; for example, an all_amount of 150.00 appears unchanged between them.
                tvMaxMoney.setText("最多可提现" + shopInfo.getData().getAll_amount() + "元");
            }
        });
    }

    private void initView() {
        tvTopDescText.setText("提现");
        dialog = createLoadingDialog(this, "请求中...");
        // The phone input type brings up a numeric keypad for the amount and card number. The key
        // listener below further limits the amount to digits and the dot, so '12.5' can be typed
        // but letters or '-' cannot.
        etCashPrice.setInputType(InputType.TYPE_CLASS_PHONE);
        etBankCardId.setInputType(InputType.TYPE_CLASS_PHONE);
        String digists = "0123456789.";
        etCashPrice.setKeyListener(DigitsKeyListener.getInstance(digists));
        rlBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnCashMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and stop at the first failure, each showing one
                // toast: all four fields non-empty after trimming, then account holder name, then
                // bank name, then card number. For example, a blank bank name stops at the first
                // check with the empty-field toast, even if the card number is also wrong.
                if (TextUtils.isEmpty(etCashPrice.getText().toString().trim()) || TextUtils.isEmpty(etBankName.getText().toString().trim()) || TextUtils.isEmpty(etBankCardName.getText().toString().trim()) || TextUtils.isEmpty(etBankCardId.getText().toString().trim())) {
                    ToastUtils.showShort(CashMoneyActivity.this, "不能为空");
                } else if (!EditUtils.isBankName(etBankCardName.getText().toString().trim())) {
                    ToastUtils.showShort(CashMoneyActivity.this, "账户名是2-4个汉字");
                } else if (!EditUtils.isBank(etBankName.getText().toString().trim())) {
                    ToastUtils.showShort(CashMoneyActivity.this, "银行名字是4-16个汉字");
                } else if (!EditUtils.isBackId(etBankCardId.getText().toString().trim())) {
                    ToastUtils.showShort(CashMoneyActivity.this, "卡号规则是16-24个数字");
                } else {
                    // Only input that passed every check gets here, and the values are trimmed, so
                    // leading or trailing spaces are never sent.
                    RequestParams params = new RequestParams();
                    if (SPUtils.contains(CashMoneyActivity.this, "cookies") && SPUtils.get(CashMoneyActivity.this, "cookies", "") != "") {
                        params.addHeader("Cookie", (String) SPUtils.get(CashMoneyActivity.this, "cookies", ""));
                    }
                    params.addFormDataPart("form_submit", "ok");
                    params.addFormDataPart("pdc_amount", etCashPrice.getText().toString().trim());
                    params.addFormDataPart("pdc_bank_name", etBankName.getText().toString().trim());
                    params.addFormDataPart("pdc_bank_no", etBankCardId.getText().toString().trim());
                    params.addFormDataPart("pdc_bank_user", etBankCardName.getText().toString().trim());
                    HttpRequest.post("https://www.shop.example/shop/index.php?act=predeposit&op=pd_cash_add&json=1", params, new BaseHttpRequestCallback<CallBack>() {
                        @Override
                        public void onStart() {
                            // onStart and onFinish wrap the request, so the dialog shows while it
                            // runs and closes when it ends.
                            dialog.show();
                        }

                        @Override
                        public void onFinish() {
                            dialog.dismiss();
                        }

                        @Override
                        protected void onSuccess(CallBack callBack) {
                            // The state is parsed as an integer. A state of 0 keeps the user on
                            // the form and shows the server's msg. Any other number, for example
                            // 1, opens the success screen and passes the trimmed amount as the
                            // 'price' extra it displays.
                            if (Integer.parseInt(callBack.getState()) == 0) {
                                ToastUtils.showShort(CashMoneyActivity.this, callBack.getMsg());
                            } else {
                                Intent intent = new Intent(CashMoneyActivity.this, CashMoneySuccessActivity.class);
                                intent.putExtra("price", etCashPrice.getText().toString().trim());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        });
    }
}
