/*
 * Drives the shop's home screen. After the layout is inflated and bound, it loads shop details
 * from the server to fill the header, totals, pending-order, review and notice rows. It also lets
 * the user submit a verification code, either typed into a field or read by a QR scanner.
 * onCreateView binds the views and builds the loading dialog, onActivityCreated wires the code
 * field and calls initData, and onActivityResult handles the scanner's reply. Switching to other
 * sections is delegated to the host activity through IndexListener, which onAttach requires the
 * host to implement.
 */
package shop.wlxyc.com.wlxycshop.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import org.json.JSONObject;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.activity.CashMoneyActivity;
import shop.wlxyc.com.wlxycshop.activity.CompletedActivity;
import shop.wlxyc.com.wlxycshop.activity.LoginActivity;
import shop.wlxyc.com.wlxycshop.activity.OrderInfoActivity;
import shop.wlxyc.com.wlxycshop.activity.ShopSetActivity;
import shop.wlxyc.com.wlxycshop.activity.ToolbarCaptureActivity;
import shop.wlxyc.com.wlxycshop.activity.WebPageActivity;
import shop.wlxyc.com.wlxycshop.bean.CallBack;
import shop.wlxyc.com.wlxycshop.bean.HomeShopInfo;
import shop.wlxyc.com.wlxycshop.bean.ScanCode;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;
import shop.wlxyc.com.wlxycshop.utils.ToastUtils;
import shop.wlxyc.com.wlxycshop.view.CircleImageView;

public class FragementHome extends BaseFragment implements View.OnClickListener {
    String OrderId;
    @Bind(R.id.rel_order)
    RelativeLayout relOrder;
    @Bind(R.id.rel_order1)
    RelativeLayout relOrder1;
    @Bind(R.id.lin_home_total)
    LinearLayout linHomeTotal;
    @Bind(R.id.iv_verify_code)
    ImageView ivVerifyCode;
    @Bind(R.id.iv_shop_logo)
    CircleImageView ivShopLogo;
    @Bind(R.id.tv_home_shop_name)
    TextView tvHomeShopName;
    @Bind(R.id.rl_btn_right)
    RelativeLayout rlBtnRight;
    @Bind(R.id.et_verify_code)
    EditText etVerifyCode;
    @Bind(R.id.home_top)
    LinearLayout homeTop;
    @Bind(R.id.tv_home_total_order)
    TextView tvHomeTotalOrder;
    @Bind(R.id.tv_home_total_money)
    TextView tvHomeTotalMoney;
    @Bind(R.id.tv_home_cash)
    TextView tvHomeCash;
    @Bind(R.id.tv_home_total_confirm)
    TextView tvHomeTotalConfirm;
    @Bind(R.id.ib_shop_set)
    ImageButton ibShopSet;
    @Bind(R.id.ib_scan_code)
    ImageView ibScanCode;
    @Bind(R.id.tv_verify_code)
    TextView tvVerifyCode;
    @Bind(R.id.tv_order_info)
    TextView tvOrderInfo;
    @Bind(R.id.btn_order_info)
    Button btnOrderInfo;
    @Bind(R.id.tv_msg_to_user)
    TextView tvMsgToUser;
    @Bind(R.id.btn_msg_check)
    Button btnMsgCheck;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.btn_notice_check)
    Button btnNoticeCheck;
    @Bind(R.id.text_ninde)
    TextView textNinde;
    @Bind(R.id.pingjia)
    TextView pingjia;
    private PopupWindow mPopupwindow;
    /**
     * Replaced with the parsed response whenever the load succeeds while the view still exists.
     */
    HomeShopInfo mHomeShopInfo = new HomeShopInfo();
//用于加载时的提示框
    private Dialog dialog;
    /**
     * URL of the first notice, set by initData; it stays null until a notice list with at least
     * one entry arrives, and only that case makes the notice button visible here.
     */
    String targeturl ;
    private IndexListener mListener ;
    /**
     * Callbacks to the host activity. onClick calls OrderIndexListener for the second order row
     * and the order-info button, and ShopIndexListener for the totals block and the message-check
     * button.
     */
    public interface IndexListener{
       public void OrderIndexListener();
        public void ShopIndexListener();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the XML layout params of the root are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_home,null);
        // Binding here must come before onActivityCreated and initData, which dereference the
        // bound fields; the dialog built next must also exist before initData's request calls
        // show().
        ButterKnife.bind(this, view);
        //初始化dialog
        dialog = createLoadingDialog(getActivity(), "加载中...");
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try
        {
            // Casting at attach time makes a host without the interface fail at once with a clear
            // message, instead of failing later inside a click.
            mListener = (IndexListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement IndexListener");
        }
    }
    //当界面被隐藏和显示出来的方法
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only these three views are toggled. The callback fires only when the host shows or hides
        // this fragment through fragment transactions.
        super.onHiddenChanged(hidden);
        //若隐藏则停止点击事件，若显示则可点击
        if (hidden){
            ivVerifyCode.setClickable(false);
            ibScanCode.setClickable(false);
            tvVerifyCode.setClickable(false);
        }else {
            ivVerifyCode.setClickable(true);
            ibScanCode.setClickable(true);
            tvVerifyCode.setClickable(true);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A phone input type brings up a numeric-style keyboard for entering the code.
        etVerifyCode.setInputType(InputType.TYPE_CLASS_PHONE);
        etVerifyCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Accepts the soft keyboard's Send action or a hardware Enter key; any other
                // action returns false so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 软键盘的发送动作不带按键事件，按抬起处理
                    switch (event == null ? KeyEvent.ACTION_UP : event.getAction()) {
                        // A hardware Enter produces a down event and an up event. Only the up
                        // event sends the request, and the default branch consumes the down event,
                        // so one press sends one request: ACTION_DOWN returns true with no
                        // request, then ACTION_UP sends once.
                        case KeyEvent.ACTION_UP:
                            // An empty field shows a toast and still consumes the event, so no
                            // request is made.
                            if (TextUtils.isEmpty(etVerifyCode.getText().toString())) {
                                ToastUtils.showShort( getActivity(),  "不能为空");
                                return true;
                            }
                            RequestParams requestParams = new RequestParams();
                            //判断cookie是否存在，若存在则携带
                            if (SPUtils.contains( getActivity(), "cookies") && SPUtils.get( getActivity(), "cookies", "") != "") {
                                requestParams.addHeader("Cookie", (String) SPUtils.get( getActivity(), "cookies", ""));
                            }
                            // Same exchange request as the iv_verify_code click path; Uri.encode
                            // escapes the typed text so characters such as & or spaces cannot
                            // break the query string.
                            HttpRequest.get("https://www.store.example/shop/index.php?act=store_vr_order&op=exchange&form_submit=ok&vr_code="
                                    + Uri.encode(etVerifyCode.getText().toString()), requestParams, new BaseHttpRequestCallback<CallBack>() {
                                @Override
                                protected void onSuccess(CallBack callBack) {
                                    // State is compared as the string "1" here, while the scan
                                    // path's ScanCode state is compared as an int; any other value
                                    // shows the server's error text.
                                    if ("1".equals(callBack.getState())) {
                                        ToastUtils.showShort( getActivity(),  "验证成功");
                                    } else {
                                        ToastUtils.showShort( getActivity(),  callBack.getError());
                                    }
                                }
                            });
                            return true;
                        default:
                            return true;
                    }
                }

                return false;
            }
        });
        //初始化数据
        initData();
    }

    @Override
    @OnClick({R.id.ib_shop_set, R.id.iv_verify_code, R.id.ib_scan_code, R.id.tv_verify_code, R.id.rel_order, R.id.lin_home_total, R.id.tv_home_cash, R.id.rel_order1, R.id.btn_order_info, R.id.btn_msg_check, R.id.btn_notice_check})
    public void onClick(View v) {
        // Dispatches on the view ID; each ID here must also be wired in the binder, and an ID with
        // no case does nothing.
        switch (v.getId()) {
            case R.id.ib_shop_set:
                startActivity(new Intent(getActivity(), ShopSetActivity.class));
                break;
            case R.id.iv_verify_code: //提交验证按钮
                // Unlike the editor path, there is no key-event filtering here, so each tap that
                // passes debouncing sends one request.
                if (TextUtils.isEmpty(etVerifyCode.getText().toString())) {
                    ToastUtils.showShort(this.getActivity(), "不能为空");
                    break;
                }
                //设置请求参数
                RequestParams requestParams = new RequestParams();
                //设置头部信息中的cookie
                if (SPUtils.contains(getActivity(), "cookies") && SPUtils.get(getActivity(), "cookies", "") != "") {
                    requestParams.addHeader("Cookie", (String) SPUtils.get(getActivity(), "cookies", ""));
                }
                //发起get请求
                HttpRequest.get("https://www.store.example/shop/index.php?act=store_vr_order&op=exchange&form_submit=ok&vr_code="
                                + Uri.encode(etVerifyCode.getText().toString()), requestParams,
                        new BaseHttpRequestCallback<CallBack>() {
                            @Override
                            protected void onSuccess(CallBack callBack) {
                                if ("1".equals(callBack.getState())) {
                                    ToastUtils.showShort(getActivity(), "验证成功");
                                } else {
                                    ToastUtils.showShort(getActivity(), callBack.getError());
                                }
                            }
                        });
                break;
            case R.id.ib_scan_code: //点击扫描跳转到扫描页面
                // forSupportFragment routes the scan result back to this fragment's
                // onActivityResult instead of the activity's; setCaptureActivity swaps in the
                // toolbar capture screen for the default scanner screen.
                IntentIntegrator.forSupportFragment(this)
                        .setCaptureActivity(ToolbarCaptureActivity.class)
                        .initiateScan();
                break;
            case R.id.tv_verify_code: //点击文字也会启动扫描页面
                IntentIntegrator.forSupportFragment(this)
                        .setCaptureActivity(ToolbarCaptureActivity.class)
                        .initiateScan();
                break;
            case R.id.rel_order:
               startActivity(new Intent(getActivity(),CompletedActivity.class));
                break;
            // The totals block and the message-check button both ask the host for the shop
            // section, while the second order row and the order-info button both ask for the order
            // section.
            case R.id.lin_home_total:
                mListener.ShopIndexListener();
                break;
            case R.id.tv_home_cash: //提现按钮跳转到提现页面
                startActivity(new Intent(getActivity(), CashMoneyActivity.class));
                break;
            case R.id.rel_order1:
                mListener.OrderIndexListener();
                break;
            case R.id.btn_order_info: //查看按钮
                mListener.OrderIndexListener();
                break;
            case R.id.btn_msg_check:
                mListener.ShopIndexListener();
                break;
            case R.id.btn_notice_check: //跳转至公告页
                Intent intent = new Intent(getActivity(), WebPageActivity.class);
                // Passes whatever the last load stored, which is null if no notice has arrived
                // yet.
                intent.putExtra("targeturl", targeturl);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends two GET requests to the same store-info endpoint with one shared params object. The
     * first request only checks that the body parses as JSON, and the second maps the body into
     * HomeShopInfo and fills the views. The bound views and the dialog must already exist, which
     * onCreateView ensures before onActivityCreated calls this.
     */
    private void initData() {
        RequestParams requestParams = new RequestParams();
        if (SPUtils.contains(getActivity(), "cookies") && SPUtils.get(getActivity(), "cookies", "") != "") {
            requestParams.addHeader("Cookie", (String) SPUtils.get(getActivity(), "cookies", ""));
        }

        HttpRequest.get("https://www.store.example/shop/index.php?act=seller_center&op=storebasicinfo", requestParams, new BaseHttpRequestCallback<String>() {

            @Override
            protected void onSuccess(String s) {
                // 页面已离开（视图已销毁）时不再处理
                if (getView() == null) {
                    return;
                }
                // 返回内容不是JSON时视为登录失效，跳转登录页
                try {
                    // The parsed object is discarded; the only thing that matters is whether
                    // parsing throws.
                    new JSONObject(s);
                } catch (Exception e) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    // Finishing the host activity means Back from the login screen does not return
                    // to this home screen.
                    getActivity().finish();
                }
            }
        });

        HttpRequest.get("https://www.store.example/shop/index.php?act=seller_center&op=storebasicinfo", requestParams, new BaseHttpRequestCallback<HomeShopInfo>() {
            @Override
            public void onStart() {
                // Shown when this request starts and dismissed in onFinish.
                dialog.show();
            }

            @Override
            protected void onSuccess(HomeShopInfo homeShopInfo) {
                // Skips UI updates once the view is destroyed, because unbind has nulled the bound
                // fields by then.
                if (getView() == null) {
                    return;
                }
                mHomeShopInfo = homeShopInfo;
                Glide.with( getActivity()).load(homeShopInfo.getData().getLogo()).centerCrop().into(ivShopLogo);
                tvHomeShopName.setText(homeShopInfo.getData().getName());
                tvHomeTotalOrder.setText(homeShopInfo.getData().getAll_order());
                // The amount is shown after a yuan sign, exactly as the server sent it.
                tvHomeTotalMoney.setText("￥" + homeShopInfo.getData().getAll_amount());
                tvHomeTotalConfirm.setText(homeShopInfo.getData().getFuwu_order());
                // The pending-order row changes only for a positive count. For example, 3 gives
                // the text "您还有未确定的订单：3个" and shows the button; 0 leaves the layout's initial
                // state.
                if (homeShopInfo.getData().getOrder() > 0) {
                    tvOrderInfo.setText("您还有未确定的订单：" + homeShopInfo.getData().getOrder() + "个");
                    btnOrderInfo.setVisibility(View.VISIBLE);
                }
                // Both branches hide tvMsgToUser and pingjia, and only a positive count reveals
                // btnMsgCheck: 5 comments puts 5 into the text and shows the button, while 0 shows
                // the no-review text.
                if (homeShopInfo.getData().getComments_num() > 0) {
                    textNinde.setText("您总共收到" + homeShopInfo.getData().getComments_num() + "个用户评价");
                    tvMsgToUser.setVisibility(View.GONE);
                    pingjia.setVisibility(View.GONE);
                    btnMsgCheck.setVisibility(View.VISIBLE);
                }else{
                    textNinde.setText("暂无评价");
                    tvMsgToUser.setVisibility(View.GONE);
                    pingjia.setVisibility(View.GONE);
                }
                // Only the first notice is shown, and its URL is kept for the notice button; an
                // empty list leaves the row unchanged.
                if (homeShopInfo.getData().getNotice_list().size() > 0) {
                    tvNotice.setText(homeShopInfo.getData().getNotice_list().get(0).getTitle());
                   targeturl = homeShopInfo.getData().getNotice_list().get(0).getUrl();
                    btnNoticeCheck.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFinish() {
               dialog.dismiss();
            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the binder's unbind; the getView() checks in the load
        // callbacks cover responses that arrive after this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the scanner's reply; a cancelled scan gives null contents and falls through with
        // nothing done.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        String code = result.getContents();
        if (code != null) {
            // The code is the text after the first "code:" marker. For "code:123456", indexOf
            // gives 0 and the substring from 5 is "123456"; for "x=1 code:77", indexOf gives 4 and
            // the substring from 9 is "77". Text without the marker shows a toast instead.
            if (code.indexOf("code:") != -1) {
                code = code.substring(code.indexOf("code:") + 5);
                RequestParams requestParams = new RequestParams();
                if (SPUtils.contains(getActivity(), "cookies") && SPUtils.get(getActivity(), "cookies", "") != "") {
                    requestParams.addHeader("Cookie", (String) SPUtils.get(getActivity(), "cookies", ""));
                }
                HttpRequest.get("https://www.store.example/shop/index.php?act=store_vr_order&op=exchange&form_submit=ok&vr_code="
                        + Uri.encode(code), requestParams, new BaseHttpRequestCallback<ScanCode>() {

                    @Override
                    protected void onSuccess(ScanCode scanCode) {
                        // Here a success also opens the order detail screen with the returned
                        // order ID, while the typed-code paths only show a toast.
                        if (scanCode.getState() == 1) {
                            ToastUtils.showShort(getActivity(), "验证成功");
                            Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                            intent.putExtra("orderId",scanCode.getData().getOrder_id());
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(getActivity(), scanCode.getError());
                        }
                    }
                });
            } else {
                ToastUtils.showShort(getActivity(), "未扫到符合要求的二维码");
            }
        }
    }

}
