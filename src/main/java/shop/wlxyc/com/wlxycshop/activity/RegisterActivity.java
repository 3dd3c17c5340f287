/*
 * Runs the phone-number registration screen. onCreate inflates the layout, binds the views and
 * sets phone input plus the terms checkbox listener. Each click in onClick reads the three text
 * fields, then branches on the view id: the verify-code button validates the number and calls
 * sendcode, the terms text opens a web page, and the register button checks the terms flag, the
 * number and a non-empty code and password before posting the form. Flag_register is the only
 * state shared between the checkbox listener and onClick, and each server reply arrives as a
 * CallBack whose success value picks the toast and follow-up step.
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

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.login_log)
    ImageView loginLog;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.et_login_username)
    EditText etLoginUsername;
    @Bind(R.id.btn_verify_code)
    Button btnVerifyCode;
    @Bind(R.id.et_login_password)
    EditText etLoginPassword;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.register_text)
    TextView registerText;
    @Bind(R.id.btn_register)
    Button btnLogin;
    @Bind(R.id.checkbox_register)
    CheckBox checkboxRegister;
    @Bind(R.id.edit_register_code)
    EditText editRegisterCode;
    //未勾选注册条款时为true
    private boolean Flag_register = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must follow setContentView because the views are looked up in the inflated layout, and
        // must precede initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The phone keypad suits this field because the same number is later sent as both
        // user_name and member_mobile.
        etLoginUsername.setInputType(InputType.TYPE_CLASS_PHONE);
        // checkBoxListener is a field initializer, so it is already non-null when onCreate runs.
        checkboxRegister.setOnCheckedChangeListener(checkBoxListener);
    }

    @Override
    @OnClick({R.id.register_text, R.id.btn_verify_code, R.id.btn_register})
    public void onClick(View v) {
        // Read on every click, even the terms link where they go unused; trimming means input made
        // only of spaces counts as empty below.
        final String userName = etLoginUsername.getText().toString().trim();
        final String registerCode = editRegisterCode.getText().toString().trim();
        final String registerPassword = etLoginPassword.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_verify_code:
                if (!isPhoneNumber.isMobileNO(etLoginUsername.getText().toString().trim())) {
                    ToastUtils.showShort(this, "请输入正确的手机号");
                } else {
                    // sendcode reads the username field again itself rather than taking the
                    // checked value.
                    sendcode();
                }
                break;
            case R.id.register_text:
                Intent intent = new Intent(this, WebPageActivity.class);
                // WebPageActivity gets the terms page address through the "targeturl" extra.
                intent.putExtra("targeturl", "http://www.shop.example/xieyi.html");
                startActivity(intent);
                break;
            case R.id.btn_register:
                if (Flag_register) {
                    ToastUtils.showShort(this, "请先同意注册条款");
                } else {
                    if (!isPhoneNumber.isMobileNO(userName)) {
                        ToastUtils.showShort(this, "请输入正确的手机号");
                    } else {
                        // Both code and password must be non-empty after trimming; the one
                        // password field is sent as both password and password_confirm.
                        if (!TextUtils.isEmpty(registerCode) && !TextUtils.isEmpty(registerPassword)) {
                            RequestParams register = new RequestParams();
                            register.addFormDataPart("user_name", "" + userName);//用户名
                            register.addFormDataPart("password", "" + registerPassword);//密码
                            register.addFormDataPart("password_confirm", "" + registerPassword);//确认密码
                            register.addFormDataPart("member_mobile", "" + userName);//手机号
                            register.addFormDataPart("code", "" + registerCode);//验证码
                            register.addFormDataPart("agree", "1");//同意注册
                            register.addFormDataPart("form_submit", "ok");
                            register.addFormDataPart("json", "true");//以json格式返回
                            // The saved cookie string is sent as the Cookie header only when the
                            // key exists and its value is non-empty; otherwise the request goes
                            // without it.
                            if (SPUtils.contains(this, "cookies") && !"".equals(SPUtils.get(this, "cookies", ""))) {
                                register.addHeader("Cookie", (String) SPUtils.get(this, "cookies", ""));
                            }
                            HttpRequest.post("https://www.shop.example/shop/index.php?act=login&op=usersave", register, new BaseHttpRequestCallback<CallBack>() {
                                @Override
                                protected void onSuccess(CallBack callBack) {
                                    // success 1 toasts and closes the screen, 0 shows the server's
                                    // message, and any other value shows nothing.
                                    if (callBack.getSuccess() == 1) {
                                        ToastUtils.showShort(RegisterActivity.this, "注册成功");
                                        RegisterActivity.this.finish();
                                    } else if (callBack.getSuccess() == 0) {
                                        ToastUtils.showShort(RegisterActivity.this, callBack.getMsg());
                                    }
                                }

                                @Override
                                public void onFailure(int errorCode, String msg) {
                                    // Besides the base handling, the message is logged and the
                                    // user sees a generic registration-failed toast.
                                    super.onFailure(errorCode, msg);
                                    Log.e("errorCode", "" + msg);
                                    ToastUtils.showShort(RegisterActivity.this, "注册失败");
                                }
                            });
                        } else {
                            ToastUtils.showShort(this, "密码和验证码不能为空");
                        }
                    }
                }
                break;
        }
    }

    private void sendcode() {
        RequestParams code = new RequestParams();
        // reg set to 1 asks for a code meant for registration; the number is re-trimmed from the
        // field here.
        code.addFormDataPart("phone", "" + etLoginUsername.getText().toString().trim());
        code.addFormDataPart("reg", "1");//注册验证短信
        HttpRequest.post("https://www.shop.example/shop/index.php?act=login&op=testPhone", code, new BaseHttpRequestCallback<CallBack>() {
            @Override
            protected void onSuccess(CallBack callBack) {
                Log.e("callBack", "" + callBack.getSuccess());
                if (callBack.getSuccess() == 1) {
                    ToastUtils.showShort(RegisterActivity.this, "发送成功");
                    // Each successful send starts a new timer on the verify-code button: 60000 ms
                    // total in 1000 ms steps, i.e. 60 ticks.
                    CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils
                            (btnVerifyCode, 60000, 1000);
                    mCountDownTimerUtils.start();
                } else {
                    // Unlike the register reply, every value other than 1 shows the server's
                    // message here.
                    ToastUtils.showShort(RegisterActivity.this, callBack.getMsg());
                }
            }


            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                ToastUtils.showShort(RegisterActivity.this, "发送失败");
            }
        });
    }

    private CompoundButton.OnCheckedChangeListener checkBoxListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Flag_register is kept as the inverse of isChecked: checking the box clears the
            // block, unchecking sets it.
            if (isChecked) {
                Flag_register = false;
            } else {
                Flag_register = true;
            }
        }
    };

}
