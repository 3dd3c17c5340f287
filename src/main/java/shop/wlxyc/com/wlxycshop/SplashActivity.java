/*
 * Shows a splash image that fades in over 3 s, then sends the user to the right screen. If no
 * isLogin flag is stored, it goes to LoginActivity. Otherwise it sends the saved cookie to a login
 * check; on success, a store-state check picks MainActivity, RegisterShopActivity,
 * RegisterShopCheckActivity, RegisterActivity or login. Every path that starts an activity also
 * finishes the splash, and request failures fall back to LoginActivity.
 */
package shop.wlxyc.com.wlxycshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import shop.wlxyc.com.wlxycshop.activity.LoginActivity;
import shop.wlxyc.com.wlxycshop.activity.RegisterActivity;
import shop.wlxyc.com.wlxycshop.activity.RegisterShopActivity;
import shop.wlxyc.com.wlxycshop.activity.RegisterShopCheckActivity;
import shop.wlxyc.com.wlxycshop.bean.CallBack;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;
import shop.wlxyc.com.wlxycshop.utils.ToastUtils;

public class SplashActivity extends Activity {
    /**
     * The what code of the delayed message that ends the splash; it only has to match between the
     * sender in initView and the handler.
     */
    private final int GO_TO_MAIN = 101;
    private ImageView mSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 设置全屏无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window calls come before setContentView, because window features and flags must be
        // set before content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mSplash = (ImageView) findViewById(R.id.splash);
        initView();
    }

    /**
     * Only GO_TO_MAIN leads anywhere; messages with other what values are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_TO_MAIN:
                    jumpToMain();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Fades the image from transparent to opaque over 3000 ms and schedules GO_TO_MAIN for the
     * same moment, so routing starts as the fade ends.
     */
    private void initView() {
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(3000);// 设置动画显示时间
        mSplash.setAnimation(animation);
        animation.start();
        // 让Handler在3s发送消息
        handler.sendEmptyMessageDelayed(GO_TO_MAIN, 3000);
    }

    /**
     * 跳到主页面
     */
    protected void jumpToMain() {
        // A missing isLogin reads as false, so without a stored flag the user goes straight to
        // LoginActivity with no network call.
        boolean isLogin = (boolean) SPUtils.get(this ,"isLogin",false);
        if(isLogin){
            /**
             * 判断是否登录 进行自动登录
             */
            checkLogin();
        }else{
            Intent intent = new Intent(this,LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }
    /**
     * Asks the server for the store join state, sending the saved cookie, and acts on the numeric
     * state. 1 or 40 opens MainActivity; -1 toasts the server message and opens
     * RegisterShopActivity; 10 opens RegisterShopCheckActivity; 30 toasts and goes to login; any
     * other number opens RegisterActivity. A null state does nothing, so the splash stays on
     * screen.
     */
    public void checkUser(){
        RequestParams get = new RequestParams();
        // The Cookie header is added only when a non-empty cookies value is stored; otherwise the
        // request is sent without it.
        if(SPUtils.contains(this,"cookies") && !"".equals(SPUtils.get(this,"cookies",""))){
            get.addHeader("Cookie", (String) SPUtils.get(this,"cookies",""));
        }
        HttpRequest.get("https://www.shop.example/shop/index.php?act=store_joinin&op=checkjoinstate&json=1", get, new BaseHttpRequestCallback<CallBack>() {
            @Override
            protected void onSuccess(CallBack callBack) {
                if(callBack.getState()!=null){
                    // Integer.parseInt throws NumberFormatException if the state is not a plain
                    // integer string.
                    switch(Integer.parseInt(callBack.getState())){
                        case 1:
                        case 40:
                            Intent mainIntent = new Intent(SplashActivity.this,MainActivity.class);
                            startActivity(mainIntent);
                            finish();
                            break;
                        case -1:
                            Intent registerShopIntent= new Intent(SplashActivity.this,RegisterShopActivity.class);
                            ToastUtils.showShort(SplashActivity.this,callBack.getMsg());
                            startActivity(registerShopIntent);
                            finish();
                            break;
                        case 10:
                            Intent checkIntent= new Intent(SplashActivity.this,RegisterShopCheckActivity.class);
                            startActivity(checkIntent);
                            finish();
                            break;
                        case 30:
                            ToastUtils.showShort(SplashActivity.this, "抱歉,您的店铺审核失败!");
                            toLogin();
                            break;
                        default:
                            Intent registerIntent = new Intent(SplashActivity.this,RegisterActivity.class);
                            startActivity(registerIntent);
                            finish();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                toLogin();
            }
        });
    }
    /**
     * Confirms the stored session before any store check. Only success == 1 goes on to checkUser;
     * any other value opens LoginActivity, and a failed request ends in toLogin.
     */
    public void checkLogin(){
        RequestParams get = new RequestParams();
        if(SPUtils.contains(this,"cookies") && !"".equals(SPUtils.get(this,"cookies",""))){
            get.addHeader("Cookie", (String) SPUtils.get(this,"cookies",""));
        }
        HttpRequest.get("https://www.shop.example/shop/index.php?act=index&op=login", get, new BaseHttpRequestCallback<CallBack>() {
            @Override
            protected void onSuccess(CallBack callBack) {
                if(callBack.getSuccess()==1){
                    checkUser();
                }else{
                    Intent intent = new Intent(SplashActivity.this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                toLogin();
            }
        });
    }

    /**
     * 无法自动登录（店铺审核失败、网络或服务器异常）时去登录页
     */
    private void toLogin() {
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // 闪屏结束前离开（如按返回键）时，不再跳转
        handler.removeMessages(GO_TO_MAIN);
        super.onDestroy();
    }
}
