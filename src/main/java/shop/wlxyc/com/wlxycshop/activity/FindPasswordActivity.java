/*
 * Resets an account password by phone verification. The code button validates the phone number and
 * posts it to the testPhone endpoint while a countdown runs on the button. The submit button
 * checks the agreement flag, the number, and that code and password are non-empty. It then posts
 * all three to findMyPassword with any stored cookie and finishes on state 1. Every click from the
 * four bound views lands in onClick, which reads the three inputs first and then switches on the
 * view id.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.bean.CallBack;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;
import shop.wlxyc.com.wlxycshop.utils.ToastUtils;
import shop.wlxyc.com.wlxycshop.utils.isPhoneNumber;
import shop.wlxyc.com.wlxycshop.view.CountDownTimerUtils;

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.add_goods)
    ImageView addGoods;
    @Bind(R.id.rl_btn_back)
    RelativeLayout rlBtnBack;
    @Bind(R.id.tv_top_desc_text)
    TextView tvTopDescText;
    @Bind(R.id.title_bar)
    LinearLayout titleBar;
    @Bind(R.id.et_login_username)
    EditText etLoginUsername;
    @Bind(R.id.edit_register_code)
    EditText editRegisterCode;
    @Bind(R.id.btn_verify_code)
    Button btnVerifyCode;
    @Bind(R.id.et_login_password)
    EditText etLoginPassword;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.checkbox_register)
    CheckBox checkboxRegister;
    @Bind(R.id.register_text)
    TextView registerText;
    @Bind(R.id.btn_register)
    Button btnRegister;

    /**
     * Set only by checkBoxListener, and true while the agreement box is unchecked, which blocks
     * submission. It starts false, so submission passes this check until the box is first toggled
     * off.
     */
    private boolean Flag_register=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTopDescText.setText("找回密码");
        etLoginUsername.setInputType(InputType.TYPE_CLASS_PHONE);
        checkboxRegister.setOnCheckedChangeListener(checkBoxListener);
    }

    private CompoundButton.OnCheckedChangeListener checkBoxListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checked means agreed, so the flag is inverted: checking clears it and unchecking
            // sets it.
            if (isChecked) {
                Flag_register=false;
            }else{
                Flag_register=true;
            }

        }
    };

    //点击事件
    @Override
    @OnClick({R.id.btn_verify_code, R.id.rl_btn_back, R.id.register_text,R.id.btn_register})
    public void onClick(View v) {
        // All three inputs are read and trimmed on every click, including back and agreement
        // clicks that do not use them. Because of the trim, a password made only of spaces counts
        // as empty.
        String userName = etLoginUsername.getText().toString().trim();
        String registerCode = editRegisterCode.getText().toString().trim();
        String registerPassword = etLoginPassword.getText().toString().trim();
        switch (v.getId()) {
            case R.id.register_text:
                Intent intent = new Intent(this, WebPageActivity.class);
                intent.putExtra("targeturl", "http://www.mall.example/xieyi.html");
                startActivity(intent);
                break;
            case R.id.btn_verify_code:
                //清除cookies
                SPUtils.remove(this, "cookies");
                SPUtils.clear(this);
                if (!isPhoneNumber.isMobileNO(etLoginUsername.getText().toString().trim())) {
                    ToastUtils.showShort(FindPasswordActivity.this, "请输入正确的手机号");
                } else {
                    sendcode();
                }
                break;
            case R.id.rl_btn_back:
                finish();
                break;
            case R.id.btn_register:
                // Checks run in this order: agreement, phone number, then empty fields. Each
                // failure shows one toast and stops, so a user with several problems sees only the
                // first.
                if(Flag_register){
                    ToastUtils.showShort(FindPasswordActivity.this,"请先同意注册条款");
                    break;
                }
                if (!isPhoneNumber.isMobileNO(userName)) {
                    ToastUtils.showShort(FindPasswordActivity.this, "请输入正确的手机号");
                    break;
                }
                if (TextUtils.isEmpty(registerCode) || TextUtils.isEmpty(registerPassword)) {
                    ToastUtils.showShort(FindPasswordActivity.this, "密码和验证码不能为空");
                } else {
                    RequestParams register = new RequestParams();
                    register.addFormDataPart("user_name", "" + userName);
                    register.addFormDataPart("password", "" + registerPassword);
                    register.addFormDataPart("code", "" + registerCode);
                    register.addFormDataPart("form_submit", "ok");
                    register.addFormDataPart("json", "true");
                    // A Cookie header is attached only when a cookies entry is stored; otherwise
                    // the request goes out without one.
                    if (SPUtils.contains(this, "cookies") && SPUtils.get(this, "cookies", "") != "") {
                        //添加头部
                        register.addHeader("Cookie", (String) SPUtils.get(this, "cookies", ""));
                    }
                    HttpRequest.post("https://www.mall.example/shop/index.php?act=login&op=findMyPassword", register, new BaseHttpRequestCallback<CallBack>() {
                        @Override
                        protected void onSuccess(CallBack callBack) {

                            // State 1 closes the screen with a success toast, and any other state
                            // shows the server's msg. getState is parsed with Integer.parseInt, so
                            // a null or non-numeric state throws NumberFormatException inside this
                            // callback.
                            if (Integer.parseInt(callBack.getState()) == 1) {
                                ToastUtils.showShort(FindPasswordActivity.this, "修改密码成功");
                                finish();
                            } else {
                                ToastUtils.showShort(FindPasswordActivity.this, callBack.getMsg());
                            }

                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            super.onFailure(errorCode, msg);
                            Log.e("errorCode", "" + msg);
                        }
                    });
                }

                break;
            default:
                break;

        }
    }

    private void sendcode() {
        // The countdown starts before the request and neither callback stops it, so it runs its
        // full course even when sending fails.
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(btnVerifyCode, 60000L, 1000L);
        mCountDownTimerUtils.start();
        RequestParams code = new RequestParams();
        code.addFormDataPart("phone", "" + etLoginUsername.getText().toString().trim());
        // reg is sent as 1 alongside the phone number. The reply's success field chooses the
        // toast: 1 shows sent, and any other value shows failed.
        code.addFormDataPart("reg", "1");
        HttpRequest.post("https://www.mall.example/shop/index.php?act=login&op=testPhone", code, new BaseHttpRequestCallback<CallBack>() {
            @Override
            protected void onSuccess(CallBack callBack) {
                Log.e("callBack", "" + callBack.getSuccess());
                if (callBack.getSuccess() == 1) {
                    ToastUtils.showShort(FindPasswordActivity.this, "发送成功");
                } else {
                    ToastUtils.showShort(FindPasswordActivity.this, "发送失败");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                Log.e("errorCode", "" + msg);
            }
        });
    }
}
