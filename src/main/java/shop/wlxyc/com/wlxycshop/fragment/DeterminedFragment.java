/*
 * Shows the store's orders with state_type state_pay in a pull-to-refresh, load-more list. Loading
 * starts from onResume and from onHiddenChanged, not from onActivityCreated. initData resets to
 * page 1, and loadPage sends the GET for the current pageIndex with the saved cookie, keeping a
 * loading dialog on screen for the duration of each request. parseData merges each page into
 * orderList and rebinds the adapter. The left button opens order details through the parent
 * fragment so that fragment receives the result.
 */
package shop.wlxyc.com.wlxycshop.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import java.util.List;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.activity.OrderInfoActivity;
import shop.wlxyc.com.wlxycshop.adapter.OrderAdapter;
import shop.wlxyc.com.wlxycshop.bean.OrderListInfo;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;
import shop.wlxyc.com.wlxycshop.view.DragListView;

public class DeterminedFragment extends BaseFragment {


    @Bind(R.id.listView)
    DragListView listView;
    @Bind(R.id.empty)
    TextView empty;

    private List<OrderListInfo.DataBean> orderList;
    private OrderAdapter mAdapter;
    /**
     * 1-based page number sent as curpage. parseData replaces orderList on page 1 and appends on
     * higher pages.
     */
    private int pageIndex = 1;
    private Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads page 1 whenever the fragment is shown again after being hidden.
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_dtermined, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
        // The dialog has to exist before onResume sends the first request, because onStart shows
        // it.
        dialog = createLoadingDialog(getActivity(), "加载中...");
        listView.setOnRefreshListener(new DragListView.OnRefreshLoadingMoreListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                listView.onRefreshing();
                initData();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLoadMore() {
                // The page number only advances when orders are already loaded. Otherwise page 1
                // is requested, so parseData replaces the list instead of appending to it.
                if (orderList != null  && orderList.size() > 0) {
                    pageIndex++;
                } else {
                    pageIndex = 1;
                }
                loadPage();
            }
        });
    }

    /**
     * This runs after onActivityCreated, so the dialog and listener are already in place. Every
     * resume, for example on returning from OrderInfoActivity, reloads page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        pageIndex = 1;
        loadPage();
    }

    private void loadPage() {
        RequestParams params = new RequestParams();
        // The Cookie header is added only when the stored cookies value exists and is non-empty.
        if (SPUtils.contains(getActivity(), "cookies") && !"".equals(SPUtils.get(getActivity(), "cookies", ""))) {
            String cookie =  (String) SPUtils.get(getActivity(), "cookies", "");
            params.addHeader("Cookie", cookie);
        }
        HttpRequest.get("https://www.shop.example/shop/index.php?act=store_vr_order&op=index&json=1&state_type=state_pay&curpage=" + pageIndex,params, new BaseHttpRequestCallback<OrderListInfo>() {

            // The dialog is shown at the start and dismissed at the finish of every request,
            // load-more pages included.
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }

            @Override
            protected void onSuccess(OrderListInfo orderListInfo) {
                // 页面已离开（视图已销毁）时不再更新
                if (getView() == null) {
                    return;
                }
                parseData(orderListInfo);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (getView() != null) {
                    // The page number is passed to loadFailed and replaced by its return value.
                    pageIndex = loadFailed(listView, pageIndex);
                }
            }
        });
    }

    public void parseData(OrderListInfo orderListInfo) {
        List<OrderListInfo.DataBean> mOrderList = orderListInfo.getData();
        listView.setEmptyView(empty);
        listView.onRefreshComplete();
        // Example: page 1 with 10 rows becomes orderList. Page 2 with 10 more is appended, giving
        // 20.
        if (pageIndex == 1) {
            orderList = mOrderList;
        } else {
            orderList.addAll(mOrderList);
        }
        // With a total of 20, reaching 20 passes true to onLoadMoreComplete. Any other count
        // passes false.
        if (orderList.size() == orderListInfo.getTotal()) {
            listView.onLoadMoreComplete(true);
        } else {
            listView.onLoadMoreComplete(false);
        }
        // The adapter is created on the first response, then reused by setting its list field and
        // notifying it.
        if (mAdapter == null) {
            mAdapter = new OrderAdapter(getActivity(), orderList);
            listView.setAdapter(mAdapter);
        } else {
            mAdapter.list = orderList;
            mAdapter.notifyDataSetChanged();
        }
        // Positions index into orderList. The listener is replaced on each response.
        mAdapter.setButtonOnclikListener(new OrderAdapter.ButtonOnclikListener() {
            @Override
            public void RightButtonOnlickListener(int position) {
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                intent.putExtra("orderId", orderList.get(position).getOrder_id());
                startActivity(intent);
            }
            @Override
            public void LeftButtonOnlickListener(int position) {
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                intent.putExtra("orderId", orderList.get(position).getOrder_id());
                // Started through the parent fragment, so the result returns to the parent's
                // onActivityResult with request code 10. The right button starts the same screen
                // with no result.
                getParentFragment().startActivityForResult(intent, 10);
            }
            @Override
            public void ThreeButtonOnlickListener(int position) {

            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
