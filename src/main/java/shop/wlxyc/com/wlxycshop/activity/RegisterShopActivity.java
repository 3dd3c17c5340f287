/*
 * Collects a shop applicant's name, ID card number and two ID photos, uploads each photo as soon
 * as it is picked, and passes the results to RegisterShopInfoActivity. Each upload button starts
 * an image picker with request code 1 or 2. onActivityResult reads the file path, shows a Glide
 * preview, sends the bitmap as a Base64 data URI with the saved cookie, and stores the returned
 * address in urlimgzheng or urlimgfan. The submit button moves on only when both addresses are set
 * and isPhoneNumber.isID accepts the number. The back row offers a logout that clears stored
 * preferences and returns to LoginActivity.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import shop.wlxyc.com.wlxycshop.utils.isPhoneNumber;

/**
 * 申请加盟
 */
public class RegisterShopActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Local file paths of the two picked images, read from the MediaStore DATA column in
     * onActivityResult.
     */
    String picturePathZheng, picturePathFan;
    /**
     * Addresses returned by the upload endpoint. Each stays null until its upload succeeds, and
     * the submit check treats null or empty as not yet uploaded.
     */
    String urlimgzheng, urlimgfan;
    @Bind(R.id.rl_btn_back)
    RelativeLayout rlBtnBack;
    @Bind(R.id.tv_top_desc_text)
    TextView tvTopDescText;
    @Bind(R.id.et_shop_name)
    EditText etShopName;
    @Bind(R.id.et_shop_id_card)
    EditText etShopIdCard;
    @Bind(R.id.iv_shop_zheng)
    ImageView ivShopZheng;
    @Bind(R.id.btn_upload_zheng)
    Button btnUploadZheng;
    @Bind(R.id.iv_shop_fan)
    ImageView ivShopFan;
    @Bind(R.id.btn_upload_fan)
    Button btnUploadFan;
    @Bind(R.id.btn_upload_all)
    Button btnUploadAll;
    /**
     * Loading dialog shared by both uploads; each request shows it in onStart and dismisses it in
     * onFinish.
     */
    private Dialog dialog;
    /**
     * Decoded bitmaps of the picked images, kept only so they can be Base64-encoded for upload.
     */
    Bitmap bitmapPathZheng, bitmapPathFan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_shop);
        // Binding must follow setContentView so the generated binder can find the inflated views.
        // It must also come before initView, which writes to tvTopDescText.
        ButterKnife.bind(this);
        // Created once here and reused by every later upload request.
        dialog = createLoadingDialog(this, "上传中...");
        initView();
    }

    /**
     * The annotation makes the generated binder route these four ids to this method; the switch
     * then picks the action by view id.
     */
    @OnClick({R.id.btn_upload_zheng, R.id.btn_upload_fan, R.id.btn_upload_all,R.id.rl_btn_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_btn_back:
                // Back does not simply close the screen: it asks for confirmation first and then
                // logs out on the server.
                AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setMessage("确认退出吗?");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        RequestParams logout = new RequestParams();
                        // Sends the stored session cookie, when one is saved, so the logout
                        // request carries the current session.
                        if (SPUtils.contains(RegisterShopActivity.this, "cookies") && SPUtils.get(RegisterShopActivity.this, "cookies", "") != "") {
                            logout.addHeader("Cookie", (String) SPUtils.get(RegisterShopActivity.this, "cookies", ""));
                        }
                        HttpRequest.get("https://www.shop.example/shop/index.php?act=login&op=logout&json=1", logout, new BaseHttpRequestCallback<CallBack>() {
                            @Override
                            protected void onSuccess(CallBack callBack) {
                                // A success flag of 1 ends the session and leaves the screen. Any
                                // other value keeps the user here and shows a failure toast.
                                if (callBack.getSuccess() == 1) {
                                    ToastUtils.showShort(RegisterShopActivity.this, "退出成功");
                                    Intent intent = new Intent();
                                    intent.setClass(RegisterShopActivity.this, LoginActivity.class);
                                    // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an
                                    // existing LoginActivity in the task instead of stacking a new
                                    // copy on top.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    SPUtils.remove(RegisterShopActivity.this, "cookies");
                                    SPUtils.clear(RegisterShopActivity.this);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    ToastUtils.showShort(RegisterShopActivity.this, "退出失败");
                                }
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.btn_upload_zheng:
                // The request code, 1 here and 2 below, tells onActivityResult which photo slot
                // the picked image fills.
                selectPicture(1);
                break;
            case R.id.btn_upload_fan:
                selectPicture(2);
                break;
            case R.id.btn_upload_all:
                // Both inputs are trimmed, so entries made only of whitespace count as empty.
                String shopName = etShopName.getText().toString().trim();
                String shopId_card = etShopIdCard.getText().toString().trim();

                // 两张身份证照片都已上传（拿到地址）才能继续
                if (TextUtils.isEmpty(shopName) || TextUtils.isEmpty(shopId_card)
                        || TextUtils.isEmpty(urlimgzheng) || TextUtils.isEmpty(urlimgfan)) {
                    ToastUtils.showShort(this, "不能为空");
                } else if (isPhoneNumber.isID(shopId_card)) {
                    // The four values travel as extras under these keys, and the receiving
                    // activity must read them by the same names.
                    Intent intent = new Intent(this, RegisterShopInfoActivity.class);
                    intent.putExtra("username", shopName);
                    intent.putExtra("cardId", shopId_card);
                    intent.putExtra("urlimgzheng", urlimgzheng);
                    intent.putExtra("urlimgfan", urlimgfan);
                    Log.e("username", shopName);
                    Log.e("cardId", shopId_card);
                    Log.e("urlimgzheng", urlimgzheng);
                    Log.e("urlimgfan", urlimgfan);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(this, "请输入正确的身份证");
                }

                break;
        }
    }

    private void initView() {
        tvTopDescText.setText("客户闪电加盟");
    }

    /**
     * @param i 照片选择
     */
    private void selectPicture(int i) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The request code i comes back to onActivityResult, which handles only 1 and 2.
        startActivityForResult(intent, i);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns a different result code, so the previous path, preview and
        // uploaded address stay untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        // Resolves the picked content URI to a file path through the MediaStore
                        // DATA column. Any exception in this block, including during upload setup,
                        // is caught and only printed, which leaves the slot as it was.
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        picturePathZheng = cursor.getString(columnIndex);
                        cursor.close();
                        // The preview is loaded from the path, while the upload uses this decoded
                        // bitmap.
                        bitmapPathZheng = BitmapFactory.decodeFile(picturePathZheng);
                        Glide.with(this).load(picturePathZheng).centerCrop().placeholder(R.mipmap.icon_default).into(ivShopZheng);
                        RequestParams uploadzheng = new RequestParams();
                        // The form carries a fixed category_id and the image as a data URI with a
                        // JPEG media type, built from Base64Utils output.
                        uploadzheng.addFormDataPart("category_id", 8);
                        uploadzheng.addFormDataPart("pic", "data:image/jpeg;base64," + Base64Utils.bitmaptoString(bitmapPathZheng));
                        if (SPUtils.contains(this, "cookies") && SPUtils.get(this, "cookies", "") != "") {
                            uploadzheng.addHeader("Cookie", (String) SPUtils.get(this, "cookies", ""));
                        }
                        // The post runs asynchronously, and urlimgzheng is set only in onSuccess.
                        // The submit button stays blocked until the server answers, and a failed
                        // upload keeps any earlier address.
                        HttpRequest.post("https://www.shop.example/shop/index.php?act=sns_album&op=swfupload", uploadzheng, new BaseHttpRequestCallback<UploadImg>() {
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
                                // A later pick for this slot overwrites the value, so the last
                                // successful upload wins.
                                urlimgzheng = uploadImg.getData();
                                Log.e("urlimgzheng", urlimgzheng);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Mirrors case 1 for the second photo, writing picturePathFan, bitmapPathFan,
                // ivShopFan and urlimgfan instead.
                case 2:
                    try {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        picturePathFan = cursor.getString(columnIndex);
                        cursor.close();
                        bitmapPathFan = BitmapFactory.decodeFile(picturePathFan);
                        Glide.with(this).load(picturePathFan).centerCrop().placeholder(R.mipmap.icon_default).into(ivShopFan);
                        RequestParams uploadfan = new RequestParams();
                        uploadfan.addFormDataPart("category_id", 8);
                        uploadfan.addFormDataPart("pic", "data:image/jpeg;base64," + Base64Utils.bitmaptoString(bitmapPathFan));
                        if (SPUtils.contains(this, "cookies") && SPUtils.get(this, "cookies", "") != "") {
                            uploadfan.addHeader("Cookie", (String) SPUtils.get(this, "cookies", ""));
                        }
                        HttpRequest.post("https://www.shop.example/shop/index.php?act=sns_album&op=swfupload", uploadfan, new BaseHttpRequestCallback<UploadImg>() {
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
                                urlimgfan = uploadImg.getData();
                                Log.e("urlimgfan", urlimgfan);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        // The superclass is called for every result, whether this method handled it or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
