/*
 * Shows a store's order screen. A header gives order counts and amounts for today, the week, the
 * month and all time, loaded by a statistics request, and four tabbed child pages of orders sit
 * below it. onCreateView inflates and binds the views, and onActivityCreated sets up the pager,
 * collects the child pages and makes the first request. The request runs again whenever the
 * fragment is shown after being hidden. In onActivityResult, a scan result that carries a code is
 * sent to the server, and on success the child pages and header are refreshed and the order's
 * detail screen opens.
 */
package shop.wlxyc.com.wlxycshop.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.viewpagerindicator.as.TabPageIndicator;

import java.util.ArrayList;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.activity.OrderInfoActivity;
import shop.wlxyc.com.wlxycshop.bean.OrderTotal;
import shop.wlxyc.com.wlxycshop.bean.ScanCode;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;
import shop.wlxyc.com.wlxycshop.utils.ToastUtils;

public class FragementOrder extends BaseFragment {
    /**
     * TITLE sets both the tab labels and the page count. Its order has to match the order in which
     * fragmentList is filled, because index i of each gives tab i.
     */
    private static final String[] TITLE = new String[]{"待确定", "待服务", "已完成", "全部"};
    ViewPager pager;
    TabPageIndicator indicator;
    FragmentPagerAdapter adapter;

    private DeterminedFragment mDeterminedFragment;
    private ServiceFragment mServiceFragment;
    private CompletedFragment mCompletedFragment;
    private AllFragment mAllFragment;//总数据
    /**
     * getItem reads pages from this list, so it has to hold all four before the pager first asks
     * for one.
     */
    private ArrayList<Fragment> fragmentList;//存放初始化的fragment
    private Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_order, null);
        pager = (ViewPager) view.findViewById(R.id.pager);
        indicator = (TabPageIndicator) view.findViewById(R.id.indicator);
        // Fills the @Bind fields at the bottom of the class from this view. onActivityCreated and
        // the request callback both rely on them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        rlBtnBack.setVisibility(View.GONE);
        tvTopDescText.setText("订单");

        dialog = createLoadingDialog(getActivity(), "加载中...");

        adapter = new TabPageIndicatorAdapter(getChildFragmentManager());//Fragment内嵌Fragment时初始化要getChildFragmentManager
        // A limit of 4 pages on each side is more than the three other pages, so no tab's fragment
        // is torn down when the user switches tabs.
        pager.setOffscreenPageLimit(4);//缓存四的界面
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);

        // Each index passed to restored has to equal the tab position the page appears at, because
        // the lookup uses that position.
        mDeterminedFragment = restored(0, new DeterminedFragment());
        mServiceFragment = restored(1, new ServiceFragment());
        mCompletedFragment = restored(2, new CompletedFragment());
        mAllFragment = restored(3, new AllFragment());
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(mDeterminedFragment);
        fragmentList.add(mServiceFragment);
        fragmentList.add(mCompletedFragment);
        fragmentList.add(mAllFragment);

        initData();
    }

    /**
     * 重建（如旋转屏幕）后ViewPager沿用系统恢复的页面Fragment，取回它们；没有时用新建的
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restored(int position, T created) {
        // Builds the same tag FragmentPagerAdapter gives a page it adds, from the pager id and the
        // position. For example, position 2 with pager id P gives "android:switcher:P:2". The cast
        // assumes the page found at that position has the requested type.
        Fragment page = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
        return page != null ? (T) page : created;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Refreshes only when the fragment becomes visible again. Hiding it sends no request.
        if (!hidden) {
            initData();
        }
    }

    private void initData() {
        RequestParams params = new RequestParams();
        // Sends the value saved under "cookies", when there is one, as the Cookie header. The scan
        // request below repeats this step.
        if (SPUtils.contains(getActivity(), "cookies") && SPUtils.get(getActivity(), "cookies", "") != "") {
            params.addHeader("Cookie", (String) SPUtils.get(getActivity(), "cookies", ""));
        }

        HttpRequest.get("https://www.shop.example/shop/index.php?act=store_vr_order&op=tongji", params, new BaseHttpRequestCallback<OrderTotal>() {
            @Override
            public void onStart() {
                // The dialog is created in onActivityCreated before the first initData call, so it
                // already exists when any request starts.
                dialog.show();
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }

            @Override
            protected void onSuccess(OrderTotal data) {
                // 页面已离开（视图已销毁）时不再更新
                if (getView() == null) {
                    return;
                }
                Log.e("tvOrderAllAmount", data.getToday().getOrder() + "");
                // Each period's getAmount goes to its amount view and getOrder to its count view.
                // Appending "" turns the number into text for setText.
                tvOrderTadayAmount.setText(data.getToday().getAmount() + "");
                tvOrderWeekAmount.setText(data.getWeek().getAmount() + "");
                tvOrderMonthAmount.setText(data.getMonth().getAmount() + "");
                tvOrderAllAmount.setText(data.getAll().getAmount() + "");

                tvOrderTadayNumber.setText(data.getToday().getOrder() + "");
                tvOrderWeekNumber.setText(data.getWeek().getOrder() + "");
                tvOrderMonthNumber.setText(data.getMonth().getOrder() + "");
                tvOrderAllNumber.setText(data.getAll().getOrder() + "");
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 refreshes only the "all" page. Any other code is parsed by
        // IntentIntegrator as a barcode scan result.
        if (requestCode == 10) {
            mAllFragment.initData();
        } else {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            String contents = result.getContents();//扫码的数据

            if (contents != null) {
                if (contents.indexOf("code:") != -1) {
                    // Takes everything after the first "code:". For example, "x code:AB12" has the
                    // marker at index 2, so the substring starts at 7 and gives "AB12". Uri.encode
                    // escapes it before it goes into the query string.
                    final String code = contents.substring(contents.indexOf("code:") + 5);
                    RequestParams params = new RequestParams();
                    if (SPUtils.contains(getActivity(), "cookies") && SPUtils.get(getActivity(), "cookies", "") != "") {
                        params.addHeader("Cookie", (String) SPUtils.get(getActivity(), "cookies", ""));
                    }
                    HttpRequest.get("https://www.shop.example/shop/index.php?act=store_vr_order&op=exchange&form_submit=ok&vr_code=" + Uri.encode(code), params, new BaseHttpRequestCallback<ScanCode>() {
                        @Override
                        protected void onSuccess(ScanCode data) {

                            // A state of 1 counts as success. Any other state shows the server's
                            // error text and refreshes nothing.
                            if (data.getState() == 1) {
                                ToastUtils.showShort(getActivity(), "验证成功");
                                mServiceFragment.initData();
                                mAllFragment.initData();
                                mCompletedFragment.initData();
                                mServiceFragment.initData();

                                // Refreshes this fragment's header totals as well as the child
                                // pages, then opens the detail screen for the order id returned by
                                // the server.
                                initData();

                                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                                intent.putExtra("orderId", data.getData().getOrder_id());
                                startActivity(intent);

                            } else {
                                ToastUtils.showShort(getActivity(), data.getError());
                            }
                        }
                    });

                } else {
                    // Contents without "code:" get a toast. Null contents fall through and nothing
                    // happens.
                    ToastUtils.showShort(getActivity(), "未扫到符合要求的二维码");
                }
            }
        }
    }

    /**
     * Hands the pager its pages from fragmentList and its count from TITLE, so both must hold four
     * entries in the same order. FragmentPagerAdapter calls getItem only for a position that has
     * no page attached yet.
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter {
        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Because getCount equals TITLE.length, the position is always in range here. The
            // modulo only repeats the titles if more pages were ever reported.
            return TITLE[position % TITLE.length];
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }
    }

    /**
     * These fields are set by ButterKnife.bind in onCreateView and set back to null by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.rl_btn_back)
    RelativeLayout rlBtnBack;
    @Bind(R.id.tv_top_desc_text)
    TextView tvTopDescText;
    @Bind(R.id.tv_order_taday_amount)
    TextView tvOrderTadayAmount;
    @Bind(R.id.tv_order_week_amount)
    TextView tvOrderWeekAmount;
    @Bind(R.id.tv_order_month_amount)
    TextView tvOrderMonthAmount;
    @Bind(R.id.tv_order_all_amount)
    TextView tvOrderAllAmount;
    @Bind(R.id.tv_order_taday_number)
    TextView tvOrderTadayNumber;
    @Bind(R.id.tv_order_week_number)
    TextView tvOrderWeekNumber;
    @Bind(R.id.tv_order_month_number)
    TextView tvOrderMonthNumber;
    @Bind(R.id.tv_order_all_number)
    TextView tvOrderAllNumber;
}
