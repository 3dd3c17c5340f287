/*
 * Shows and saves a shop's settings screen. On create it fetches the store record, fills the
 * address, phone, opening hours, account phone and slide images, and keeps the response in
 * shopInfo. One click handler routes every bound view. Picking photos uploads each one and
 * prepends the returned value to the image grid. The two time fields open hour-and-minute pickers.
 * Save validates the form and posts it back with images joined by commas and hours as
 * start-dash-end. Change phone, change password and feedback each open a centered popup held in
 * the shared mPopupwindow field, dimming the window until dismissal. Each request adds the saved
 * cookie header when present, and logout clears saved preferences and returns to login.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.adapter.ImageAdapter;
import shop.wlxyc.com.wlxycshop.bean.CallBack;
import shop.wlxyc.com.wlxycshop.bean.ShopSet;
import shop.wlxyc.com.wlxycshop.bean.UploadImg;
import shop.wlxyc.com.wlxycshop.utils.Base64Utils;
import shop.wlxyc.com.wlxycshop.utils.DateUtils;
import shop.wlxyc.com.wlxycshop.utils.FontDisplayUtil;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;
import shop.wlxyc.com.wlxycshop.utils.ToastUtils;
import shop.wlxyc.com.wlxycshop.utils.isPhoneNumber;

/**
 * Implements View.OnClickListener so the generated binder can send all ten bound click targets to
 * one onClick. tvContantCompany gets its own listener in initView instead.
 */
public class ShopSetActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.rl_btn_back)
    RelativeLayout rlBtnBack;
    @Bind(R.id.tv_top_desc_text)
    TextView tvTopDescText;
    @Bind(R.id.title_bar)
    LinearLayout titleBar;
    @Bind(R.id.iv_goods_add_img)
    ImageView ivGoodsAddImg;
    @Bind(R.id.et_shop_area)
    TextView etShopArea;
    @Bind(R.id.et_shop_address)
    EditText etShopAddress;
    @Bind(R.id.et_shop_telephone)
    EditText etShopTelephone;
    @Bind(R.id.et_shop_time_start)
    TextView etShopTimeStart;
    @Bind(R.id.et_shop_time_end)
    TextView etShopTimeEnd;
    @Bind(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @Bind(R.id.btn_change_phone)
    Button btnChangePhone;
    @Bind(R.id.lin_change_password)
    LinearLayout linChangePassword;
    @Bind(R.id.lin_suggestion)
    LinearLayout linSuggestion;
    @Bind(R.id.tv_contant_company)
    TextView tvContantCompany;
    @Bind(R.id.lin_about_us)
    LinearLayout linAboutUs;
    @Bind(R.id.btn_logout)
    Button btnLogout;
    @Bind(R.id.noScrollgridview)
    GridView noScrollgridview;
    @Bind(R.id.btn_save)
    Button btnSave;
    private ArrayList<String> ImgFile = new ArrayList<>();
    private ArrayList<String> ImgFile1 = new ArrayList<>();
    private ArrayList<String> ImgFile2 = new ArrayList<>();
    public static final int REQUEST_CODE = 1;
    /**
     * Holds whichever popup was created last. Each popup method overwrites it, and its buttons and
     * response callbacks read the field when they run, so they act on the most recent popup.
     */
    private PopupWindow mPopupwindow;
    /**
     * Null until the store-info request succeeds. The change-phone branch and popupwindow read the
     * account phone from it.
     */
    ShopSet shopInfo;
    /**
     * Backs the image grid. Its public list is what save sends. It is created either by initData
     * from the saved slides or by the first upload.
     */
    private ImageAdapter mImageAdapter;
    private List<PhotoInfo> mPhotoList;
    /**
     * Request code passed to GalleryFinal for multi-select; mOnHanlderResultCallback receives the
     * result.
     */
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Loading dialog shown around the initial fetch and the save request. initView creates it, so
     * initData must run after initView.
     */
    private Dialog dialog;

    /**
     * Each selected photo is uploaded in its own request. With three picks, three posts run
     * independently and their results are inserted as they arrive, not in pick order.
     */
    GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    RequestParams shangchuan = new RequestParams();
                    // The file is decoded to a Bitmap, re-encoded through Base64Utils and prefixed
                    // as a JPEG data URI. The server receives the image as text in the pic form
                    // field.
                    shangchuan.addFormDataPart("pic", "data:image/jpeg;base64," + Base64Utils.bitmaptoString(BitmapFactory.decodeFile(resultList.get(i).getPhotoPath())));
                    // This cookie step repeats before every request in the activity: the saved
                    // session cookie is attached only when the preference key exists.
                    if (SPUtils.contains(ShopSetActivity.this, "cookies") && SPUtils.get(ShopSetActivity.this, "cookies", "") != "") {
                        shangchuan.addHeader("Cookie", (String) SPUtils.get(ShopSetActivity.this, "cookies", ""));
                    }
                    HttpRequest.post("https://www.shop.example/shop/index.php?act=sns_album&op=swfupload", shangchuan, new BaseHttpRequestCallback<UploadImg>() {
                        @Override
                        protected void onSuccess(UploadImg uploadImg) {

                            // The first upload on a shop with no saved slides creates the adapter
                            // with one entry. Later uploads insert at index 0, so the newest image
                            // shows first, and then the grid height is recomputed.
                            if (mImageAdapter == null) {
                                List<String> arrayList = new ArrayList<>();
                                arrayList.add(uploadImg.getData());
                                mImageAdapter = new ImageAdapter(ShopSetActivity.this, arrayList);
                                noScrollgridview.setAdapter(mImageAdapter);
                            } else {
                                mImageAdapter.list.add(0, uploadImg.getData());
                                setListViewHeightBasedOnChildren(noScrollgridview);
                                mImageAdapter.notifyDataSetChanged();
                            }

                            Handler handler = new Handler();
                            Runnable r = new Runnable() {

                                public void run() {
                                }
                            };
                            handler.postDelayed(r, 500);
                        }

                    });
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A gallery error only shows the library's message; the grid is left unchanged.
            Toast.makeText(ShopSetActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

    };


    private static int REQUEST_IMAGE = 100;

    /**
     * file is the fixed-size list view from Arrays.asList over the split slides. It is copied into
     * arrayList so the adapter gets a list that uploads can add to.
     */
    List<String> file;
    List<String> arrayList;

    /**
     * Binding must come before initView and initData because both use the bound views. initView
     * also creates the dialog and the GET params that initData uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_setting);

        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {
        tvTopDescText.setText("设置");
        //设置内容
        String digits = "0123456789.-:";
        // 设置输入类型
        etShopTelephone.setInputType(InputType.TYPE_CLASS_PHONE);
        // 设置输入内容为digits里的内容
        etShopTelephone.setKeyListener(DigitsKeyListener.getInstance(digits));
        // Tapping the company contact opens the dialer with a fixed number. A failure from
        // startActivity, such as no app handling ACTION_DIAL, is caught and ignored.
        tvContantCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                try {
                    startActivity(intent);
                } catch (Exception e){
                }
            }
        });

        tvTopDescText.setText("设置");
        dialog = createLoadingDialog(ShopSetActivity.this, "保存中...");
        // Built once with the cookie header, if present, and reused by initData's single GET.
        get = new RequestParams();
        if (SPUtils.contains(ShopSetActivity.this, "cookies") && SPUtils.get(ShopSetActivity.this, "cookies", "") != "") {
            get.addHeader("Cookie", (String) SPUtils.get(ShopSetActivity.this, "cookies", ""));
        }
    }
    RequestParams get;

    private void initData() {

        // onStart and onFinish wrap the fetch in the loading dialog, the same one save uses, so it
        // shows the saving text during this load too.
        HttpRequest.get("https://www.shop.example/shop/index.php?act=store_setting&op=get_store_info", get, new BaseHttpRequestCallback<ShopSet>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }

            @Override
            protected void onSuccess(ShopSet shopSet) {
                // Stored before the views are filled, so change phone can use it once this
                // callback has run.
                shopInfo = shopSet;
                Log.e("shopSet", "" + shopSet.getData().getGeneral_taxpayer());

                if (!TextUtils.isEmpty(shopSet.getData().getGeneral_taxpayer())) {
                    // 保存时开始或结束时间可为空（如"09:00-"），保留空的部分
                    String[] ss = shopSet.getData().getGeneral_taxpayer().split("-", -1);

                    // Example: 09:00-18:00 gives 09:00 and 18:00. For 09:00- the -1 limit keeps an
                    // empty second part, so the end field is set empty.
                    etShopTimeStart.setText(ss[0]);
                    etShopTimeEnd.setText(ss[1]);
                }
                etShopArea.setText(shopSet.getData().getCompany_address());
                etShopAddress.setText(shopSet.getData().getStore_address());
                etShopTelephone.setText(shopSet.getData().getCompany_phone());
                // The account phone comes from member_name and is shown read-only. The
                // change-phone request sends its code to this same value.
                tvShopPhone.setText(shopSet.getData().getMember_name());
                if (!TextUtils.isEmpty(shopSet.getData().getStore_slide())) {
                    // Saved slides arrive as one comma-separated string, the same format save
                    // sends back. For example, a,b gives two grid items.
                    String[] ss = shopSet.getData().getStore_slide().split(",");
                    file = Arrays.asList(ss);
                    arrayList = new ArrayList<>(file);
                    mImageAdapter = new ImageAdapter(ShopSetActivity.this, arrayList);
                    noScrollgridview.setAdapter(mImageAdapter);
                    setListViewHeightBasedOnChildren(noScrollgridview);
                    mImageAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @OnClick({R.id.rl_btn_back, R.id.iv_goods_add_img, R.id.btn_logout, R.id.btn_change_phone, R.id.lin_change_password, R.id.lin_suggestion, R.id.lin_about_us, R.id.btn_save, R.id.et_shop_time_start, R.id.et_shop_time_end})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_btn_back:
                finish();
                break;
            case R.id.iv_goods_add_img:
                // Opens GalleryFinal multi-select with 6 as its count argument. Results reach
                // mOnHanlderResultCallback.
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, 6, mOnHanlderResultCallback);
                break;
            case R.id.et_shop_time_start:
                // A fresh picker is built on each tap, so it opens preset to the current time;
                // then it is shown.
                startTimePick();
                pvStartTime.show();
                break;
            case R.id.et_shop_time_end:
                endTimePick();
                pvEndTime.show();
                break;
            case R.id.btn_change_phone:
                // 店铺信息还没取到时，还不知道向哪个旧手机号发验证码
                if (shopInfo == null) {
                    break;
                }
                // Asks the server to send a code to the current account phone. Only a success of 1
                // opens the popup where the code and new number are entered.
                RequestParams phone = new RequestParams();
                if (SPUtils.contains(ShopSetActivity.this, "cookies") && SPUtils.get(ShopSetActivity.this, "cookies", "") != "") {
                    phone.addHeader("Cookie", (String) SPUtils.get(ShopSetActivity.this, "cookies", ""));
                }
                phone.addFormDataPart("phone", shopInfo.getData().getMember_name());
                HttpRequest.post("https://www.shop.example/shop/index.php?act=login&op=testPhone", phone, new BaseHttpRequestCallback<CallBack>() {
                    @Override
                    protected void onSuccess(CallBack callBack) {

                        if (callBack.getSuccess() == 1) {
                            ToastUtils.showShort(ShopSetActivity.this, "发送成功");
                            popupwindow();
                        } else {
                            ToastUtils.showShort(ShopSetActivity.this, "发送失败");
                        }
                    }
                });

                break;
            case R.id.lin_change_password:
               changePassWordpopupwindow();
                break;
            case R.id.lin_suggestion:
                suggerstPopupwindow();
                break;
            case R.id.lin_about_us:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.btn_logout:
                // Logout goes through the server first. Only when it reports success 1 are the
                // cookie and all saved preferences cleared; then login starts with CLEAR_TOP and
                // this screen finishes.
                RequestParams logout = new RequestParams();
                if (SPUtils.contains(ShopSetActivity.this, "cookies") && SPUtils.get(ShopSetActivity.this, "cookies", "") != "") {
                    logout.addHeader("Cookie", (String) SPUtils.get(ShopSetActivity.this, "cookies", ""));
                }
                HttpRequest.get("https://www.shop.example/shop/index.php?act=login&op=logout&json=1", logout, new BaseHttpRequestCallback<CallBack>() {

                    @Override
                    protected void onSuccess(CallBack callBack) {

                        if (callBack.getSuccess() == 1) {
                            ToastUtils.showShort(ShopSetActivity.this, "退出成功");
                            Intent intent = new Intent();
                            intent.setClass(ShopSetActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            SPUtils.remove(ShopSetActivity.this, "cookies");
                            SPUtils.clear(ShopSetActivity.this);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showShort(ShopSetActivity.this, "退出失败");
                        }
                    }
                });
                break;
            case R.id.btn_save:
                // Save checks in order. The telephone must pass either of the two isPhoneNumber
                // checks, the address must not be empty, and there must be one to six images. The
                // first failing check shows a toast and nothing is sent.
                if (isPhoneNumber.isphoneNO(etShopTelephone.getText().toString()) || isPhoneNumber.isMobileNO(etShopTelephone.getText().toString())) {
                    if (TextUtils.isEmpty(etShopAddress.getText().toString())) {
                        ToastUtils.showShort(ShopSetActivity.this, "详细地址不能为空");
                    } else {
                        String str = "";
                        if (mImageAdapter != null && !mImageAdapter.list.isEmpty()) {

                            // The cap counts saved and newly uploaded images together, since both
                            // live in the adapter list.
                            if (mImageAdapter.list.size() > 6) {
                                ToastUtils.showShort(ShopSetActivity.this, "不能大于6张图片");
                            } else {

                                if (mImageAdapter.list.size() > 0) {

                                    // 图片地址以逗号连接
                                    for (int i = 0; i < mImageAdapter.list.size(); i++) {
                                        // The last entry is appended without a trailing comma, so
                                        // a, b and c become a,b,c.
                                        if (i == mImageAdapter.list.size() - 1) {
                                            str += mImageAdapter.list.get(i);
                                            break;
                                        }

                                        str += mImageAdapter.list.get(i);
                                        str += ",";
                                    }
                                }

                                Log.e("str", str);
                                if (TextUtils.isEmpty(str)) {
                                    ToastUtils.showShort(ShopSetActivity.this, "至少需要一张商品图片");
                                } else {

                                    RequestParams storeSetting = new RequestParams();
                                    if (SPUtils.contains(ShopSetActivity.this, "cookies") && SPUtils.get(ShopSetActivity.this, "cookies", "") != "") {
                                        storeSetting.addHeader("Cookie", (String) SPUtils.get(ShopSetActivity.this, "cookies", ""));
                                    }

                                    storeSetting.addFormDataPart("store_address", etShopAddress.getText().toString());
                                    storeSetting.addFormDataPart("company_address", etShopArea.getText().toString());
                                    storeSetting.addFormDataPart("store_slide", str);
                                    storeSetting.addFormDataPart("company_phone", etShopTelephone.getText().toString());
                                    // Hours are sent as start-dash-end. For example, 09:00 and
                                    // 18:00 give 09:00-18:00, and an unset end gives 09:00-, which
                                    // initData splits back into two parts.
                                    storeSetting.addFormDataPart("general_taxpayer", etShopTimeStart.getText().toString() + "-" + etShopTimeEnd.getText().toString());

                                    HttpRequest.post("https://www.shop.example/shop/index.php?act=store_setting&op=set_store_info", storeSetting, new BaseHttpRequestCallback<CallBack>() {
                                        @Override
                                        public void onStart() {
                                            dialog.show();
                                        }

                                        @Override
                                        public void onFinish() {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        protected void onSuccess(CallBack result) {
                                            // The server message is always shown. The state string
                                            // is parsed as an integer, and only 1 closes the
                                            // screen; otherwise the form stays open.
                                            ToastUtils.showShort(ShopSetActivity.this, result.getMsg());
                                            if (Integer.parseInt(result.getState()) == 1) {
                                                finish();
                                            }
                                        }


                                    });
                                }
                            }

                        } else {
                            Log.e("str", str);
                            ToastUtils.showShort(ShopSetActivity.this, "至少需要一张商品图片");
                        }


                    }


                } else {
                    ToastUtils.showShort(ShopSetActivity.this, "请输入正确的号码");
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 弹窗无论怎样关闭（点击外部、返回键）都恢复背景
     */
    private final PopupWindow.OnDismissListener popupDismissListener = new PopupWindow.OnDismissListener() {
        // Attached to each of the three popups before it is shown.
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    };


    /**
     * Builds the change-phone popup after a code has been sent. OK needs a non-empty code and a
     * new number that passes isMobileNO, then posts both. On success 1 the popup closes; otherwise
     * the server message is shown and the popup stays open. It reads shopInfo, which the click
     * branch has already checked.
     */
    private void popupwindow() {
        LayoutInflater inflaterChange = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
//加载菜单布局文件
        View view = inflaterChange.inflate(R.layout.popwindows_change_number, null, false);
//申明并初始化
        TextView Old_number = (TextView) view.findViewById(R.id.old_number);
        final EditText code = (EditText) view.findViewById(R.id.et_order_code);
        final EditText new_number = (EditText) view.findViewById(R.id.et_new_phone);
        Old_number.setText("旧的手机号：" + shopInfo.getData().getMember_name());
        TextView ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView no = (TextView) view.findViewById(R.id.tv_no);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupwindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(code.getText())) {
                    ToastUtils.showShort(ShopSetActivity.this, "不能为空");
                } else {
                    if(isPhoneNumber.isMobileNO(new_number.getText().toString())){
                        RequestParams new_phone_code = new RequestParams();
                        if (SPUtils.contains(ShopSetActivity.this, "cookies") && SPUtils.get(ShopSetActivity.this, "cookies", "") != "") {
                            new_phone_code.addHeader("Cookie", (String) SPUtils.get(ShopSetActivity.this, "cookies", ""));
                        }
                        new_phone_code.addFormDataPart("code", code.getText().toString());
                        new_phone_code.addFormDataPart("new_phone", new_number.getText().toString());
                        HttpRequest.post("https://www.shop.example/shop/index.php?act=login&op=changephone", new_phone_code, new BaseHttpRequestCallback<CallBack>() {
                            @Override
                            protected void onSuccess(CallBack callBack) {
                                if(callBack.getSuccess()==1){
                                    ToastUtils.showShort(ShopSetActivity.this, callBack.getMsg());
                                    mPopupwindow.dismiss();
                                    backgroundAlpha(1f);
                                }else{
                                    ToastUtils.showShort(ShopSetActivity.this, callBack.getMsg());
                                }
                            }
                        });
                    }else{
                        ToastUtils.showShort(ShopSetActivity.this, "请输入正确的号码");
                    }


                }

            }
        });
//设置popupWindow窗口在屏幕的中央显示
        mPopupwindow = new PopupWindow(view, this.getWindowManager().getDefaultDisplay().getWidth() - FontDisplayUtil.dip2px(this, 50), WindowManager.LayoutParams.WRAP_CONTENT, true);
        // The popup is the screen width minus 50dp and wraps its content height. The dismiss
        // listener is attached before showing, so any close resets the alpha.
        mPopupwindow.setOnDismissListener(popupDismissListener);
        mPopupwindow.setOutsideTouchable(true);
        mPopupwindow.setFocusable(true);
        backgroundAlpha(0.6f);
        mPopupwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        mPopupwindow.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Used by the feedback popup. It restores the alpha, dismisses and clears the field, so a
     * second call does nothing.
     */
    private void closePopWindow() {
        if (mPopupwindow != null) {
            backgroundAlpha(1f);
            mPopupwindow.dismiss();
            mPopupwindow = null;
        }
    }

    /**
     * Follows the same popup pattern as change phone. Only the old password is checked locally for
     * emptiness; the new and confirm values are sent as typed. The layout reuses the ids
     * et_order_code and et_new_phone for the old and new password fields.
     */
    private void changePassWordpopupwindow() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
//加载菜单布局文件
        View view = inflater.inflate(R.layout.popwindows_change_password, null, false);
//申明并初始化
        final EditText oldPassword = (EditText) view.findViewById(R.id.et_order_code);
        final EditText newPassword = (EditText) view.findViewById(R.id.et_new_phone);
        final EditText confirmPassword = (EditText) view.findViewById(R.id.et_new_password);
        TextView ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView no = (TextView) view.findViewById(R.id.tv_no);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupwindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(oldPassword.getText())) {
                    ToastUtils.showShort(ShopSetActivity.this, "不能为空");
                } else {
                    RequestParams changePassword = new RequestParams();
                    if (SPUtils.contains(ShopSetActivity.this, "cookies") && SPUtils.get(ShopSetActivity.this, "cookies", "") != "") {
                        changePassword.addHeader("Cookie", (String) SPUtils.get(ShopSetActivity.this, "cookies", ""));
                    }
                    changePassword.addFormDataPart("old_password", oldPassword.getText().toString());
                    changePassword.addFormDataPart("password", newPassword.getText().toString());
                    changePassword.addFormDataPart("confirm_password", confirmPassword.getText().toString());
                    HttpRequest.post("https://www.shop.example/shop/index.php?act=member_security&op=modify_pwdJSON", changePassword, new BaseHttpRequestCallback<CallBack>() {
                        @Override
                        protected void onSuccess(CallBack callBack) {
                            // This endpoint's result is read through getState parsed as an
                            // integer, not getSuccess; 1 closes the popup.
                            if(Integer.parseInt(callBack.getState())==1){
                                ToastUtils.showShort(ShopSetActivity.this, callBack.getMsg());
                                mPopupwindow.dismiss();
                                backgroundAlpha(1f);
                            }else{
                                ToastUtils.showShort(ShopSetActivity.this, callBack.getMsg());
                            }
                        }
                    });
                }

            }
        });
//设置popupWindow窗口在屏幕的中央显示
        mPopupwindow = new PopupWindow(view, this.getWindowManager().getDefaultDisplay().getWidth() - FontDisplayUtil.dip2px(this, 50), WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupwindow.setOnDismissListener(popupDismissListener);
        mPopupwindow.setOutsideTouchable(true);
        mPopupwindow.setFocusable(true);
        backgroundAlpha(0.6f);
        mPopupwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        mPopupwindow.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Feedback popup. Non-empty text is posted as content, and a state of 1 closes the popup
     * through closePopWindow.
     */
    private void suggerstPopupwindow() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
//加载菜单布局文件
        View view = inflater.inflate(R.layout.popwindows_suggest, null, false);
//申明并初始化
        final EditText content = (EditText) view.findViewById(R.id.et_order_code);
        //弹出软键盘
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInputFromInputMethod(content.getWindowToken(), 0);
        TextView ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView no = (TextView) view.findViewById(R.id.tv_no);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupwindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(content.getText())) {
                    ToastUtils.showShort(ShopSetActivity.this, "不能为空");
                } else {
                    RequestParams feedback = new RequestParams();
                    if (SPUtils.contains(ShopSetActivity.this, "cookies") && SPUtils.get(ShopSetActivity.this, "cookies", "") != "") {
                        feedback.addHeader("Cookie", (String) SPUtils.get(ShopSetActivity.this, "cookies", ""));
                    }

                    feedback.addFormDataPart("content",  content.getText().toString());
                    HttpRequest.post("https://www.shop.example/shop/index.php?act=index&op=fankui",  feedback, new BaseHttpRequestCallback<CallBack>() {
                        @Override
                        protected void onSuccess(CallBack callBack) {
                            if(Integer.parseInt(callBack.getState())==1){
                                ToastUtils.showShort(ShopSetActivity.this, "发送成功！");
                                closePopWindow();
                            }
                            else{
                                ToastUtils.showShort(ShopSetActivity.this, "发送失败！");
                            }
                        }
                    });
                }

            }
        });

//设置popupWindow窗口在屏幕的中央显示
        mPopupwindow = new PopupWindow(view, this.getWindowManager().getDefaultDisplay().getWidth() - FontDisplayUtil.dip2px(this, 50), WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupwindow.setOnDismissListener(popupDismissListener);
        mPopupwindow.setOutsideTouchable(true);
        mPopupwindow.setFocusable(true);
        backgroundAlpha(0.6f);
        mPopupwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        mPopupwindow.setBackgroundDrawable(new BitmapDrawable());
    }
    /**
     * Pickers are rebuilt on each tap. startHour keeps the hour of the last start pick across taps
     * and is 0 until one is made.
     */
    TimePickerView pvStartTime;
    TimePickerView pvEndTime;
    Date timePick;
    int startHour;

    /**
     * The start picker accepts only hours 6 to 23. For example, 05:30 shows the range toast and
     * leaves the field unchanged.
     */
    private void startTimePick() {
        pvStartTime = new TimePickerView(ShopSetActivity.this, TimePickerView.Type.HOURS_MINS);
        pvStartTime.setTime(new Date());
        pvStartTime.setCyclic(false);
        pvStartTime.setCancelable(true);
        pvStartTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                Calendar calendar = Calendar.getInstance();

                // A null date uses the current time for the hour check.
                if (date == null) {
                    calendar.setTimeInMillis(System.currentTimeMillis());
                } else {
                    calendar.setTime(date);
                }
                int hours = calendar.get(Calendar.HOUR_OF_DAY);
                Log.e("hours", hours + "");
                timePick = date;
                // startHour is recorded before the range check. A rejected 04:30 still sets it to
                // 4, and later end picks are compared against 4.
                startHour = hours;
                if (hours >= 6) {
                    etShopTimeStart.setText(DateUtils.getTimeShort(date));
                } else {
                    ToastUtils.showShort(ShopSetActivity.this, "设置范围06:00-24:00");
                }
            }

        });


    }

    /**
     * End time needs an hour of at least 6 and above startHour, and only hours are compared. With
     * start 09:15, an end of 09:45 is rejected and 10:00 is accepted. If no start has been picked
     * since the screen opened, startHour is 0 and only the lower bound applies.
     */
    private void endTimePick() {
        pvEndTime = new TimePickerView(ShopSetActivity.this, TimePickerView.Type.HOURS_MINS);
        pvEndTime.setTime(new Date());
        pvEndTime.setCyclic(false);
        pvEndTime.setCancelable(true);
        pvEndTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                Calendar calendar = Calendar.getInstance();


                if (date == null) {
                    calendar.setTimeInMillis(System.currentTimeMillis());
                } else {
                    calendar.setTime(date);
                }
                int hours = calendar.get(Calendar.HOUR_OF_DAY);
                Log.e("hours", hours + "");
                timePick = date;
                // 结束时间须晚于开始时间
                if((hours>=6)&&(hours>startHour)){
                    etShopTimeEnd.setText(DateUtils.getTimeShort(date));
                }else{
                    ToastUtils.showShort(ShopSetActivity.this, "设置范围06:00-24:00");
                }
            }

        });

    }

    /**
     * Sizes the grid to its content by measuring the first item of each four-column row and
     * summing those heights. For example, 6 items measure positions 0 and 4, giving two rows. It
     * returns unchanged when no adapter is set. The layout params must be MarginLayoutParams for
     * the cast, and each margin is set to 10 pixels.
     */
    public static void setListViewHeightBasedOnChildren(GridView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return; // 如果没有设置任何数据，则直接返回
        }

        int totalHeight = 0;
        int cols = 4; // 每行4列
        for (int i = 0; i < listAdapter.getCount(); i += cols) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes unspecified specs, so each row counts as its first item's
            // natural height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有行的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
        mlp.setMargins(10, 10,10,10);
        listView.setLayoutParams(params);
    }

}
