/*
 * Collects shop details for a merchant sign-up step and posts them together with four values taken
 * from the launching Intent. Picking an image from the gallery decodes it, shows it in
 * iconBusniness, and uploads it as a base64 data URI. The URL the server returns is stored in
 * imgurlshang, which the submit click later sends as business_licence_number_electronic, so the
 * upload must finish before the user submits. The area field opens an address picker that writes
 * the formatted region into the field. When the reply's state is "true", the screen opens
 * RegisterShopCheckActivity; any other state shows a failure toast.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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

import com.bumptech.glide.Glide;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.bean.CallBack;
import shop.wlxyc.com.wlxycshop.bean.UploadImg;
import shop.wlxyc.com.wlxycshop.utils.Base64Utils;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;
import shop.wlxyc.com.wlxycshop.utils.ToastUtils;
import shop.wlxyc.com.wlxycshop.view.ChangeAddressDialog;

public class RegisterShopInfoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.rl_btn_back)
    RelativeLayout rlBtnBack;
    @Bind(R.id.tv_top_desc_text)
    TextView tvTopDescText;
    @Bind(R.id.title_bar)
    LinearLayout titleBar;
    @Bind(R.id.et_shop_area)
    EditText etShopArea;
    @Bind(R.id.et_shop_name)
    EditText etShopName;
    @Bind(R.id.et_shop_address)
    EditText etShopAddress;
    @Bind(R.id.et_shop_phone)
    EditText etShopPhone;
    @Bind(R.id.icon_busniness)
    ImageView iconBusniness;
    @Bind(R.id.btn_upload_icon)
    Button btnUploadIcon;
    @Bind(R.id.btn_upload)
    Button btnUpload;
    /**
     * Loading dialog, shown only while the image upload request runs.
     */
    private Dialog dialog;
    /**
     * Decoded picked image; it is base64-encoded for the upload request.
     */
    Bitmap bitmapPath;
    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 100;
    /**
     * File path read from the MediaStore DATA column for the picked image.
     */
    String picturePath;
    /**
     * Starts empty, so a submit sent before any successful upload carries an empty value. Each
     * successful upload overwrites it.
     */
    String imgurlshang="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_shop_info);
        // Must run after setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        // Created here, before any click can start an upload that shows it.
        dialog = createLoadingDialog(this, "上传中...");
        initView();
    }

    private void initView() {
        tvTopDescText.setText("商户闪电加盟");
    }

    @OnClick({R.id.et_shop_area, R.id.btn_upload_icon, R.id.btn_upload, R.id.rl_btn_back})
    @Override
    public void onClick(View v) {
        // One switch handles all four clickable ids.
        switch (v.getId()) {
            case R.id.et_shop_area:
                ChangeAddressDialog mChangeAddressDialog = new ChangeAddressDialog(this);
                // The picker opens preset to this region before the user changes it.
                mChangeAddressDialog.setAddress("湖南", "长沙", "南山区");
                mChangeAddressDialog.show();
                mChangeAddressDialog.setAddresskListener(new ChangeAddressDialog.OnAddressCListener() {
                    @Override
                    public void onClick(String province, String city, String area) {
                        // For example, province "湖南", city "长沙" and area "南山区" become "湖南省长沙市南山区".
                        etShopArea.setText(province+"省"+city+"市"+area);
                    }
                });
                break;
            case R.id.btn_upload_icon:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
            case R.id.btn_upload:
                // These four values come from the Intent that started this screen. An extra that
                // was not supplied is null.
                String userName = getIntent().getStringExtra("username");
                String urlimgzheng = getIntent().getStringExtra("urlimgzheng");
                String cardId = getIntent().getStringExtra("cardId");
                String urlimgfan = getIntent().getStringExtra("urlimgfan");
                RequestParams post = new RequestParams();
                // A stored cookie is forwarded as the Cookie header so the server links this
                // request to the existing session.
                if (SPUtils.contains(RegisterShopInfoActivity.this, "cookies")) {
                    if (SPUtils.get(RegisterShopInfoActivity.this, "cookies", "") != "") {
                        post.addHeader("Cookie",
                                (String)SPUtils.get(RegisterShopInfoActivity.this, "cookies", ""));
                    }
                }
                post.addFormDataPart("contacts_name",userName);
                post.addFormDataPart("organization_code",cardId);
                post.addFormDataPart("organization_code_electronic",urlimgzheng);
                post.addFormDataPart("general_taxpayer",urlimgfan);
                post.addFormDataPart("store_name",etShopName.getText().toString());
                // company_address carries the picker-formatted region, and company_address_detail
                // carries the free-typed address.
                post.addFormDataPart("company_address",etShopArea.getText().toString());
                post.addFormDataPart("company_address_detail",etShopAddress.getText().toString());
                post.addFormDataPart("business_licence_number_electronic",imgurlshang);
                post.addFormDataPart("company_phone",etShopPhone.getText().toString());
                // This callback overrides only onSuccess, so no loading dialog is shown during
                // submission. Only a state equal to the string "true" moves on to the check
                // screen.
                HttpRequest.post("https://www.shop.example/shop/index.php?act=store_joinin&op=step2&json=1", post, new BaseHttpRequestCallback<CallBack>()  {
                    @Override
                    protected void onSuccess(CallBack callBack) {
                        if("true".equals(callBack.getState())) {
                            Intent intent = new Intent(RegisterShopInfoActivity.this, RegisterShopCheckActivity.class);
                            startActivity(intent);
                        }else{
                            ToastUtils.showShort(RegisterShopInfoActivity.this,"提交失败");
                        }
                    }
                });
                break;
            case R.id.rl_btn_back:
                finish();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results that are not RESULT_OK, such as a cancelled pick, skip the upload, but super
        // still receives every result.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    try {
                        // The content Uri from the picker is turned into a file path by querying
                        // its DATA column. Any exception in this block is caught and printed,
                        // which skips the upload without telling the user.
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        picturePath = cursor.getString(columnIndex);
                        cursor.close();
                        bitmapPath = BitmapFactory.decodeFile(picturePath);
                        // Glide loads the preview from the same path on its own, showing
                        // icon_default until the image is ready.
                        Glide.with(RegisterShopInfoActivity.this).load(picturePath).centerCrop().placeholder(R.mipmap.icon_default).into(iconBusniness);
                        RequestParams upload = new RequestParams();
                        upload.addFormDataPart("category_id", 8);
                        // The encoded bitmap is prefixed with a JPEG data URI header before it is
                        // sent as the pic field.
                        upload.addFormDataPart("pic", "data:image/jpeg;base64," + Base64Utils.bitmaptoString(bitmapPath));
                        if (SPUtils.contains(RegisterShopInfoActivity.this, "cookies")) {
                            if (SPUtils.get(RegisterShopInfoActivity.this, "cookies", "") != "") {
                                upload.addHeader("Cookie",
                                        (String)SPUtils.get(RegisterShopInfoActivity.this, "cookies", ""));
                            }
                        }
                        // onStart shows the loading dialog and onFinish dismisses it, so the
                        // dialog covers the whole request.
                        HttpRequest.post("https://www.shop.example/shop/index.php?act=sns_album&op=swfupload", upload, new BaseHttpRequestCallback<UploadImg>() {
                            @Override
                            public void onStart() {
                                dialog.show();
                            }

                            @Override
                            public void onFinish() {
                                dialog.dismiss();
                            }

                            @Override
                            protected void onSuccess(UploadImg uploadImg) {
                                // The last successful upload wins, so the most recently picked
                                // image is the one the submit click sends.
                                imgurlshang=uploadImg.getData();
                                Log.e("imgurlshang",imgurlshang);
                            }

                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
