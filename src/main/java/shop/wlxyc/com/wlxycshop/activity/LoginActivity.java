/*
 * Login screen that checks the phone number and posts the credentials, with any stored cookie
 * attached. After a successful login it saves the logged-in flag and registers a JPush alias with
 * the member id. It then asks the server for the shop's join state, and that state chooses the
 * next screen. A loading dialog built in onCreate is shown and dismissed around the login request.
 * The back key needs two presses within two seconds to exit the app.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

import shop.wlxyc.com.wlxycshop.MainActivity;
import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.application.OkApplication;
import shop.wlxyc.com.wlxycshop.bean.CallBack;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;
import shop.wlxyc.com.wlxycshop.utils.ToastUtils;
import shop.wlxyc.com.wlxycshop.utils.isPhoneNumber;

public class LoginActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.et_login_username)
    EditText etLoginUsername;
    @Bind(R.id.et_login_password)
    EditText etLoginPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @Bind(R.id.tv_to_be_shop)
    TextView tvToBeShop;
    /**
     * Built once in initView; the login callback shows and hides it, so it must exist before any
     * click arrives.
     */
    private Dialog dialog;
    /**
     * Time in milliseconds of the last back press; starting at 0 means the first press is always
     * more than 2000 ms later and only shows the hint.
     */
    private long firstTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Phone input type brings up a numeric keypad for the username, which must be a mobile
        // number.
        etLoginUsername.setInputType(InputType.TYPE_CLASS_PHONE);
        initView();
    }

    private void initView() {
        dialog = createLoadingDialog(this, "登录中...");
    }


    /**
     * Reached through the binder's listeners for the three bound views; the ids below match the
     * ones wired there.
     */
    @Override
    @OnClick({R.id.btn_login, R.id.tv_forget_password, R.id.tv_to_be_shop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                String userName = etLoginUsername.getText().toString().trim();
                // The password is not checked here, so an empty password is still sent to the
                // server.
                String registerPassword = etLoginPassword.getText().toString().trim();

                // An invalid number returns before any request is built, so no dialog or network
                // call happens.
                if (!isPhoneNumber.isMobileNO(userName)) {
                    ToastUtils.showShort(LoginActivity.this, "请输入正确的手机号");
                    return;
                }
                //携带参数
                RequestParams login = new RequestParams();
                login.addFormDataPart("user_name", "" + userName);
                login.addFormDataPart("password", "" + registerPassword);
                login.addFormDataPart("form_submit", "ok");//固定值ok
                login.addFormDataPart("json", "true");//固定值

                // The header is added only when a non-empty cookie is stored; a missing key also
                // reads as "" and is skipped.
                if (SPUtils.contains(LoginActivity.this, "cookies") && !"".equals(SPUtils.get(LoginActivity.this, "cookies", ""))) {
                    login.addHeader("Cookie", (String) SPUtils.get(LoginActivity.this, "cookies", ""));
                }
                // The response body is parsed into CallBack; success and message fields drive the
                // branches below.
                HttpRequest.post("https://www.demo-shop.example/shop/index.php?act=login&op=login", login, new BaseHttpRequestCallback<CallBack>() {
                    @Override
                    public void onStart() {
                        dialog.show();
                    }

                    @Override
                    protected void onSuccess(CallBack callBack) {
                        // A success value of 1 means the login was accepted; anything else shows
                        // the server's message and stays on this screen.
                        if (callBack.getSuccess() == 1) {
                            // The flag is saved before the join-state check, so it stays true even
                            // if that check leads nowhere.
                            SPUtils.put(LoginActivity.this, "isLogin", true);
                            //极光推送(使用唯一表示对应)
                            JPushInterface.setAlias(LoginActivity.this, callBack.getMember_id(), new TagAliasCallback() {
                                @Override
                                public void gotResult(int i, String s, Set<String> set) {
                                    Log.e("JPush", i + s);

                                }
                            });
                            checkUser();
                        }else {
                            ToastUtils.showShort(LoginActivity.this, "" + callBack.getMsg());
                        }

                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // Failures are only logged; the user sees no toast, and onFinish is what
                        // hides the dialog.
                        super.onFailure(errorCode, msg);
                        Log.e("errorCode", "" + msg);

                    }
                });
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(LoginActivity.this, FindPasswordActivity.class));
                break;
            case R.id.tv_to_be_shop:
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends a GET with the same stored cookie and turns the numeric join state into a screen
     * change. No loading dialog is shown for this request. A null state leaves the user on the
     * login screen, and a non-numeric state makes parseInt throw.
     */
    public void checkUser(){
        RequestParams get = new RequestParams();
        if (SPUtils.contains(LoginActivity.this, "cookies") && !"".equals(SPUtils.get(LoginActivity.this, "cookies", ""))) {
            get.addHeader("Cookie", (String) SPUtils.get(LoginActivity.this, "cookies", ""));
        }
       HttpRequest.get("https://www.demo-shop.example/shop/index.php?act=store_joinin&op=checkjoinstate&json=1", get,new BaseHttpRequestCallback<CallBack>(){
           @Override
           protected void onSuccess(CallBack callBack) {
               if (callBack.getState()!=null){
                   Intent intent;
                   // Example: a state of "40" parses to 40 and goes to the main screen, just as 1
                   // does.
                   switch (Integer.parseInt(callBack.getState())){
                       case 1:
                       case 40:
                           //进入主界面
                            intent = new Intent(LoginActivity.this, MainActivity.class);
                           startActivity(intent);
                           finish();
                           break;
                       // 30 keeps the user on this screen with only a toast.
                       case 30:
                           //失败
                           ToastUtils.showShort(LoginActivity.this,"抱歉,您的店铺审核失败!");
                           break;
                       // -1 opens the shop registration screen and shows the server's message.
                       case -1:
                           intent = new Intent(LoginActivity.this,RegisterShopActivity.class);
                           ToastUtils.showShort(LoginActivity.this,callBack.getMsg());
                           startActivity(intent);
                           finish();
                           break;
                       // 10 opens the registration-check screen.
                       case 10:
                            intent = new Intent(LoginActivity.this,RegisterShopCheckActivity.class);
                           startActivity(intent);
                           finish();
                           break;
                       // Any other number, for example 20, falls through to the account
                       // registration screen.
                       default:
                           //否则进入相应的界面
                           intent = new Intent(LoginActivity.this,RegisterActivity.class);
                           startActivity(intent);
                           finish();
                           break;

                   }

               }

           }
       });
    }

    /**
     * Example: with firstTime 0, a press at 5000 ms gives 5000 > 2000, so the hint is shown and
     * firstTime becomes 5000. A press at 6500 ms gives 1500, so the activity finishes and the
     * application exits.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 2000) {                                        //如果两次按键时间间隔大于2秒，则不退出
                    Toast.makeText(LoginActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;//更新firstTime
                    return true;
                } else {                                                    //两次按键小于2秒时，退出应用
                    finish();
                    OkApplication.getInstance().exit();
                }
                // After exiting, control still falls through to the superclass handler.
                break;
        }
        return super.onKeyUp(keyCode, event);
    }
}
