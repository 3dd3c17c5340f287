/*
 * Shows one order's details, fetched by the order id from the launching intent, and lets the user
 * send a text reply to the order's evaluation or confirm the service. onCreate inflates the layout
 * and binds the view fields. initView then reads the id, creates the loading dialog and attaches
 * three click handlers, and initData requests the details. The detail response fills the views,
 * chooses between showing an existing reply or the reply input, and stores geval_id, which the
 * reply request sends later. Each of the three requests adds the saved cookie string as a Cookie
 * header when one is stored.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.adapter.ImageAdapter1;
import shop.wlxyc.com.wlxycshop.bean.CallBack;
import shop.wlxyc.com.wlxycshop.bean.EvalBean;
import shop.wlxyc.com.wlxycshop.utils.DateUtils;
import shop.wlxyc.com.wlxycshop.utils.FontDisplayUtil;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;
import shop.wlxyc.com.wlxycshop.utils.ToastUtils;
import shop.wlxyc.com.wlxycshop.view.RatingBar;

/**
 * 订单详情页面
 */
public class OrderInfoActivity extends BaseActivity {
    /**
     * The bound fields stay package-private so the view binder can assign them; they are null
     * until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.rl_btn_back)
    RelativeLayout rlBtnBack;
    @Bind(R.id.tv_top_desc_text)
    TextView tvTopDescText;
    @Bind(R.id.title_bar)
    LinearLayout titleBar;
    @Bind(R.id.line)
    ImageView line;
    @Bind(R.id.tv_order_shop_name)
    TextView tvOrderShopName;
    @Bind(R.id.tv_order_user_name)
    TextView tvOrderUserName;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_order_service)
    TextView tvOrderService;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.et_mag_to_user)
    EditText etMagToUser;
    @Bind(R.id.btn_huifu)
    Button btnHuiFu;
    @Bind(R.id.btn_order_send)
    Button btnOrderSend;
    @Bind(R.id.tv_order_star_num)
    TextView tvOrderStarNum;
    @Bind(R.id.linearLayout_text)
    LinearLayout linearLayoutText;
    @Bind(R.id.tv_shoper_msg)
    TextView tvShoperMsg;
    @Bind(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @Bind(R.id.tv_user_comment)
    TextView tvUserComment;
    /**
     * The dialog is created once in initView; the detail request and the confirm request show it
     * in onStart and dismiss it in onFinish, but the reply request does not use it.
     */
    private Dialog dialog;
    /**
     * Read from the "orderId" intent extra and appended as is to the query string of both GET
     * requests.
     */
    String orderId;
    /**
     * Assigned only when the detail response carries a non-empty eval object; until then it keeps
     * the field default, null.
     */
    String geval_id;
    /**
     * Created on the first response that has images; later responses reuse it and only swap its
     * list.
     */
    private ImageAdapter1 mImageAdapter;

    @Bind(R.id.noScrollgridview)
    GridView noScrollgridview;

    /**
     * Order matters: setContentView must come before bind so the views exist, and initView must
     * come before initData because the request reads orderId and shows the dialog that initView
     * sets up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        tvTopDescText.setText("订单详情");
        dialog = createLoadingDialog(OrderInfoActivity.this, "请求中...");
        orderId = getIntent().getStringExtra("orderId");
        Log.e("orderId", orderId);
        btnHuiFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is on the untrimmed text, so input of only spaces counts as non-empty
                // and is sent. On success it is shown trimmed.
                if (TextUtils.isEmpty(etMagToUser.getText().toString())) {
                    ToastUtils.showShort(OrderInfoActivity.this, "内容不能为空！");
                } else {
                    RequestParams params = new RequestParams();
                    // The Cookie header is attached only when the "cookies" key exists and its
                    // stored value is not the empty default.
                    if (SPUtils.contains(OrderInfoActivity.this, "cookies") && SPUtils.get(OrderInfoActivity.this, "cookies", "") != "") {
                        params.addHeader("Cookie", (String) SPUtils.get(OrderInfoActivity.this, "cookies", ""));
                    }
                    /*提交评论信息*/
                    params.addFormDataPart("geval_id", geval_id);
                    Log.e("geval_id", geval_id);
                    params.addFormDataPart("geval_explain", etMagToUser.getText().toString());
                    Log.e("geval_explain", etMagToUser.getText().toString());
                    // The form posts geval_id from the detail response with the typed reply. The
                    // response is mapped into CallBack, and its result flag decides between the
                    // success branch and a toast with the server message.
                    HttpRequest.post("https://www.shop.example/shop/index.php?act=store_evaluate&op=explain_save", params, new BaseHttpRequestCallback<CallBack>() {
                        @Override
                        protected void onSuccess(CallBack callBack) {
                            if (callBack.getResult()) {
                                ToastUtils.showShort(OrderInfoActivity.this, callBack.getMessage());
                                /*改变控件可见情况*/
                                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) linearLayout3.getLayoutParams(); //取控件linearLayout3当前的布局参数
                                linearParams.height = FontDisplayUtil.dip2px(OrderInfoActivity.this, 40);// 控件的高强制设成40dp
                                linearLayout3.setLayoutParams(linearParams); //使设置好的布局参数应用到控件linearLayout3
                                // The text is read again when the response arrives, not when the
                                // button was pressed, so edits made while the request was pending
                                // are what get displayed.
                                String msg = etMagToUser.getText().toString().trim();
                                btnHuiFu.setVisibility(View.GONE);
                                etMagToUser.setVisibility(View.GONE);
                                linearLayoutText.setVisibility(View.VISIBLE);
                                line.setVisibility(View.VISIBLE);
                                tvShoperMsg.setText(msg);
                            } else {
                                ToastUtils.showShort(OrderInfoActivity.this, callBack.getMessage());
                            }
                        }
                    });
                }
            }
        });
        rlBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /*确认服务*/
        btnOrderSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams params = new RequestParams();
                if (SPUtils.contains(OrderInfoActivity.this, "cookies") && SPUtils.get(OrderInfoActivity.this, "cookies", "") != "") {
                    params.addHeader("Cookie", (String) SPUtils.get(OrderInfoActivity.this, "cookies", ""));
                }
                // The GET request confirms the service for this order. It succeeds only when the
                // response state parses to 1; Integer.parseInt throws NumberFormatException if the
                // state is null or not numeric.
                HttpRequest.get("https://www.shop.example/shop/index.php?act=store_vr_order&op=change_state&state_type=order_serv&inajax=1&form_submit=ok&json=1&order_id=" + orderId, params, new BaseHttpRequestCallback<CallBack>() {
                    @Override
                    public void onStart() {
                        dialog.show();
                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(CallBack callBack) {
                        if (Integer.parseInt(callBack.getState()) == 1) {
                            ToastUtils.showShort(OrderInfoActivity.this, callBack.getMsg());
                            // Result code 10 is returned to the caller with the original launching
                            // intent before the screen closes; any other state only shows the
                            // message and stays open.
                            setResult(10, getIntent());
                            finish();
                        } else {
                            ToastUtils.showShort(OrderInfoActivity.this, callBack.getMsg());
                        }
                    }
                });
            }
        });
    }

    /**
     * The callback has no type argument, so onSuccess receives the raw response object, and its
     * toString() is parsed as JSON by hand.
     */
    private void initData() {
        //请求网络
        RequestParams params = new RequestParams();
        if (SPUtils.contains(OrderInfoActivity.this, "cookies") && SPUtils.get(OrderInfoActivity.this, "cookies", "") != "") {
            params.addHeader("Cookie", (String) SPUtils.get(OrderInfoActivity.this, "cookies", ""));
        }
        HttpRequest.get("https://www.shop.example/shop/index.php?act=store_vr_order&op=show_order&json=1&order_id=" + orderId, params, new BaseHttpRequestCallback() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }

            // Failures are logged with the error code as the tag, then passed on to the base
            // callback; the views keep their layout defaults.
            @Override
            public void onFailure(int errorCode, String msg) {
                Log.e(errorCode+"",msg);
                super.onFailure(errorCode, msg);
            }

            @Override
            protected void onSuccess(Object orderInfo) {
                Log.e("orderInfo", orderInfo.toString());

                try {
                    // getString throws JSONException when a key is missing. The catch at the end
                    // then stops filling, so views set before that key keep their values and later
                    // ones keep their layout defaults.
                    JSONObject jsonObject = new JSONObject(orderInfo.toString());
                    tvOrderShopName.setText(jsonObject.getString("goods_name"));
                    tvOrderUserName.setText(jsonObject.getString("buyer_name"));
                    String t = DateUtils.TimeStamp2Date(jsonObject.getString("add_time"));
                    tvOrderTime.setText(t);
                    String eval = jsonObject.getString("eval");
                    Log.e("eval", eval + "-----");
                    // An empty eval hides the star count and the rating bar, and leaves geval_id
                    // unassigned.
                    if (TextUtils.isEmpty(eval)) {
                        tvOrderStarNum.setVisibility(View.GONE);
                        ratingbar.setVisibility(View.GONE);
                    } else {
                        Gson gson = new Gson();
                        // eval is a JSON string nested inside the response, decoded by Gson into
                        // EvalBean. The score is parsed to a float for the rating bar and shown as
                        // text with the 分 suffix, e.g. "4" gives "4分".
                        EvalBean evalBean = gson.fromJson(eval, EvalBean.class);
                        ratingbar.setStar(Float.parseFloat(evalBean.getGeval_scores()));
                        tvOrderStarNum.setText(evalBean.getGeval_scores() + "分");
                        geval_id = evalBean.getGeval_id();
                        // The reply UI is decided only when a user comment exists. With an
                        // existing explanation, the reply row is shown. Without one, the input and
                        // the send button are shown. If the comment is empty, neither appears.
                        if (!TextUtils.isEmpty(evalBean.getGeval_content())) {
                            tvUserComment.setText(evalBean.getGeval_content());
                            if (!TextUtils.isEmpty(evalBean.getGeval_explain())) {
                                linearLayoutText.setVisibility(View.VISIBLE);
                                tvShoperMsg.setText(evalBean.getGeval_explain());
                            } else {
                                etMagToUser.setVisibility(View.VISIBLE);
                                btnHuiFu.setVisibility(View.VISIBLE);
                            }
                        }
                        if (!TextUtils.isEmpty(evalBean.getGeval_image())) {

                            // The image field is a comma-separated list, e.g. "a.jpg,b.jpg" gives
                            // a two-item list. Arrays.asList returns a fixed-size list backed by
                            // the split array.
                            String[] ss = evalBean.getGeval_image().split(",");
                            List<String> file = Arrays.asList(ss);
                            if (mImageAdapter == null) {
                                mImageAdapter = new ImageAdapter1(OrderInfoActivity.this, file);
                                noScrollgridview.setAdapter(mImageAdapter);
                            } else {
                                mImageAdapter.list = file;
                                mImageAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    tvOrderNumber.setText(jsonObject.getString("goods_num"));
                    // States 10 and 20 leave the confirm button as the layout defines it, while
                    // 25, 35 and 40 hide it, with 25 and 35 sharing one label. Any other number
                    // leaves the status text unchanged, and a non-numeric state makes parseInt
                    // throw.
                    switch (Integer.parseInt(jsonObject.getString("order_state"))) {
                        case 10:
                            tvOrderStatus.setText("未付款");
                            break;
                        case 20:
                            tvOrderStatus.setText("待确认");
                            break;
                        case 25:
                            tvOrderStatus.setText("待服务");
                            btnOrderSend.setVisibility(View.GONE);
                            break;
                        case 35:
                            tvOrderStatus.setText("待服务");
                            btnOrderSend.setVisibility(View.GONE);
                            break;
                        case 40:
                            tvOrderStatus.setText("已完成");
                            btnOrderSend.setVisibility(View.GONE);
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
