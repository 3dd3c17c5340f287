/*
 * Lists earnings records, optionally limited to one month. onCreate binds the views, then initView
 * builds the loading dialog and back handler. initData then sets the title from the year and month
 * extras, adds a date-range query when a month is given, and requests the records. The dialog
 * shows while the request runs, and the list is filled from the response.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.adapter.GainsAdapter;
import shop.wlxyc.com.wlxycshop.bean.GainsInfo;
import shop.wlxyc.com.wlxycshop.utils.DateUtils;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;

public class GainsInfoActivity extends BaseActivity {

    @Bind(R.id.rl_btn_back)
    RelativeLayout rlBtnBack;
    @Bind(R.id.tv_top_desc_text)
    TextView tvTopDescText;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.empty)
    TextView empty;
    private Dialog dialog;
    private GainsAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gains_info);
        ButterKnife.bind(this);
        initView();
        // initData must follow initView, because the request callbacks show and dismiss dialog,
        // which initView creates.
        initData();
    }

    private void initData() {
        String year=getIntent().getStringExtra("year");
        String month=getIntent().getStringExtra("month");
        // If either extra is empty or absent the title is the generic one; otherwise it joins
        // year, 年, month and 月 before the generic text.
        if(TextUtils.isEmpty(year)||TextUtils.isEmpty(month)){
            tvTopDescText.setText("收益记录");
        }else{
            tvTopDescText.setText(year+"年"+month+"月收益记录");
        }

        RequestParams get = new RequestParams();
        //判断是否有cookie
        if (SPUtils.contains(GainsInfoActivity.this, "cookies") && SPUtils.get(GainsInfoActivity.this, "cookies", "") != "") {
            //添加头部
            get.addHeader("Cookie", (String) SPUtils.get(GainsInfoActivity.this, "cookies", ""));
        }
        String url="";
        // Only month is tested for null, so a month with an empty or missing year, or an empty
        // month, makes Integer.parseInt throw before the request is sent. month is passed minus
        // one to DateUtils, so "3" becomes 2, and DateUtils builds that month's first and last
        // day. With no month the URL gets no date parameters.
        if(month!=null){
            url="&query_start_date="+DateUtils.getFirstDayOfMonth(Integer.parseInt(year),Integer.parseInt(month)-1)+
                    "&query_end_date="+DateUtils.getLastDayOfMonth(Integer.parseInt(year),Integer.parseInt(month)-1);
        }
        HttpRequest.get("https://www.mall.example/shop/index.php?act=store_vr_order&op=shouyi"+url, get, new BaseHttpRequestCallback<GainsInfo>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }

            @Override
            protected void onSuccess(GainsInfo cashMoney) {
                //设置适配器
                mAdapter=new GainsAdapter(GainsInfoActivity.this,cashMoney.getData());
                listView.setAdapter(mAdapter);
                // The empty view is attached together with the adapter, so it appears when getData
                // yields no rows.
                listView.setEmptyView(empty);
            }
        });
    }

    //初始化视图
            private void initView() {
                dialog = createLoadingDialog(this, "加载中...");
                rlBtnBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
