/*
 * Shows a paged list of service-state orders and lets the user verify an order either by scanning
 * a code or by typing it into a popup. Every page load goes through loadPage, which sends the
 * stored cookie and passes the reply to parseData. pageIndex is the shared cursor that decides
 * whether a reply replaces orderList or extends it. parseData also attaches the adapter's button
 * listener, whose buttons open the entry popup, start a scan or open the row's detail screen. Both
 * verification paths call the same exchange endpoint with the encoded code, and the popup dims the
 * activity window while it is open.
 */
package shop.wlxyc.com.wlxycshop.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.List;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.activity.OrderInfoActivity;
import shop.wlxyc.com.wlxycshop.activity.ToolbarCaptureActivity;
import shop.wlxyc.com.wlxycshop.adapter.OrderAdapter;
import shop.wlxyc.com.wlxycshop.bean.CallBack;
import shop.wlxyc.com.wlxycshop.bean.OrderListInfo;
import shop.wlxyc.com.wlxycshop.bean.ScanCode;
import shop.wlxyc.com.wlxycshop.utils.FontDisplayUtil;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;
import shop.wlxyc.com.wlxycshop.utils.ToastUtils;
import shop.wlxyc.com.wlxycshop.view.DragListView;

import static shop.wlxyc.com.wlxycshop.utils.Contant.CODE_ORDER;
import static shop.wlxyc.com.wlxycshop.utils.Contant.ORDER_TOTAL_SERVICE;

public class ServiceFragment extends BaseFragment {

    @Bind(R.id.listView)
    DragListView listView;
    @Bind(R.id.empty)
    TextView empty;
    /**
     * Created on the first reply, then reused with its list field swapped on later replies.
     */
    OrderAdapter mAdapter;
    /**
     * The open entry popup, or null when none is showing; closePopWindow relies on this to make
     * repeated calls harmless.
     */
    private PopupWindow mPopupwindow;

    /**
     * One-based page number appended to the list URL. A value of 1 makes the next reply replace
     * the list; anything larger makes it append.
     */
    private int pageIndex = 1;
    /**
     * Rows gathered across pages; the adapter's list and the positions given to the button
     * listener both refer to it.
     */
    private List<OrderListInfo.DataBean> orderList;


    private Dialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_order_dtermined, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches from the first page whenever this fragment becomes visible again.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        dialog = createLoadingDialog(getActivity(), "加载中...");


        initData();


        // Pull-to-refresh restarts at page 1. Load-more asks for the next page only when rows are
        // already loaded, and otherwise starts over at page 1.
        listView.setOnRefreshListener(new DragListView.OnRefreshLoadingMoreListener() {
            @Override
            public void onRefresh() {

                pageIndex = 1;
                listView.onRefreshing();

                initData();
                // The request is asynchronous, so this only redraws the rows already held; new
                // rows arrive later through parseData.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onLoadMore() {

                // For example, with pages 1 and 2 loaded pageIndex becomes 3; with nothing loaded
                // it stays at 1, so the first page is fetched.
                if (orderList != null && orderList.size() > 0) {
                    pageIndex++;

                } else {
                    pageIndex = 1;
                }

                loadPage();


            }
        });



    }

    public void initData() {
        // Resetting to 1 makes parseData replace the list instead of appending to it.
        pageIndex = 1;
        loadPage();
    }

    private void loadPage() {


        RequestParams params = new RequestParams();

        // The Cookie header is added only when a cookies entry exists in SPUtils storage;
        // otherwise the request is sent without it.
        if (SPUtils.contains(getActivity(), "cookies") && SPUtils.get(getActivity(), "cookies", "") != "") {
            params.addHeader("Cookie", (String) SPUtils.get(getActivity(), "cookies", ""));
        }

        // The URL ends in curpage=, so the page number is concatenated directly onto it.
        HttpRequest.get(ORDER_TOTAL_SERVICE + pageIndex, params, new BaseHttpRequestCallback<OrderListInfo>() {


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
                // pageIndex takes whatever value loadFailed returns, and the next load uses that
                // page number.
                if (getView() != null) {
                    pageIndex = loadFailed(listView, pageIndex);
                }
            }


        });
    }

    private void parseData(OrderListInfo orderListInfo) {
        List<OrderListInfo.DataBean> mOrderList = orderListInfo.getData();

        listView.setEmptyView(empty);
        listView.onRefreshComplete();
        // Page 1 replaces the list reference with the reply's list. Later pages add their rows to
        // the end, which needs orderList to have been set by an earlier page-1 reply.
        if (pageIndex == 1)
            orderList = mOrderList;
        else
            orderList.addAll(mOrderList);


        // Load-more is reported finished once the gathered row count equals the server's total.
        // For example, with a total of 25, pages of 10, 10 and 5 rows reach 25 on page 3 and pass
        // true, while 20 rows pass false.
        if (orderList.size() == orderListInfo.getTotal()) {
            listView.onLoadMoreComplete(true);
        } else {
            listView.onLoadMoreComplete(false);
        }

        // Swapping the list field keeps the adapter reading the current orderList, including after
        // a page-1 reply replaces it.
        if (mAdapter == null) {
            mAdapter = new OrderAdapter(getActivity(), orderList);
            listView.setAdapter(mAdapter);
        } else {
            mAdapter.list = orderList;
            mAdapter.notifyDataSetChanged();
        }

        // The listener is set again on every reply; the positions it receives index into
        // orderList.
        mAdapter.setButtonOnclikListener(new OrderAdapter.ButtonOnclikListener() {
            @Override
            public void RightButtonOnlickListener(int position) {

                popupwindow();
            }

            @Override
            public void LeftButtonOnlickListener(int position) {

                scan();
            }

            @Override
            public void ThreeButtonOnlickListener(int position) {

                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);

                intent.putExtra("orderId", orderList.get(position).getOrder_id());

                startActivity(intent);
            }
        });
    }


    private void scan() {


        // The scan is started through the parent fragment, so the library delivers its result to
        // that fragment's onActivityResult.
        IntentIntegrator.forSupportFragment(getParentFragment()).setCaptureActivity(ToolbarCaptureActivity.class).initiateScan();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the async callbacks check getView() before they touch them.
        ButterKnife.unbind(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        String contents = result.getContents();

        // Contents are null when the scan is cancelled, and in that case nothing happens.
        if (contents != null) {


            // Only contents containing the marker are accepted, and everything after its first
            // occurrence becomes the code. For example, "code:AB12" gives "AB12" and "xcode:7"
            // gives "7".
            if (contents.indexOf("code:") != -1) {

                // 去掉前缀 "code:"
                String code = contents.substring(contents.indexOf("code:") + 5);

                RequestParams params = new RequestParams();

                if (SPUtils.contains(getActivity(), "cookies") && SPUtils.get(getActivity(), "cookies", "") != "") {
                    params.addHeader("Cookie", (String) SPUtils.get(getActivity(), "cookies", ""));
                }

                // Uri.encode escapes characters such as & or spaces so the code cannot break the
                // query string that follows vr_code=.
                HttpRequest.get(CODE_ORDER + Uri.encode(code), params, new BaseHttpRequestCallback<ScanCode>() {
                    @Override
                    protected void onSuccess(ScanCode scanCode) {


                        // This path reads state as a number on ScanCode, while the typed-code path
                        // compares a string state on CallBack. On success it opens the detail
                        // screen for the order id in the reply.
                        if (scanCode.getState() == 1) {
                            ToastUtils.showShort(getActivity(), "验证成功");

                            Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                            intent.putExtra("orderId", scanCode.getData().getOrder_id());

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


    /**
     * Changes the alpha of the whole activity window: 0.6 dims it behind the popup and 1 restores
     * full opacity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }


    private void popupwindow() {


        final View contentView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindows_order, null, false);
        final EditText code = (EditText) contentView.findViewById(R.id.et_order_code);
        code.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_PHONE);
        TextView ok = (TextView) contentView.findViewById(R.id.tv_ok);
        TextView no = (TextView) contentView.findViewById(R.id.tv_no);


        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopWindow();
            }
        });


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Empty input is rejected with a toast, and no request is sent.
                if (TextUtils.isEmpty(code.getText().toString())) {
                    ToastUtils.showShort(getActivity(), "不能为空");

                } else {


                    RequestParams params = new RequestParams();

                    if (SPUtils.contains(getActivity(), "cookies") && SPUtils.get(getActivity(), "cookies", "") != "") {
                        params.addHeader("Cookie", (String) SPUtils.get(getActivity(), "cookies", ""));
                    }

                    HttpRequest.get(CODE_ORDER + Uri.encode(code.getText().toString()), params, new BaseHttpRequestCallback<CallBack>() {
                        @Override
                        protected void onSuccess(CallBack callBack) {


                            // On success the popup closes after a 2000 ms delay; on failure it
                            // stays open and the server's error is shown.
                            if ("1".equals(callBack.getState())) {
                                ToastUtils.showShort(getActivity(), "验证成功");
                                new Handler().postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                // 两秒内已离开页面时无需再关
                                                if (getActivity() != null) {
                                                    closePopWindow();
                                                }
                                            }
                                        }, 2000);
                            } else {
                                ToastUtils.showShort(getActivity(), callBack.getError());

                            }
                        }
                    });


                }


            }
        });


        // Width is the screen width minus dip2px(50), and height wraps the content. The true
        // argument makes the popup focusable so the code field can take input.
        mPopupwindow = new PopupWindow(contentView, getActivity().getWindowManager().getDefaultDisplay().getWidth() - FontDisplayUtil.dip2px(getActivity(), 50), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupwindow.setOutsideTouchable(true);
        mPopupwindow.setFocusable(true);
        // 点击外部或返回键关闭时也恢复背景
        mPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // The window is dimmed just before the popup is shown; the dismiss listener and
        // closePopWindow both set it back to 1.
        backgroundAlpha(0.6f);
        mPopupwindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        mPopupwindow.setBackgroundDrawable(new BitmapDrawable());
    }

    private void closePopWindow() {
        // The null check plus clearing the field make a second call do nothing. For example, if
        // the user cancels and the delayed close then fires, it finds null and returns.
        if (mPopupwindow != null) {
            backgroundAlpha(1);
            mPopupwindow.dismiss();
            mPopupwindow = null;
        }
    }

}
