/*
 * Shows a store summary and a paged list of comments, and opens the cash-out, earnings and order
 * screens. Once the activity is created, initData fetches the summary and initComment fetches
 * comment page pageIndex, both sending the saved cookie. parseData then replaces or extends
 * commentList and hands it to one lazily created MsgAdapter. Pull-to-refresh resets pageIndex to 1
 * and load-more advances it. Every network callback checks getView() first, because onDestroyView
 * unbinds the view fields.
 */
package shop.wlxyc.com.wlxycshop.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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

import com.bigkoo.pickerview.TimePickerView;

import java.util.Date;
import java.util.List;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.activity.CashMoneyActivity;
import shop.wlxyc.com.wlxycshop.activity.CashMoneyInfoActivity;
import shop.wlxyc.com.wlxycshop.activity.GainsInfoActivity;
import shop.wlxyc.com.wlxycshop.activity.OrderInfoActivity;
import shop.wlxyc.com.wlxycshop.adapter.MsgAdapter;
import shop.wlxyc.com.wlxycshop.bean.Comment;
import shop.wlxyc.com.wlxycshop.bean.ShopInfo;
import shop.wlxyc.com.wlxycshop.utils.DateUtils;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;
import shop.wlxyc.com.wlxycshop.view.DragListView;
import shop.wlxyc.com.wlxycshop.view.RatingBar;

public class FragementShop extends BaseFragment implements View.OnClickListener{
    @Bind(R.id.rl_btn_back)
    RelativeLayout rlBtnBack;
    @Bind(R.id.tv_top_desc_text)
    TextView tvTopDescText;
    @Bind(R.id.title_bar)
    LinearLayout titleBar;
    @Bind(R.id.tv_shop_total)
    TextView tvShopTotal;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.listView)
    DragListView listView;
    @Bind(R.id.icon_total)
    ImageView iconTotal;
    @Bind(R.id.icon_money)
    ImageView iconMoney;
    @Bind(R.id.tv_msg_number)
    TextView tvMsgNumber;
    @Bind(R.id.empty)
    TextView empty;
    @Bind(R.id.tv_start_num)
    TextView tvStartNum;
    @Bind(R.id.line2)
    ImageView line2;
    @Bind(R.id.btn_cash_money)
    Button btnCashMoney;
    @Bind(R.id.btn_check_money)
    Button btnCheckMoney;
    @Bind(R.id.tv_cash_money_info)
    TextView tvCashMoneyInfo;
    @Bind(R.id.btn_select_month)
    Button btnSelectMonth;

    /**
     * Loading dialog shown only around the store-summary request; comment requests run without it.
     */
    private Dialog dialog;

    /**
     * 1-based page number sent as curpage. parseData treats 1 as a replace and any other value as
     * an append.
     */
    private int pageIndex = 1;

    /**
     * Rows shown by the list, accumulated across pages. It stays null until the first comment page
     * arrives.
     */
    private List<Comment.DataBean> commentList;

    /**
     * Created when the first page is parsed and reused after that.
     */
    private MsgAdapter mMsgAdapter;
    /**
     * Rebuilt by timePick on each press of the month button.
     */
    TimePickerView pvTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params of the XML root are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_shop,null);

        // Must run before any bound field is used.
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvTopDescText.setText("店铺");
        rlBtnBack.setVisibility(View.GONE);
        // initData also sends the first comment request. The list listeners below are attached in
        // the same call, so they are in place before any user gesture.
        initData();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is shifted down by one before indexing commentList: row position 1
                // opens the order of comment 0.
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                Log.e("orderId",commentList.get(position - 1).getGeval_orderid());
                intent.putExtra("orderId", commentList.get(position -1).getGeval_orderid());
                startActivity(intent);
            }
        });
        listView.setOnRefreshListener(new DragListView.OnRefreshLoadingMoreListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes parseData replace commentList instead of appending. The
                // notifyDataSetChanged below runs as soon as the request is sent, so it redraws
                // the current rows; the new page appears later through parseData.
                pageIndex = 1;
                listView.onRefreshing();
                initComment();
                if (mMsgAdapter != null) {
                    mMsgAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLoadMore() {
                // The page advances only when rows are already loaded. With no rows, as after an
                // empty first load, the next request starts again at page 1.
                if (commentList != null && commentList.size() > 0){
                    pageIndex += 1;
                }else {
                    pageIndex = 1;
                }
                initComment();
            }
        });
    }

    @OnClick({R.id.btn_select_month, R.id.tv_cash_money_info, R.id.btn_cash_money, R.id.btn_check_money})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cash_money:
                startActivity(new Intent(getActivity(), CashMoneyActivity.class));
                break;
            case R.id.tv_cash_money_info:
                startActivity(new Intent(getActivity(), CashMoneyInfoActivity.class));
                break;
            case R.id.btn_check_money:
                startActivity(new Intent(getActivity(), GainsInfoActivity.class));
                break;
            case R.id.btn_select_month:
                // A new picker is built on every press and then shown.
                timePick();
                pvTime.show();
                break;
        }
    }

        private void initData() {
        dialog = createLoadingDialog(getActivity(),"加载中...");
        RequestParams get = new RequestParams();
        // The Cookie header is added only when a non-empty value is stored under "cookies";
        // otherwise the request goes out without it.
        if(SPUtils.contains(getActivity(), "cookies")&&!"".equals(SPUtils.get(getActivity(),"cookies",""))) {
            get.addHeader("Cookie", (String) SPUtils.get(getActivity(), "cookies", ""));
        }
            // The dialog is shown in onStart and dismissed in onFinish, regardless of the outcome
            // in between.
            HttpRequest.get("https://www.shop.example/shop/index.php?act=seller_center&op=storeindex", get, new BaseHttpRequestCallback<ShopInfo>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }

            @Override
            protected void onSuccess(ShopInfo shopInfo) {
                // 页面已离开（视图已销毁）时不再更新
                if (getView() == null) {
                    return;
                }
                tvShopTotal.setText("￥" +shopInfo.getData().getAll_amount() );
                // The cast truncates: an average of 4.7 gives 4 stars, while the text below still
                // shows 4.7分.
                int star = (int) shopInfo.getData().getStore_credit_average();
                ratingbar.setStar(star);
                tvStartNum.setText(shopInfo.getData().getStore_credit_average()+"分");
                tvMsgNumber.setText("("+shopInfo.getData().getComments_num()+")");

            }
        });
        // Sent right after the summary request without waiting for it, so both are in flight
        // together and may finish in either order.
        initComment();
    }

    private void initComment() {
        RequestParams get = new RequestParams();
        if(SPUtils.contains(getActivity(), "cookies")&&!"".equals(SPUtils.get(getActivity(),"cookies",""))) {
            get.addHeader("Cookie", (String) SPUtils.get(getActivity(), "cookies", ""));
        }
        // pageIndex is read when the URL is built, so changing it later does not affect a request
        // that is already sent.
        HttpRequest.get("https://www.shop.example/shop/index.php?act=store_evaluate&op=list2&json=1&curpage="+pageIndex, get, new BaseHttpRequestCallback<Comment>() {
            @Override
            protected void onSuccess(Comment comment) {
                if (getView() == null) {
                    return;
                }
                // Stops the refresh indicator before the new rows are merged.
                listView.onRefreshComplete();
                    parseData(comment);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (getView() != null) {
                    // The page number returned by loadFailed, computed from the list and the
                    // current page, replaces pageIndex.
                    pageIndex = loadFailed(listView, pageIndex);
                }
            }
        });
    }

    private void parseData(Comment comment) {
        Log.e("size",comment.getData().size()+"");
        List<Comment.DataBean> mCommentList = comment.getData();
        listView.onRefreshComplete();
        // Page 1 takes over the response's list instance. Later pages append to commentList, so it
        // must already hold an earlier page.
        if (pageIndex == 1){
            commentList = mCommentList;
        }else {
            commentList.addAll(mCommentList);
        }
        // only a full page of 10 means more pages may follow
        if(comment.getData().size() == 0 || comment.getData().size() % 10 != 0) {
            // For example, a page of 7 or 0 rows reaches this branch, while 10 or 20 rows reach
            // the else.
            listView.onLoadMoreComplete(true);
        }else{
            listView.onLoadMoreComplete(false);
        }
        if(mMsgAdapter == null){
            mMsgAdapter = new MsgAdapter(getActivity(), commentList);
            listView.setAdapter(mMsgAdapter);
        }else{
            // The adapter keeps its instance and gets its list field reassigned, so it follows
            // commentList after a page-1 replace.
            mMsgAdapter.list = commentList;
            mMsgAdapter.notifyDataSetChanged();
        }
        // The empty TextView shows in place of the list whenever the adapter has no rows.
        listView.setEmptyView(empty);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why each network callback checks
        // getView() before touching them.
        ButterKnife.unbind(this);
    }
    private void timePick() {
        // YEAR_MONTH limits the choice to a year and a month. The picker opens on the current
        // date, does not wrap around and can be dismissed.
        pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Year and month go to GainsInfoActivity as strings from DateUtils under the
                // extras year and month. The btn_check_money path opens the same activity without
                // these extras.
                String year = DateUtils.getYear(date);
                Log.e("year",year);
                String month = DateUtils.getMonth(date);
                Log.e("month",month);
                Intent intent = new Intent(getActivity(), GainsInfoActivity.class);
                intent.putExtra("year", year);
                intent.putExtra("month",month);
                startActivity(intent);
            }
        });
    }

}
