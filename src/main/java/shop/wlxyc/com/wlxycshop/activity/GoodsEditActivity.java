/*
 * Edits an existing shop item: it loads the item by the id passed in the starting intent, fills
 * the form, lets the user change the category, date, images and flags, and posts the whole form
 * back. onCreate builds the loading dialogs, binds views and calls initView, which sets input
 * rules, the date picker and the request params, then fetches the item. Clicks arrive through
 * onClick; the category button fetches the category tree and shows two chained popups, the image
 * button uploads picked photos one request each into the shared image adapter, and submit rebuilds
 * the request params from the current field values. The category ids, the image adapter's list and
 * the params object are shared between these paths.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.bigkoo.pickerview.TimePickerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.adapter.GoodsCategoryAdapter;
import shop.wlxyc.com.wlxycshop.adapter.ImageAdapter;
import shop.wlxyc.com.wlxycshop.adapter.SpecificationAdapter;
import shop.wlxyc.com.wlxycshop.bean.CallBack;
import shop.wlxyc.com.wlxycshop.bean.GoodsCategory;
import shop.wlxyc.com.wlxycshop.bean.GoodsInfo;
import shop.wlxyc.com.wlxycshop.bean.Specification;
import shop.wlxyc.com.wlxycshop.bean.UploadImg;
import shop.wlxyc.com.wlxycshop.utils.Base64Utils;
import shop.wlxyc.com.wlxycshop.utils.DateUtils;
import shop.wlxyc.com.wlxycshop.utils.FontDisplayUtil;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;
import shop.wlxyc.com.wlxycshop.utils.ToastUtils;

public class GoodsEditActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.et_goods_dis_time)
    EditText etGoodsDisTime;
    @Bind(R.id.shuxian1)
    TextView shuxian1;
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.shuxian)
    TextView shuxian;
    @Bind(R.id.text3)
    TextView text3;
    @Bind(R.id.noScrollgridview)
    GridView noScrollgridview;
    @Bind(R.id.iv_goods_add_img)
    ImageView ivGoodsAddImg;
    @Bind(R.id.rl_btn_back)
    RelativeLayout rlBtnBack;
    @Bind(R.id.tv_top_desc_text)
    TextView tvTopDescText;
    @Bind(R.id.title_bar)
    LinearLayout titleBar;
    @Bind(R.id.tv_goods_category)
    EditText tvGoodsCategory;
    @Bind(R.id.et_goods_name)
    EditText etGoodsName;
    @Bind(R.id.et_goods_market_price)
    EditText etGoodsMarketPrice;
    @Bind(R.id.et_goods_now_price)
    EditText etGoodsNowPrice;
    @Bind(R.id.et_goods_dis_price)
    EditText etGoodsDisPrice;
    @Bind(R.id.et_limit_number)
    EditText etLimitNumber;
    @Bind(R.id.et_stock_number)
    EditText etStockNumber;
    @Bind(R.id.cb_immediate)
    CheckBox cbImmediate;
    @Bind(R.id.xiugai)
    Button xiugai;
    @Bind(R.id.cb_appointment)
    CheckBox cbAppointment;
    @Bind(R.id.cb_delivery)
    CheckBox cbDelivery;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.btn_add_specifications)
    Button btnAddSpecifications;
    @Bind(R.id.et_goods_brands)
    EditText etGoodsBrands;
    @Bind(R.id.cb_recommend)
    CheckBox cbRecommend;
    @Bind(R.id.et_goods_info)
    EditText etGoodsInfo;
    @Bind(R.id.btn_send_goods)
    Button btnSendGoods;


    public static final int REQUEST_CODE = 1;
    private PopupWindow mFistPopupwindow;
    private PopupWindow mSecondPopupwindow;
    HashMap mCBFlag = new HashMap();
    /**
     * Stays null until either the loaded item has images or the first upload response arrives; its
     * list is what submit validates and sends.
     */
    private ImageAdapter mImageAdapter; //图片适配器
    private static int REQUEST_IMAGE = 100;
    private List<String> ImgFile2 = new ArrayList<>();
    private List<Specification> mSpecification = new ArrayList<>();
    private SpecificationAdapter specificationAdapter;
    private ArrayList<String> ImgFile = new ArrayList<>();
    private ArrayList<String> ImgFile1 = new ArrayList<>();
    private Dialog dialog;
    private Dialog dialogSend;
    /**
     * Filled from the "orderId" intent extra; used both as the query value when loading and as the
     * "commonid" form field on submit.
     */
    String commonId; //商品id
    /**
     * Shared request params; initView fills it with the cookie header for the load, and submit
     * replaces it with a fresh object each time.
     */
    RequestParams get;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dialogs are created before initView runs because initView starts the load, whose onStart
        // shows the loading dialog.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_info);
        dialog = createLoadingDialog(GoodsEditActivity.this, "加载中...");
        dialogSend = createLoadingDialog(GoodsEditActivity.this, "提交中...");
        // Binding must come before initView, which writes to the bound text fields immediately.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTopDescText.setText("商品");
        // The picker is built here so it exists before the date field can be clicked.
        timePick();
        etGoodsMarketPrice.setInputType(InputType.TYPE_CLASS_PHONE); //数字键盘
        etGoodsNowPrice.setInputType(InputType.TYPE_CLASS_PHONE); //数字键盘
        etGoodsDisPrice.setInputType(InputType.TYPE_CLASS_PHONE); //数字键盘
        etLimitNumber.setInputType(InputType.TYPE_CLASS_PHONE); //数字键盘
        etStockNumber.setInputType(InputType.TYPE_CLASS_PHONE); //数字键盘

        //设置价格类edittext可输入范围
        String digits = "0123456789.";
        // Only the three price fields get the digit-and-dot filter; the limit and stock fields
        // keep just the phone keyboard set above.
        etGoodsMarketPrice.setKeyListener(DigitsKeyListener.getInstance(digits));
        etGoodsNowPrice.setKeyListener(DigitsKeyListener.getInstance(digits));
        etGoodsDisPrice.setKeyListener(DigitsKeyListener.getInstance(digits));
        commonId = getIntent().getStringExtra("orderId");
        get = new RequestParams();
        // The cookie header is added only when a stored cookie value is present, so a fresh
        // install sends the request without one.
        if (SPUtils.contains(this, "cookies") && SPUtils.get(this, "cookies", "") != "") {
            get.addHeader("Cookie", ((String) SPUtils.get(this, "cookies", "")));
        }
        // Called last so every view, the picker and the params object are ready before the
        // response fills them.
        getOrderInfo();
    }

    //获取网络数据
    private void getOrderInfo() {
        // The item id is appended to the query string; the loading dialog spans the request
        // through onStart and onFinish.
        HttpRequest.get("https://www.mall.example/shop/index.php?act=store_goods_online&op=edit_goods&json=1&commonid=" + commonId, get,
                new BaseHttpRequestCallback<GoodsInfo>() {

                    @Override
                    public void onStart() {
                        dialog.show();
                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(GoodsInfo goodsInfo) {
                        name = goodsInfo.getData().getGoods().getGc_tag_name();
                        tvGoodsCategory.setText(goodsInfo.getData().getGoods().getGc_tag_name());
                        etGoodsName.setText(goodsInfo.getData().getGoods().getGoods_name());
                        etGoodsMarketPrice.setText(goodsInfo.getData().getGoods().getGoods_marketprice());
                        etGoodsNowPrice.setText(goodsInfo.getData().getGoods().getGoods_price());
                        etGoodsDisPrice.setText(goodsInfo.getData().getGoods().getGoods_costprice());
                        etStockNumber.setText(goodsInfo.getData().getGoods().getG_storage());
                        etGoodsInfo.setText(goodsInfo.getData().getGoods().getGoods_body());
                        etLimitNumber.setText(goodsInfo.getData().getGoods().getVirtual_limit());
                        etGoodsBrands.setText(goodsInfo.getData().getGoods().getBrand_name());
                        // Seeding the second-level id from the loaded item means submit still
                        // sends a category id when the user never opens the category popups.
                        SecondTypeId = goodsInfo.getData().getGoods().getGc_id();
                        etGoodsDisTime.setText(goodsInfo.getData().getGoods().getTuan_date());
                        // Each attribute getter that returns 1 checks its box, any other value
                        // unchecks it; submit later sends the same number in the matching attr
                        // form key.
                        if (goodsInfo.getData().getAttr_list().getA3185() == 1) {
                            cbDelivery.setChecked(true);
                        } else {
                            cbDelivery.setChecked(false);
                        }
                        if (goodsInfo.getData().getAttr_list().getA3184() == 1) {
                            cbAppointment.setChecked(true);
                        } else {
                            cbAppointment.setChecked(false);
                        }
                        if (goodsInfo.getData().getAttr_list().getA3183() == 1) {
                            cbImmediate.setChecked(true);
                        } else {
                            cbImmediate.setChecked(false);
                        }
                        // A recommend flag of 1 checks the box; submit maps the box back to "1" or
                        // "0".
                        if (goodsInfo.getData().getGoods().getGoods_commend() == 1) {
                            cbRecommend.setChecked(true);
                        } else {
                            cbRecommend.setChecked(false);
                        }
                        //将图片地址按逗号分割形成数组再放入list添加到适配器中，再适配到gridview
                        if (!TextUtils.isEmpty(goodsInfo.getData().getGoods().getGoods_image())) {
                            str = goodsInfo.getData().getGoods().getGoods_image();
                            // Example: "a.jpg,b.jpg" splits into ["a.jpg", "b.jpg"]. Copying the
                            // Arrays.asList view into a new ArrayList matters because later
                            // uploads add to this list, and the fixed-size view would throw on
                            // add.
                            String[] split = goodsInfo.getData().getGoods().getGoods_image().split(",");
                            List<String> file = Arrays.asList(split);
                            arrayList = new ArrayList<String>(file);
                            mImageAdapter = new ImageAdapter(GoodsEditActivity.this, arrayList);
                            noScrollgridview.setAdapter(mImageAdapter);
                            // The grid's height is resized to its rows, since it does not scroll
                            // on its own.
                            setListViewHeightBasedOnChildren(noScrollgridview);
                            mImageAdapter.notifyDataSetChanged();
                        }


                    }
                });

    }

    List<String> arrayList;


    @Override
    @OnClick({R.id.xiugai, R.id.et_goods_dis_time, R.id.iv_goods_add_img, R.id.btn_add_specifications, R.id.btn_send_goods, R.id.rl_btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_btn_back: //商品返回
                finish();
                break;
            case R.id.iv_goods_add_img: //多张图片加入
                // The gallery opens in multi-select mode with at most 6 picks; results come back
                // through mOnHanlderResultCallback, not onActivityResult.
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, 6, mOnHanlderResultCallback);
                break;
            case R.id.xiugai: //商品分类中添加点击事件,点击修改
                initCategory();
                break;
            case R.id.et_goods_dis_time: //选择日期
                // pvTime is created in timePick during initView, so it is never null once a click
                // can arrive.
                pvTime.show();
                break;
            case R.id.btn_send_goods: //提交商品信息
                String imgStr = "";
                // Submit needs at least one image; a null adapter means nothing was loaded or
                // uploaded yet.
                if (mImageAdapter == null || mImageAdapter.list.isEmpty()) {
                    ToastUtils.showShort(this, "至少需要一张商品图片");
                    break;
                }
                // The gallery caps one pick at 6, but repeated picks add to the same list, so the
                // total is checked again here.
                if (mImageAdapter.list.size() > 6) {
                    ToastUtils.showShort(this, "不能大于6张图片");
                    break;
                }
                // Joins the image list with a comma after each entry; ["a.jpg", "b.jpg"] becomes
                // "a.jpg,b.jpg,".
                for (int i = 0; i < mImageAdapter.list.size(); i++) {
                    imgStr += mImageAdapter.list.get(i);
                    imgStr += ",";
                }

                // 每次保存都用新的参数，不叠加上次提交的表单
                get = new RequestParams();
                // The new params object starts empty, so the cookie header has to be added again.
                if (SPUtils.contains(this, "cookies") && SPUtils.get(this, "cookies", "") != "") {
                    get.addHeader("Cookie", ((String) SPUtils.get(this, "cookies", "")));
                }
                get.addFormDataPart("form_submit", "ok");
                get.addFormDataPart("commonid", commonId);
                // fistTypeId is only set when the user picks a top-level category in the first
                // popup; otherwise this field is sent as an empty string.
                get.addFormDataPart("type_id", fistTypeId);
                Log.e("SecondTypeIdO", SecondTypeId);
                get.addFormDataPart("cate_id", SecondTypeId);
                get.addFormDataPart("g_name", etGoodsName.getText().toString());
                get.addFormDataPart("g_price", etGoodsNowPrice.getText().toString());
                get.addFormDataPart("goods_promotion_price", etGoodsDisPrice.getText().toString());
                get.addFormDataPart("g_marketprice", etGoodsMarketPrice.getText().toString());
                get.addFormDataPart("g_storage", etStockNumber.getText().toString());
                get.addFormDataPart("g_storage", etStockNumber.getText().toString());
                get.addFormDataPart("brand_name", etGoodsBrands.getText().toString());
                get.addFormDataPart("tuan_date", etGoodsDisTime.getText().toString());
                get.addFormDataPart("goods_image", imgStr);
                // Each checked box sends "支持" under its attribute key, an unchecked one sends an
                // empty string, so every key is always present in the form.
                if (cbImmediate.isChecked()) {
                    get.addFormDataPart("attr[223][3183]", "支持");
                } else {
                    get.addFormDataPart("attr[223][3183]", "");
                }
                if (cbAppointment.isChecked()) {
                    get.addFormDataPart("attr[224][3184]", "支持");
                } else {
                    get.addFormDataPart("attr[224][3184]", "");
                }
                if (cbDelivery.isChecked()) {
                    get.addFormDataPart("attr[223][3185]", "支持");
                } else {
                    get.addFormDataPart("attr[223][3185]", "");
                }
                if (cbRecommend.isChecked()) {
                    get.addFormDataPart("g_commend", "1");
                } else {
                    get.addFormDataPart("g_commend", "0");
                }
                get.addFormDataPart("g_body", etGoodsInfo.getText().toString());
                get.addFormDataPart("is_gv", "1");
                get.addFormDataPart("g_vlimit",etLimitNumber.getText().toString());
                // A success value of 1 shows the server message and closes the screen; any other
                // value only shows the message, leaving the form open to edit and resend.
                HttpRequest.post("https://www.mall.example/shop/index.php?act=store_goods_online&op=edit_save_goods&json=1", get,
                        new BaseHttpRequestCallback<CallBack>() {
                            @Override
                            public void onStart() {
                                dialogSend.show();
                            }

                            @Override
                            public void onFinish() {
                                dialogSend.dismiss();
                            }

                            @Override
                            protected void onSuccess(CallBack callBack) {
                                if (callBack.getSuccess() == 1) {
                                    ToastUtils.showShort(GoodsEditActivity.this, callBack.getMsg());
                                    GoodsEditActivity.this.finish();
                                } else {
                                    ToastUtils.showShort(GoodsEditActivity.this, callBack.getMsg());
                                }

                            }
                        });


            default:
                break;
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * Top-level categories are those with parent id 0. Example: entries {id 1, parent 0} and {id
     * 5, parent 1} give a first list [1]; tapping 1 collects [5] for the second popup.
     */
    private void fistPopupwindow(GoodsCategory shopCategory) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dropdownlist_popupwindow, null, false);
        // The last argument makes the popup focusable so it takes key and touch input ahead of the
        // activity.
        mFistPopupwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 点击外部或返回键关闭时也恢复背景
        mFistPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        ListView mTypeListView = (ListView) contentView.findViewById(R.id.listView);
        mFistPopupwindow.setOutsideTouchable(true);
        mFistPopupwindow.setFocusable(true);
        backgroundAlpha(0.6f);
        // Giving the popup a background lets touches outside it and the back key dismiss it, which
        // then triggers the dismiss listener to restore the alpha.
        mFistPopupwindow.setBackgroundDrawable(new BitmapDrawable());
        mFistPopupwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 50);
        final List<GoodsCategory.DataBean> fistList = new ArrayList<>();
        // Created once per popup; because the popup closes on the first tap, only one parent's
        // children are ever added to it.
        final List<GoodsCategory.DataBean> SecondList = new ArrayList<>();
        for (int i = 0; i < shopCategory.getData().size(); i++) {
            if (shopCategory.getData().get(i).getGc_parent_id() == 0) {
                fistList.add(shopCategory.getData().get(i));
            }
        }

        mTypeListView.setAdapter(new GoodsCategoryAdapter(GoodsEditActivity.this, fistList));
        mTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name is kept for the "first>second" label and the id for the type_id form
                // field on submit.
                fistType = fistList.get(position).getGc_name();
                fistTypeId = fistList.get(position).getGc_id() + "";
                for (int i = 0; i < shopCategory.getData().size(); i++) {
                    if (shopCategory.getData().get(i).getGc_parent_id() == fistList.get(position).getGc_id()) {
                        SecondList.add(shopCategory.getData().get(i));
                    }
                }
                // 先关一级弹窗（恢复背景），再弹二级弹窗（背景变暗）
                mFistPopupwindow.dismiss();
                secondPopupwindow(SecondList);
            }
        });
    }

    /**
     * Shows the children of the chosen top-level category; a tap writes the combined label and
     * replaces SecondTypeId with the chosen child's id.
     */
    private void secondPopupwindow(final List<GoodsCategory.DataBean> list) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dropdownlist_popupwindow, null, false);
        mSecondPopupwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView mTypeListView = (ListView) contentView.findViewById(R.id.listView);
        mSecondPopupwindow.setOutsideTouchable(true);
        mSecondPopupwindow.setFocusable(true);
        backgroundAlpha(0.6f);
        mSecondPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mSecondPopupwindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // This second call replaces the mode set by the line above, so ADJUST_RESIZE is the one in
        // effect.
        mSecondPopupwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mSecondPopupwindow.setBackgroundDrawable(new BitmapDrawable());
        // Places the popup below the status bar plus 50 dp; if the status bar height lookup fails
        // it returns 0 and only the 50 dp offset is used.
        mSecondPopupwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, getStatusBarHeight(GoodsEditActivity.this) + FontDisplayUtil.dip2px(GoodsEditActivity.this, 50));
        mTypeListView.setAdapter(new GoodsCategoryAdapter(GoodsEditActivity.this, list));
        mTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SecondType = list.get(position).getGc_name();
                // Example: first "Food" and second "Drinks" show as "Food>Drinks" in the category
                // field.
                tvGoodsCategory.setText(fistType + ">" + SecondType);
                SecondTypeId = "" + list.get(position).getGc_id();
                mSecondPopupwindow.dismiss();
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 按键响应，返回键时关闭分类弹窗并恢复背景透明度
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;// Home键和返回键均返回true
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                super.onKeyDown(keyCode, event);
                break;
            case KeyEvent.KEYCODE_BACK://返回键
                super.onKeyDown(keyCode, event);
                if (mSecondPopupwindow != null || mFistPopupwindow != null) {
                    if (mSecondPopupwindow != null) {
                        mSecondPopupwindow.dismiss();
                    }
                    backgroundAlpha(1f);
                }

                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * 获取商品分类
     */
    private void initCategory() {
        // This local params object shadows the field, so a category fetch never alters the params
        // used by the load or the submit.
        RequestParams get = new RequestParams();
        if (SPUtils.contains(this, "cookies") && SPUtils.get(this, "cookies", "") != "") {
            get.addHeader("Cookie", ((String) SPUtils.get(this, "cookies", "")));
        }

        HttpRequest.get("https://www.mall.example/shop/index.php?act=index&op=josn_class2", get,
                new BaseHttpRequestCallback<GoodsCategory>() {

                    @Override
                    public void onStart() {
                        dialog.show();
                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(GoodsCategory shopCategory) {
                        fistPopupwindow(shopCategory);
                    }
                });

    }


    //获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    //获取屏幕高度
    public static int getScreenHeight(Context context) {
        // 获取屏幕分辨率
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 监听点击关闭软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                HideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 判断是否关闭键盘
    private boolean isHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击了当前EditText的区域
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    // 隐藏软键盘的方法
    private void HideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) GoodsEditActivity.this
                    .getSystemService(GoodsEditActivity.this.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 时间拾取器
     */
    TimePickerView pvTime;

    /**
     * Builds a year-month-day picker that starts at the current date, does not wrap around, and
     * can be cancelled by touching outside.
     */
    private void timePick() {
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar instance = Calendar.getInstance();
        pvTime.setTime(new Date());
        //控制时间是否为循环
        pvTime.setCyclic(false);

        //设置外部可以取消
        pvTime.setCancelable(true);
        //设置监听回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // 按日期比较，今天也可以选
                if (DateUtils.getDay(date).compareTo(DateUtils.getDay(new Date())) >= 0) {
                    etGoodsDisTime.setText(DateUtils.getDay(date));
                } else {
                    ToastUtils.show(GoodsEditActivity.this, "不能小于今天", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Passed to GalleryFinal as the request code for the multi-pick opened in onClick.
     */
    private final int REQUEST_CODE_GALLERY = 1001;


    /**
     * Each picked photo is decoded, base64-encoded as a JPEG data URI and uploaded in its own
     * POST. Responses can arrive in any order; the first one creates the adapter if none exists,
     * and each later one inserts its returned path at index 0, so later arrivals appear first.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    RequestParams upload = new RequestParams();
                    // The full-size file is decoded into a bitmap before encoding, so memory use
                    // grows with each photo's resolution.
                    upload.addFormDataPart("pic", "data:image/jpeg;base64," + Base64Utils.bitmaptoString(BitmapFactory.decodeFile(resultList.get(i).getPhotoPath())));
                    if (SPUtils.contains(GoodsEditActivity.this, "cookies") && SPUtils.get(GoodsEditActivity.this, "cookies", "") != "") {
                        upload.addHeader("Cookie", ((String) SPUtils.get(GoodsEditActivity.this, "cookies", "")));
                    }
                    HttpRequest.post("https://www.mall.example/shop/index.php?act=sns_album&op=swfupload", upload,
                            new BaseHttpRequestCallback<UploadImg>() {


                                @Override
                                protected void onSuccess(UploadImg uploadImg) {
                                    //图片适配器
                                    if (mImageAdapter == null) {
                                        List<String> arrayList = new ArrayList<>();
                                        arrayList.add(uploadImg.getData());
                                        mImageAdapter = new ImageAdapter(GoodsEditActivity.this, arrayList);
                                        noScrollgridview.setAdapter(mImageAdapter);
                                    } else {
                                        // Inserting at index 0 changes every later position, so
                                        // notifyDataSetChanged redraws the whole grid after the
                                        // height is recomputed.
                                        mImageAdapter.list.add(0, uploadImg.getData());
                                        setListViewHeightBasedOnChildren(noScrollgridview);
                                        mImageAdapter.notifyDataSetChanged();
                                    }


                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    }, 500);
                                }
                            }
                    );
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows GalleryFinal's error text; nothing is uploaded and the image list stays as it
            // was.
            Toast.makeText(GoodsEditActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Sets a grid's height to the sum of one measured item per row, assuming 3 columns. Example: 7
     * items measure positions 0, 3 and 6, so three row heights are added. The cast below requires
     * the grid's layout params to be MarginLayoutParams.
     */
    public static void setListViewHeightBasedOnChildren(GridView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int col = 3;
        int totalHeight = 0;
        // 每行取一个item view的高度累加
        for (int i = 0; i < listAdapter.getCount(); i = i + col) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each item reports its
            // natural size rather than its size in the grid.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有行的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // params.height最后得到整个GridView完整显示需要的高度
        params.height = totalHeight;
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        listView.setLayoutParams(params);
    }


    /**
     * Holds the raw comma-separated image string from the loaded item.
     */
    String str = "";
    String fistType = "";
    String SecondType = "";
    String fistTypeId = "";
    /**
     * Starts empty, is set from the loaded item's gc_id and is replaced by a pick in the second
     * popup; submit sends it as cate_id.
     */
    String SecondTypeId = "";
    String name;
}
