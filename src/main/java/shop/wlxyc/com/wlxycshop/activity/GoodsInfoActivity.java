/*
 * Lets a seller fill in a goods form and post it to the shop server. Images are picked through
 * GalleryFinal or an album result, and each one is uploaded separately as a base64 data URL. Each
 * returned value goes into ImageAdapter's list, which the grid shows and the send step joins with
 * commas. Category choice is a two-step popup flow: initCategory fetches all categories, the first
 * popup lists the top-level ones, and the second lists the children of the one picked, leaving
 * their ids in fistTypeId and SecondTypeId. The send click builds a fresh RequestParams from every
 * form field and posts it; a success code of 1 closes the screen.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.adapter.GoodsCategoryAdapter;
import shop.wlxyc.com.wlxycshop.adapter.ImageAdapter;
import shop.wlxyc.com.wlxycshop.adapter.SpecificationAdapter;
import shop.wlxyc.com.wlxycshop.bean.CallBack;
import shop.wlxyc.com.wlxycshop.bean.GoodsCategory;
import shop.wlxyc.com.wlxycshop.bean.Specification;
import shop.wlxyc.com.wlxycshop.bean.UploadImg;
import shop.wlxyc.com.wlxycshop.utils.Base64Utils;
import shop.wlxyc.com.wlxycshop.utils.DateUtils;
import shop.wlxyc.com.wlxycshop.utils.FontDisplayUtil;
import shop.wlxyc.com.wlxycshop.utils.ImageUtils;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;
import shop.wlxyc.com.wlxycshop.utils.ToastUtils;

/**
 * Implements View.OnClickListener so the generated binder can route all six bound clicks into
 * onClick. The flows share the image adapter, the category name and id fields, and the request
 * params field get.
 */
public class GoodsInfoActivity extends BaseActivity implements View.OnClickListener{
    private Dialog dialogSend;
    public static final int REQUEST_CODE = 1;
    /**
     * 商品时间设置
     */
    @Bind(R.id.et_goods_dis_time)
    EditText etGoodsDisTime;
    /**
     * Built once in timePick during initView and shown from onClick; its selection callback writes
     * the chosen day into etGoodsDisTime.
     */
    TimePickerView pvTime;
    /**
     * 图片添加
     */
    @Bind(R.id.noScrollgridview)
    GridView noScrollgridview;
    /**
     * Stays null until the first image upload succeeds. The send step treats null as no images,
     * and later uploads insert into its public list rather than replacing the adapter.
     */
    private ImageAdapter mImageAdapter;
    @Bind(R.id.iv_goods_add_img)
    ImageView ivGoodsAddImg;
    /**
     *  从相册获取到的图片
     */
    private static int REQUEST_IMAGE = 100;
    private ArrayList<String> ImgFile2 = new ArrayList<>();
    private ArrayList<String> ImgFile = new ArrayList<>();
    private ArrayList<String> ImgFile1 = new ArrayList<>();
    /**
     * 左上角回退按钮
     */
    @Bind(R.id.rl_btn_back)
    RelativeLayout rlBtnBack;
    @Bind(R.id.tv_top_desc_text)
    TextView tvTopDescText;
    @Bind(R.id.title_bar)
    LinearLayout titleBar;
    /**
     * 商品分类选择
     */
    @Bind(R.id.tv_goods_category)
    EditText tvGoodsCategory;
    /**
     * 商品名称
     */
    @Bind(R.id.et_goods_name)
    EditText etGoodsName;
    /**
     * 商品市场价格
     */
    @Bind(R.id.et_goods_market_price)
    EditText etGoodsMarketPrice;
    /**
     * 商品现价
     */
    @Bind(R.id.et_goods_now_price)
    EditText etGoodsNowPrice;
    /**
     * 促销价格
     */
    @Bind(R.id.et_goods_dis_price)
    EditText etGoodsDisPrice;
    /**
     * 限购个数
     */
    @Bind(R.id.et_limit_number)
    EditText etLimitNumber;
    /**
     * 库存
     */
    @Bind(R.id.et_stock_number)
    EditText etStockNumber;
    /**
     * 即时提货
     */
    @Bind(R.id.cb_immediate)
    CheckBox cbImmediate;
    /**
     * 预约时间
     */
    @Bind(R.id.cb_appointment)
    CheckBox cbAppointment;
    /**
     * 送货上门
     */
    @Bind(R.id.cb_delivery)
    CheckBox cbDelivery;
    /**
     * 列表
     */
    @Bind(R.id.listView)
    ListView listView;
    /**
     * 增加规格
     */
    @Bind(R.id.btn_add_specifications)
    Button btnAddSpecifications;
    private List<Specification> mSpecification = new ArrayList<>();
    private SpecificationAdapter specificationAdapter;
    /**
     * 商品品牌
     */
    @Bind(R.id.et_goods_brands)
    EditText etGoodsBrands;
    /**
     * 推荐商品
     */
    @Bind(R.id.cb_recommend)
    CheckBox cbRecommend;
    /**
     * 商品详细信息
     */
    @Bind(R.id.et_goods_info)
    EditText etGoodsInfo;
    /**
     * 发布宝贝
     */
    @Bind(R.id.btn_send_goods)
    Button btnSendGoods;
    HashMap mCBFlag = new HashMap();
    //请求数据
    RequestParams get;
    /**
     * 商品id
     */
    String commonId;
    private Dialog dialog;
    @Bind(R.id.xiugai)
    Button xiugai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_goods_info);
        // Both dialogs are created up front so the network callbacks can show and dismiss them:
        // dialog covers the category fetch and dialogSend covers the form submit.
        dialog = createLoadingDialog(this, "加载中...");
        dialogSend = createLoadingDialog(this, "提交中...");
        // Binding must follow setContentView because the binder finds views in the inflated
        // layout. initView must follow binding because it dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
    }
    private void initView(){
        tvTopDescText.setText("商品");
        xiugai.setText("选择");
        // timePick relies on etGoodsDisTime already being bound, since its callback writes into
        // that field.
        timePick();
        //设置仅仅让输入数字时，有小数点的存在
        etGoodsMarketPrice.setInputType(InputType.TYPE_CLASS_PHONE);
        etGoodsNowPrice.setInputType(InputType.TYPE_CLASS_PHONE);
        etGoodsDisPrice.setInputType(InputType.TYPE_CLASS_PHONE);
        etLimitNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        etStockNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        String digits = "0123456789.";
        // The key listeners are set after setInputType because setInputType installs its own key
        // listener, which these calls replace. Only the three price fields are limited to digits
        // and '.'; the limit and stock fields keep just the phone keypad type.
        etGoodsMarketPrice.setKeyListener(DigitsKeyListener.getInstance(digits));
        etGoodsNowPrice.setKeyListener(DigitsKeyListener.getInstance(digits));
        etGoodsDisPrice.setKeyListener(DigitsKeyListener.getInstance(digits));
        //获取请求头参数
        get = new RequestParams();
        // Adds the saved cookies value as a Cookie header when SPUtils holds the key and the value
        // passes the comparison with the empty string. Every request built below repeats this same
        // guard.
        if (SPUtils.contains(this,"cookies") && SPUtils.get(this,"cookies","") != "") {
            get.addHeader("Cookie", (String) SPUtils.get(this,"cookies",""));
        }

    }

    // 获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, sbar = 0;
        // Reads the internal status_bar_height dimension id by reflection and resolves it to
        // pixels. If the class, field or resource lookup throws, the stack trace is printed and 0
        // is returned, so the caller gets no offset instead of an exception.
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return sbar;
    }
    /**
     * 点击事件
     *
     */
    String fistType = "",SecondType = "";
    String fistTypeId = "",SecondTypeId = "";
    @OnClick({R.id.rl_btn_back, R.id.iv_goods_add_img, R.id.btn_send_goods,R.id.xiugai,R.id.et_goods_dis_time,R.id.btn_add_specifications})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_btn_back://返回键
                finish();
                break;
            case R.id.xiugai://分类选择
                initCategory();
                break;
            case R.id.et_goods_dis_time:
                pvTime.show();
                break;
            case R.id.iv_goods_add_img://添加图片
                // Opens multi-select with a cap of 6 per pick. The cap applies to each selection
                // separately, so repeated picks can push the list past 6, which the send step
                // checks.
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, 6, mOnHanlderResultCallback);
                break;
            case R.id.btn_send_goods://发布宝贝
                //图片地址拼接成逗号分隔的字符串
                String str = "";
                // A null adapter means no upload has succeeded yet. Both this case and an empty
                // list stop the send with a toast before any request is built.
                if (mImageAdapter == null || mImageAdapter.list.isEmpty()) {
                    ToastUtils.showShort(this,"至少需要一张商品图片");
                    break;
                }
                if (mImageAdapter.list.size() > 6) {
                    ToastUtils.showShort(this,"不能大于6张图片");
                    break;
                }
                // Joins the uploaded values with commas and no trailing comma. For a list a, b, c
                // the loop appends "a,", then "b,", then "c" at the last index and breaks, giving
                // a,b,c. The size > 0 test always holds here because the empty case already left
                // the switch.
                if (mImageAdapter.list.size() > 0){
                    for (int i = 0; i < mImageAdapter.list.size(); i++) {
                        if (i == mImageAdapter.list.size() - 1) {
                            str += mImageAdapter.list.get(i);
                            break;
                        }
                        str += mImageAdapter.list.get(i);
                        str += ",";
                    }
                }

                //传递参数：每次发布都用新的参数，不叠加上次提交的表单
                get = new RequestParams();
                if (SPUtils.contains(this,"cookies") && SPUtils.get(this,"cookies","") != "") {
                    get.addHeader("Cookie", (String) SPUtils.get(this,"cookies",""));
                }
                // The text fields below are sent exactly as typed, with no trimming or number
                // parsing, so an empty field is posted as an empty value.
                get.addFormDataPart("form_submit","ok");
                get.addFormDataPart("commonid",commonId);
                get.addFormDataPart("type_id",fistTypeId);
                get.addFormDataPart("cate_id",SecondTypeId);
                get.addFormDataPart("g_name",etGoodsName.getText().toString());
                get.addFormDataPart("g_price",etGoodsNowPrice.getText().toString());
                get.addFormDataPart("goods_promotion_price",etGoodsDisPrice.getText().toString());
                get.addFormDataPart("g_marketprice",etGoodsMarketPrice.getText().toString());
                get.addFormDataPart("g_storage",etStockNumber.getText().toString());
                get.addFormDataPart("brand_name",etGoodsBrands.getText().toString());
                get.addFormDataPart("g_body",etGoodsInfo.getText().toString());
                get.addFormDataPart("is_gv","1");
                get.addFormDataPart("g_vlimit",etLimitNumber.getText().toString());
                get.addFormDataPart("tuan_date",etGoodsDisTime.getText().toString());
                get.addFormDataPart("goods_image",str);
                // Each attribute key is sent on every submit: as 支持 when its box is checked and as
                // an empty value otherwise. g_commend likewise becomes 1 or 0.
                if(cbImmediate.isChecked()){
                    get.addFormDataPart("attr[223][3183]","支持");
                }else {
                    get.addFormDataPart("attr[223][3183]","");
                }
                if(cbAppointment.isChecked()){
                    get.addFormDataPart("attr[224][3184]","支持");
                }else {
                    get.addFormDataPart("attr[224][3184]","");
                }
                if(cbDelivery.isChecked()){
                    get.addFormDataPart("attr[223][3185]","支持");
                }else {
                    get.addFormDataPart("attr[223][3185]","");
                }
                if(cbRecommend.isChecked()){
                    get.addFormDataPart("g_commend","1");
                }else {
                    get.addFormDataPart("g_commend","0");
                }



                //上传数据服务器
                HttpRequest.post("https://www.shop.example/shop/index.php?act=store_goods_add&op=save_goods&json=1", get, new BaseHttpRequestCallback<CallBack>() {
                    // dialogSend spans the request: it is shown in onStart and dismissed in
                    // onFinish.
                    @Override
                    public void onStart() {
                        //在网络请求执行之前调用
                        dialogSend.show();
                    }

                    @Override
                    public void onFinish() {
                        //网络请求结束后调用
                        dialogSend.dismiss();
                    }

                    @Override
                    protected void onSuccess(CallBack callBack) {
                        //网络请求成功调用
                        if(callBack.getSuccess()==1){
                            ToastUtils.showShort(GoodsInfoActivity.this,callBack.getMsg());
                            finish();
                        }else{
                            ToastUtils.showShort(GoodsInfoActivity.this,callBack.getMsg());
                        }
                    }
                });
                break;

        }
    }

    /**
     * 处理相机、相册的回调
     *
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Each selected photo gets its own upload request. The photo is decoded from its path
            // and base64 encoded without the compressImage step used in onActivityResult, and the
            // responses may arrive in any order.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    RequestParams upload = new RequestParams();
                    upload.addFormDataPart("pic","data:image/jpeg;base64,"+Base64Utils.bitmaptoString(BitmapFactory.decodeFile(resultList.get(i).getPhotoPath())));
                    if (SPUtils.contains(GoodsInfoActivity.this,"cookies") && SPUtils.get(GoodsInfoActivity.this,"cookies","") != "") {
                        upload.addHeader("Cookie", (String) SPUtils.get(GoodsInfoActivity.this,"cookies",""));
                    }
                    HttpRequest.post("https://www.shop.example/shop/index.php?act=sns_album&op=swfupload", upload, new BaseHttpRequestCallback<UploadImg>() {
                        @Override
                        protected void onSuccess(UploadImg uploadImg) {
                            // The first successful response creates the adapter around a one-item
                            // list; every later one inserts at index 0. The newest arrival is
                            // therefore shown first and also comes first in the comma-joined
                            // goods_image value.
                            if (mImageAdapter == null) {
                                //第一次网络请求成功，并且显示图片
                                List<String> arrayList = new ArrayList();
                                arrayList.add(uploadImg.getData());
                                mImageAdapter = new ImageAdapter(GoodsInfoActivity.this, arrayList);
                                noScrollgridview.setAdapter(mImageAdapter);
                            } else {
                                //有图片时添加图片
                                mImageAdapter.list.add(0, uploadImg.getData());
                                // The grid height is recomputed after the insert, so the grid
                                // grows by a row once the count passes a multiple of 3, e.g. from
                                // 3 to 4 items.
                                setListViewHeightBasedOnChildren(noScrollgridview);
                                mImageAdapter.notifyDataSetChanged();
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 500);
                        }
                    });
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Gallery errors only show a toast; the image list is left unchanged.
            Toast.makeText(GoodsInfoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Request code passed to GalleryFinal; the success callback receives it but does not branch on
     * it.
     */
    private final int REQUEST_CODE_GALLERY = 1001;

    /**
     * 处理相册选图的返回结果并上传图片
     *
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only REQUEST_IMAGE with RESULT_OK. The file path is read from the MediaStore
        // DATA column of the first cursor row for the returned Uri, then the image is compressed,
        // encoded and uploaded like the gallery ones.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            //获取我们从相册选的图片地址
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            RequestParams upload = new RequestParams();
            upload.addFormDataPart("pic","data:image/jpeg;base64,"+Base64Utils.bitmaptoString(ImageUtils.compressImage(BitmapFactory.decodeFile(picturePath))));
            if (SPUtils.contains(GoodsInfoActivity.this,"cookies") && SPUtils.get(GoodsInfoActivity.this,"cookies","") != "") {
                upload.addHeader("Cookie", (String) SPUtils.get(GoodsInfoActivity.this,"cookies",""));
            }
            HttpRequest.post("https://www.shop.example/shop/index.php?act=sns_album&op=swfupload", upload, new BaseHttpRequestCallback<UploadImg>() {
                @Override
                protected void onSuccess(UploadImg uploadImg) {
                    // Same insert-at-front rule as the gallery callback; here the adapter is
                    // notified both before and after the grid height is recomputed.
                    if (mImageAdapter == null) {
                        //第一次网络请求成功，并且显示图片
                        List<String> arrayList = new ArrayList();
                        arrayList.add(uploadImg.getData());
                        mImageAdapter = new ImageAdapter(GoodsInfoActivity.this, arrayList);
                        noScrollgridview.setAdapter(mImageAdapter);
                    } else {
                        //有图片时添加图片
                        mImageAdapter.list.add(0, uploadImg.getData());
                        mImageAdapter.notifyDataSetChanged();
                        setListViewHeightBasedOnChildren(noScrollgridview);
                        mImageAdapter.notifyDataSetChanged();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 500);
                }
            });
        }
    }

    /**
     * popupWindow背景透明度
     *
     * @param bgAlpha
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.6 dims it while a category popup is up
        // and 1 restores it. Every path that closes a popup must end with a call using 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    private PopupWindow mFistPopupwindow, mSecondPopupwindow;
    /**
     * 一级分类
     *
     * @param response
     */
    private void fistPopupwindow(final GoodsCategory response){
        //获取Inflater

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //根据Inflater实例化我们之前写好的菜单布局
        View view = layoutInflater.inflate(R.layout.dropdownlist_popupwindow, null, false);
        // Passing true makes the popup focusable so it takes key and touch events. The dismiss
        // listener below restores full alpha whether the popup closes by item click, outside touch
        // or back.
        mFistPopupwindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 点击外部或返回键关闭时也恢复背景
        mFistPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        //实例化Popwindow布局中的listview
        ListView mTypeListView = (ListView) view.findViewById(R.id.listView);
        // 设置PopupWindow外面可触摸
        mFistPopupwindow.setOutsideTouchable(true);
        mFistPopupwindow.setFocusable(true);
        //设置背景透明度
        backgroundAlpha(0.6f);
        //设置弹出窗体的背景，不加的话，点击弹出窗体外面时，弹出窗体不会消失
        mFistPopupwindow.setBackgroundDrawable(new BitmapDrawable());
        //在屏幕中间弹出显示
        mFistPopupwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        final List<GoodsCategory.DataBean> fistList = new ArrayList<GoodsCategory.DataBean>();
        final List<GoodsCategory.DataBean> SecondList = new ArrayList<GoodsCategory.DataBean>();
        // Top-level categories are those whose gc_parent_id is 0. For example, entries with parent
        // ids 0, 0 and 5 give a first list of the two zero-parent entries.
        for (int i = 0; i < response.getData().size(); i++) {
            if (response.getData().get(i).getGc_parent_id() == 0)
                fistList.add(response.getData().get(i));
        }
        mTypeListView.setAdapter(new GoodsCategoryAdapter(this, fistList));
        mTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fistType = fistList.get(position).getGc_name();
                fistTypeId = fistList.get(position).getGc_id() + "";
                // Collects the children of the picked category, meaning entries whose gc_parent_id
                // equals its gc_id; picking id 5 keeps only entries with parent 5. If none match,
                // the second popup opens with no rows.
                for (int i = 0; i < response.getData().size(); i++) {
                    if (response.getData().get(i).getGc_parent_id() == fistList.get(position).getGc_id())
                        SecondList.add(response.getData().get(i));
                }
                // 先关一级弹窗（恢复背景），再弹二级弹窗（背景变暗）
                mFistPopupwindow.dismiss();
                // Dismissing first matters because the first popup's dismiss listener resets alpha
                // to 1. In the reverse order it would undo the dimming the second popup has just
                // applied.
                secondPopupwindow(SecondList);
            }
        });

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home return true after calling the superclass. For Back, the child-category
        // popup is also closed and the alpha restored, if that popup was ever created.
        boolean result = true;
        if (keyCode == android.view.KeyEvent.KEYCODE_HOME) {// 监听虚函数home键
            super.onKeyDown(keyCode, event);
        } else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) { // 监听back键
            super.onKeyDown(keyCode, event);
            if (mSecondPopupwindow != null){
                mSecondPopupwindow.dismiss();
                backgroundAlpha(1.0f);
            }
        } else {// 其他按键中用 父类按键
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * 二级分类
     *
     * @param list
     */
    private void secondPopupwindow(final List<GoodsCategory.DataBean> list) {
        //获取Inflater
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //根据Inflater实例化我们之前写好的菜单布局
        View view = layoutInflater.inflate(R.layout.dropdownlist_popupwindow, null, false);
        // Same focusable setup as the first level; the dismiss listener restores alpha whichever
        // way the popup closes.
        mSecondPopupwindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        //实例化Popwindow布局中的listview
        ListView mTypeListView = (ListView) view.findViewById(R.id.listView);
        // 设置PopupWindow外面可触摸
        mSecondPopupwindow.setOutsideTouchable(true);
        mSecondPopupwindow.setFocusable(true);
        //设置背景透明度
        backgroundAlpha(0.6f);
        mSecondPopupwindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mSecondPopupwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mSecondPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        //设置弹出窗体的背景，不加的话，点击弹出窗体外面时，弹出窗体不会消失
        mSecondPopupwindow.setBackgroundDrawable(new BitmapDrawable());
        //在屏幕中间弹出显示，向下偏移状态栏高度加50dp
        mSecondPopupwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0,getStatusBarHeight(GoodsInfoActivity.this)+ FontDisplayUtil.dip2px(GoodsInfoActivity.this,50));

        //listview点击事件
        mTypeListView.setAdapter(new GoodsCategoryAdapter(this, list));
        mTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the path as first>second in the category field, so a top-level name A and
                // child B appear as A>B. Only the child id goes into SecondTypeId; fistTypeId was
                // set by the first popup's click.
                SecondType = list.get(position).getGc_name();
                tvGoodsCategory.setText(fistType+">"+SecondType);
                SecondTypeId = list.get(position).getGc_id()+"";
                mSecondPopupwindow.dismiss();
                backgroundAlpha(1f);

            }
        });
    }
    /**
     *
     * 获取当前分类
     *
     */
    private void initCategory(){

        // A local params object, so the form request in the field get is untouched. The loading
        // dialog spans the fetch, and only a successful response opens the first popup.
        RequestParams get = new RequestParams();
        if (SPUtils.contains(this,"cookies") && SPUtils.get(this,"cookies","") != "") {
            get.addHeader("Cookie", (String) SPUtils.get(this,"cookies",""));
        }
        HttpRequest.get("https://www.shop.example/shop/index.php?act=index&op=josn_class2", get, new BaseHttpRequestCallback<GoodsCategory>() {
            @Override
            public void onStart() {
                //在网络请求执行之前调用
                dialog.show();
            }

            @Override
            public void onFinish() {
                //网络请求结束后调用
                dialog.dismiss();
            }

            @Override
            protected void onSuccess(GoodsCategory shopCategory) {
                //网络请求成功调用
                fistPopupwindow(shopCategory);
            }
        });
    }

    /**
     *
     * 软键盘隐藏事件
     *
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on to the superclass, so
        // hiding the keyboard never consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                HideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    private boolean isHideInput(View v, MotionEvent ev) {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // rectangle in window coordinates. The inequalities are strict, so a touch exactly on an
        // edge counts as outside. Example: a field at left 100, top 200, sized 300 by 50 keeps the
        // keyboard for x 150, y 220 and hides it for y 260.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }
    /**
     * 多种隐藏软件盘方法的其中一种
     *
     * @param token
     */
    private void HideSoftInput(IBinder token) {
        // A null token is ignored. HIDE_NOT_ALWAYS hides the keyboard unless it was shown with
        // SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     *
     * 获取屏幕高度
     *
     */
    public static int getScreenHeight(Context context) {
        // Returns 0 for a null context; otherwise it returns the display height in pixels from the
        // application resources.
        if (context == null) return 0;
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 使用 PickerView
     * 时间选择
     */
    private void timePick(){
        // A year-month-day picker that starts at the current date, does not wrap its wheels and
        // can be cancelled.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // 按日期比较，今天也可以选
                if (DateUtils.getDay(date).compareTo(DateUtils.getDay(new Date())) >= 0){
                    etGoodsDisTime.setText(DateUtils.getDay(date));
                }else {
                    ToastUtils.show(GoodsInfoActivity.this,"不能小于今天",Toast.LENGTH_SHORT);
                }

            }
        });

    }
    /**
     * 动态设置GridView的高度
     *
     */
    public static void setListViewHeightBasedOnChildren(GridView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, so the grid keeps its current height.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int col=3;//列数
        // Measures only the first item of each row of 3 and sums those heights; 7 items gives i =
        // 0, 3, 6, three rows. This assumes every item in a row is as tall as the row's first
        // item. measure(0, 0) passes unspecified specs, so each item reports its natural size.
        for (int i = 0; i < listAdapter.getCount(); i=i+col) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
            // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        // params.height最后得到整个GridView完整显示需要的高度
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
        mlp.setMargins(10, 10, 10, 10);
        listView.setLayoutParams(params);
    }

}
