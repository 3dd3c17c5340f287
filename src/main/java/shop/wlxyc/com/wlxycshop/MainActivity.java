/*
 * Runs the main screen, where a RadioGroup of four tabs decides which of four fragments is visible
 * in one container. Each fragment is created on first use and later only hidden or shown. At start
 * the home tab opens, and 1.5 s later the JPush extra from the launching intent can open an order
 * or comment popup, open a web page, or log out. Popups dim the window, and any dismissal restores
 * it. Back must be pressed twice within 2 s to finish, and a tap outside a focused EditText hides
 * the soft keyboard.
 */
package shop.wlxyc.com.wlxycshop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import shop.wlxyc.com.wlxycshop.activity.LoginActivity;
import shop.wlxyc.com.wlxycshop.activity.OrderInfoActivity;
import shop.wlxyc.com.wlxycshop.activity.WebPageActivity;
import shop.wlxyc.com.wlxycshop.appUpdate.UpdateManager;
import shop.wlxyc.com.wlxycshop.application.OkApplication;
import shop.wlxyc.com.wlxycshop.bean.PushComment;
import shop.wlxyc.com.wlxycshop.bean.PushOrder;
import shop.wlxyc.com.wlxycshop.fragment.FragementGoods;
import shop.wlxyc.com.wlxycshop.fragment.FragementHome;
import shop.wlxyc.com.wlxycshop.fragment.FragementOrder;
import shop.wlxyc.com.wlxycshop.fragment.FragementShop;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;
import shop.wlxyc.com.wlxycshop.view.RatingBar;

/**
 * Implements the RadioGroup listener for tab taps, and FragementHome.IndexListener so the home
 * fragment can jump to the shop or order tab.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener,FragementHome.IndexListener{

    /**
     * Tab buttons are filled in by ButterKnife.bind in onCreate. Popups and the home fragment
     * check them in code so the tab bar matches the fragment shown.
     */
    @Bind(R.id.rbHome)
    RadioButton rbHome;
    @Bind(R.id.rbOrder)
    RadioButton rbOrder;
    @Bind(R.id.rbGoods)
    RadioButton rbGoods;
    @Bind(R.id.rbShop)
    RadioButton rbShop;

    /**
     * The transaction currently being built by setSelect; each call replaces it and commits it at
     * the end.
     */
    private FragmentTransaction transaction;
    private RadioGroup myTabRg;
    private Fragment contentFragment ;
    /**
     * One instance per tab, null until that tab is first shown; each is added under a tag so it
     * can be found again after recreation.
     */
    private FragementHome mFragementHome;
    private FragementOrder mFragementOrder;
    private FragementGoods mFragementGoods;
    private FragementShop mFragementShop;
    /**
     * The popup opened most recently; closePopWindow sets it back to null after dismissing it.
     */
    private PopupWindow mPopupwindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OkApplication.getInstance().addActivity(this);
        //设置当前窗口不设置标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature above is requested before setContentView, since window features must
        // be requested before any content is added.
        setContentView(R.layout.activity_main);
        // Binding needs the inflated layout, so it has to come after setContentView.
        ButterKnife.bind(this);

        // The tab group is looked up directly rather than bound, and its listener drives
        // setSelect.
        myTabRg = (RadioGroup) findViewById(R.id.tab_menu);
        myTabRg.setOnCheckedChangeListener(this);

        // 页面重建（如旋转屏幕）时沿用系统恢复的Fragment，不再重复添加
        FragmentManager fragmentManager = getSupportFragmentManager();
        // These lookups must run before initView, because setSelect(0) adds a fragment only when
        // its field is null; a restored fragment is therefore shown, not added a second time.
        mFragementHome = (FragementHome) fragmentManager.findFragmentByTag("home");
        mFragementOrder = (FragementOrder) fragmentManager.findFragmentByTag("order");
        mFragementGoods = (FragementGoods) fragmentManager.findFragmentByTag("goods");
        mFragementShop = (FragementShop) fragmentManager.findFragmentByTag("shop");
        initView();
    }

    /**
     * Maps a checked tab id to index 0–3; any other id changes nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbHome:
                setSelect(0);
                break;
            case R.id.rbOrder:
                setSelect(1);
                break;
            case R.id.rbGoods:
                setSelect(2);
                break;
            case R.id.rbShop:
                setSelect(3);
                break;
        }
    }

    /**
     * Builds one transaction that hides every tab fragment created so far, then adds the chosen
     * one (creating it on the way) or shows it, and commits. Example: setSelect(1) while only home
     * exists hides home and adds a new FragementOrder tagged "order"; a later setSelect(0) hides
     * both and shows home again. A position outside 0–3 only hides.
     */
    private void setSelect(int position) {
        // A fresh transaction is started each time, because a committed one cannot be reused.
        transaction = getSupportFragmentManager().beginTransaction();
        // Hiding everything first leaves only the chosen fragment visible once the transaction
        // commits.
        hideFragment(transaction);
        switch (position) {
            case 0:
                if(mFragementHome == null){
                    mFragementHome = new FragementHome();
                    transaction.add(R.id.main_content, mFragementHome, "home");
                }else{
                    transaction.show(mFragementHome);
                }
                break;
            case 1:
                if(mFragementOrder == null){
                    mFragementOrder = new FragementOrder();
                    transaction.add(R.id.main_content, mFragementOrder, "order");
                }else{
                    transaction.show(mFragementOrder);
                }
                break;
            case 2:
                if(mFragementGoods == null){
                    mFragementGoods = new FragementGoods();
                    transaction.add(R.id.main_content, mFragementGoods, "goods");
                }else{
                    transaction.show(mFragementGoods);
                }
                break;
            case 3:
                if(mFragementShop == null){
                    mFragementShop = new FragementShop();
                    transaction.add(R.id.main_content, mFragementShop, "shop");
                }else{
                    transaction.show(mFragementShop);
                }
                break;
        }
        transaction.commit();
    }
    /**
     * Adds a hide for each tab fragment that exists; null fields are skipped because those
     * fragments were never added.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if(mFragementHome != null){
            transaction.hide(mFragementHome);
        }
        if(mFragementOrder != null){
            transaction.hide(mFragementOrder);
        }
        if(mFragementGoods != null){
            transaction.hide(mFragementGoods);
        }
        if(mFragementShop != null){
            transaction.hide(mFragementShop);
        }
    }

    /**
     * Created on the main thread with the no-argument constructor, so it handles messages there.
     * Message 0 reads the JPush extra JSON from the launching intent and branches on its "type".
     * For order and comment, "data" is parsed with Gson and shown in a popup. For notice, "data"
     * goes to WebPageActivity as targeturl. For close, stored preferences are removed and
     * LoginActivity starts with CLEAR_TOP. Any other type does nothing.
     */
    private Handler popupHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A launch without extras gives null here, and no push handling happens.
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        try {
                            // A missing "type" or "data" key throws JSONException, which is caught
                            // below and only logged.
                            JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                            String type = json.getString("type");
                            if(type.equals("order")){
                                String data = json.getString("data");
                                Gson gson = new Gson();
                                PushOrder po = gson.fromJson(data, PushOrder.class);
                                popupwindow(po);
                            }else if(type.equals("comment")){
                                String data = json.getString("data");
                                Gson gson = new Gson();
                                PushComment pc = gson.fromJson(data, PushComment.class);
                                popupwindowComment(pc);
                            } else if(type.equals("notice")){
                                String data = json.getString("data");
                                Intent intent = new Intent(MainActivity.this,WebPageActivity.class);
                                intent.putExtra("targeturl",data);
                                startActivity(intent);
                            } else if(type.equals("close")){
                                Intent intent = new Intent();
                                intent.setClass(MainActivity.this,LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                SPUtils.remove(MainActivity.this, "cookies");
                                SPUtils.clear(MainActivity.this);
                                startActivity(intent);
                                // Finishing takes this screen off the stack, so Back from the
                                // login screen does not return to it.
                                finish();
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
            }
        }
    };

    /**
     * Shows the home tab, schedules message 0 on popupHandler 1500 ms later, then starts the
     * update check. If the activity is destroyed first, onDestroy removes the pending message.
     */
    public void initView() {
        setSelect(0);
        popupHandler.sendEmptyMessageDelayed(0,1500);
        CheckVersion();
    }
    private void CheckVersion() {
        UpdateManager updateManager = new UpdateManager(this);
        updateManager.checkUpdate();
    }

    /**
     * Changes the alpha of this activity's whole window; the popups pass 0.6 to dim the screen
     * behind them and 1 to restore it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0f 完全透明，1.0f完全不透明
        getWindow().setAttributes(lp);
    }

    /**
     * 弹窗无论怎样关闭（点击外部、返回键）都恢复背景
     */
    private final PopupWindow.OnDismissListener popupDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    };
    /**
     * Inflates the comment popup and fills it from a PushComment: member name, goods name, the
     * score as stars and as a number followed by 分, and the comment text. It then shows the popup
     * centred with the window dimmed. The detail button switches to the shop tab, and the other
     * button only closes the popup.
     */
    private void popupwindowComment(PushComment pushComment){
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popwindows_home_msg, null, false);
        TextView tv_user_name= (TextView) contentView.findViewById(R.id.tv_user_name);
        TextView tv_goods_name= (TextView) contentView.findViewById(R.id.tv_goods_name);
        RatingBar ratingbar= (RatingBar) contentView.findViewById(R.id.ratingbar);
        TextView tv_start_num = (TextView) contentView.findViewById(R.id.tv_start_num);
        TextView tv_goods_msg= (TextView) contentView.findViewById(R.id.tv_goods_msg);
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        // dismiss also fires popupDismissListener, so the window's alpha is set back to 1 twice on
        // this path.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupwindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        tv_user_name.setText(pushComment.getGeval_frommembername());
        tv_goods_name.setText(pushComment.getGeval_goodsname());
        ratingbar.setStar(pushComment.getGeval_scores());
        tv_start_num.setText(pushComment.getGeval_scores() + "分");
        tv_goods_msg.setText(pushComment.getGeval_content());
        TextView ok = (TextView) contentView.findViewById(R.id.tv_order_info);
        TextView no = (TextView) contentView.findViewById(R.id.tv_i_know);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopWindow();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSelect(3) runs first. rbShop.setChecked then fires onCheckedChanged if the
                // button was not already checked, which runs setSelect(3) again; that second pass
                // only hides and re-shows the existing fragment.
                setSelect(3);
                closePopWindow();
                rbShop.setChecked(true);
            }
        });
        // The final true makes the popup focusable, so it takes key events such as Back while
        // open.
        mPopupwindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupwindow.setOnDismissListener(popupDismissListener);
        mPopupwindow.setOutsideTouchable(true);
        mPopupwindow.setFocusable(true);
        // The window is dimmed just before showing; popupDismissListener undoes this however the
        // popup closes.
        backgroundAlpha(0.6f);
        // Centred on the decor view, so the popup floats above whichever tab is showing.
        mPopupwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0,0);
        mPopupwindow.setBackgroundDrawable(new BitmapDrawable());
    }
    /**
     * 弹出窗口
     */
    private void popupwindow(final PushOrder pushOrder) {
        // Same flow as the comment popup but with the order layout: buyer name, goods name, unit
        // price and order total prefixed with ￥, and quantity prefixed with x.
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popwindows_home_order, null, false);
        TextView tv_user_name= (TextView) contentView.findViewById(R.id.tv_user_name);
        TextView tv_goods_name= (TextView) contentView.findViewById(R.id.tv_goods_name);
        TextView tv_goods_price= (TextView) contentView.findViewById(R.id.tv_goods_price);
        TextView tv_goods_number = (TextView) contentView.findViewById(R.id.tv_goods_number);
        TextView tv_order_total= (TextView) contentView.findViewById(R.id.tv_order_total);
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupwindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        tv_user_name.setText(pushOrder.getBuyer_name());
        tv_goods_name.setText(pushOrder.getGoods_name());
        tv_goods_price.setText("￥" + pushOrder.getGoods_price());
        tv_goods_number.setText("x" + pushOrder.getGoods_num());
        tv_order_total.setText("￥" + pushOrder.getOrder_amount());
        TextView ok = (TextView) contentView.findViewById(R.id.tv_order_info);
        TextView no = (TextView) contentView.findViewById(R.id.tv_i_know);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopWindow();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail button opens OrderInfoActivity with the order id under the "orderId"
                // extra, then closes the popup.
                Intent intent = new Intent(MainActivity.this, OrderInfoActivity.class);
                intent.putExtra("orderId", pushOrder.getOrder_id());
                startActivity(intent);
                closePopWindow();
            }
        });
        mPopupwindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupwindow.setOnDismissListener(popupDismissListener);
        mPopupwindow.setOutsideTouchable(true);
        mPopupwindow.setFocusable(true);
        backgroundAlpha(0.6f);
        mPopupwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0,0);
        mPopupwindow.setBackgroundDrawable(new BitmapDrawable());
    }
    /**
     * 关闭弹出窗口
     */
    private void closePopWindow() {
        // Does nothing when no popup is open; setting the field to null afterwards records that
        // none is open now.
        if (mPopupwindow != null) {
            backgroundAlpha(1.0f);
            mPopupwindow.dismiss();
            mPopupwindow = null;
        }
    }
    /**
     * Back is always consumed here and handed to exit; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
    /**
     * On the first Back, isExit is set, a toast is shown, and mHandler is asked to clear the flag
     * in 2000 ms. A second Back before then finishes the activity. Example: presses at 0 s and 1.5
     * s finish it; presses at 0 s and 2.5 s only show the toast twice.
     */
    private void exit() {

        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次后退键退出程序",
                    Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
        }
    }

    /**
     * Static, so the flag is shared by all MainActivity instances and lasts beyond any one of
     * them; only exit sets it and only mHandler clears it.
     */
    private static boolean isExit = false;
    /**
     * Any message clears isExit; the what value is not checked.
     */
    private static Handler mHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * The home fragment calls this to jump to the shop tab; checking rbShop keeps the tab bar in
     * step with the fragment shown.
     */
    @Override
    public void ShopIndexListener() {
        setSelect(3);
        rbShop.setChecked(true);
    }

    /**
     * Same as ShopIndexListener, but for the order tab at index 1.
     */
    @Override
    public void OrderIndexListener() {
        setSelect(1);
        rbOrder.setChecked(true);
    }
    /*
    * 点击空白位置 隐藏软键盘
    * */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so each gesture is tested once. The event is always passed
        // on, so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                HideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * bounds from getLocationInWindow. Example: an EditText at (100,200) sized 300×80 covers x
     * 100–400 and y 200–280; a touch at (50,240) gives true and (150,240) gives false. The
     * comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * A null token, as from a view not attached to a window, is skipped. HIDE_NOT_ALWAYS keeps the
     * keyboard up if the user opened it explicitly.
     */
    private void HideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Only defers to FragmentActivity, which passes results on to its fragments.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // 页面已销毁时不再弹出推送窗口
        popupHandler.removeMessages(0);
        super.onDestroy();
    }
}
