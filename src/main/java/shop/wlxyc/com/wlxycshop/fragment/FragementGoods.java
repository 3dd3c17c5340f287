/*
 * Shows a seller's goods as a paged, pull-to-refresh list that switches between the on-sale and
 * off-shelf listings, with category filtering, keyword search and batch shelve, unshelve and
 * delete. Every request reads the saved cookies and sends them as a Cookie header. List responses
 * flow into parseData, which replaces or extends goodTotalList and feeds GoodsListAdapter, while
 * initDatas refreshes the three count labels. The fields pageIndex, gc_id and isOnline hold the
 * current query and are read by getGoodsList and getOfflineList, so each control that changes the
 * filter sets pageIndex back to 1 first. Row selection lives in the adapter's mCBFlag map, keyed
 * by row position, and the batch buttons turn its true entries into a comma-separated id list.
 */
package shop.wlxyc.com.wlxycshop.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import java.util.ArrayList;
import java.util.List;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.activity.GoodsEditActivity;
import shop.wlxyc.com.wlxycshop.activity.GoodsInfoActivity;
import shop.wlxyc.com.wlxycshop.adapter.FormPublicAdapter;
import shop.wlxyc.com.wlxycshop.adapter.GoodsListAdapter;
import shop.wlxyc.com.wlxycshop.bean.CallBack;
import shop.wlxyc.com.wlxycshop.bean.GoodsTotal;
import shop.wlxyc.com.wlxycshop.bean.GoodsTotalList;
import shop.wlxyc.com.wlxycshop.bean.ShopCategory;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;
import shop.wlxyc.com.wlxycshop.utils.ToastUtils;
import shop.wlxyc.com.wlxycshop.view.DragListView;

/**
 * Acts as its own click listener for every control and as the list's refresh and load-more
 * listener, so onClick branches on the clicked view's id.
 */
public class FragementGoods extends BaseFragment implements View.OnClickListener, DragListView.OnRefreshLoadingMoreListener {

    TextView tvGoodsAll;
    TextView tvGoodsOnline;
    TextView tvGoodsOffline;
    DragListView listView;
    EditText etGoodsStatus;
    EditText etGoodsCategory;
    LinearLayout mLinerLayout;
    TextView mEmpty;
    private Button btnAddGood;
    CheckBox mCheckBox;
    TextView btnGoodsUnshelve;
    TextView btnGoodsDelete;
    RelativeLayout rlBtnBack;
    TextView tvTopDescText;
    /**
     * Created by the first parseData and reused afterwards; its list field is repointed to
     * goodTotalList on each load, and its mCBFlag map is cleared whenever the filter changes or a
     * batch action succeeds.
     */
    private GoodsListAdapter mAdapter;
    private PopupWindow mPopupwindow;
    /**
     * Null until the first list response arrives; page 1 replaces it with the response's list and
     * later pages append to it. The adapter holds the same list object, so appended rows show
     * after notifyDataSetChanged.
     */
    private List<GoodsTotalList.DataBean> goodTotalList;
    /**
     * Built locally in onActivityCreated with two entries, id 1 for on sale and id 2 for off
     * shelf, and shown in the status popup.
     */
    private ShopCategory goodsStatus;
    /**
     * 1-based page number sent as curpage; onLoadMore raises it and every new query sets it back
     * to 1.
     */
    private int pageIndex = 1;
    /**
     * Shown in onStart and hidden in onFinish of the list and category requests; it must exist
     * before the first request, which is why onActivityCreated creates it before calling initData.
     */
    private Dialog dialog;
    /**
     * Category filter sent as the gc_id parameter; empty means no category. It is set from the
     * category popup and reset to empty after a search.
     */
    private String gc_id = "";
    /**
     * Chooses between the on-sale and off-shelf listing endpoints and decides whether the batch
     * button shelves or unshelves; true at start, false once the off-shelf status is picked.
     */
    private boolean isOnline = true;
    InputMethodManager imm;
    private ImageView add_goods;
    private ImageView search_goods;
    EditText etSearchGoods;
    TextView tvCacel;
    private ImageView search_keyword;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are only looked up here; listeners, the loading dialog and the first load follow
        // in onActivityCreated.
        View view = inflater.inflate(R.layout.fragment_goods, null);
        //初始化控件
        tvGoodsAll = (TextView) view.findViewById(R.id.tv_goods_all);
        tvGoodsOnline = (TextView) view.findViewById(R.id.tv_goods_online);
        tvGoodsOffline = (TextView) view.findViewById(R.id.tv_goods_offline);
        listView = (DragListView) view.findViewById(R.id.listView);
        etGoodsStatus = (EditText) view.findViewById(R.id.et_goods_status);
        etGoodsCategory = (EditText) view.findViewById(R.id.et_goods_category);
        mLinerLayout = (LinearLayout) view.findViewById(R.id.linearLayout_bottom);
        mEmpty = (TextView) view.findViewById(R.id.empty);
        btnAddGood = (Button) view.findViewById(R.id.btn_add_goods);
        mCheckBox = (CheckBox) view.findViewById(R.id.checkbox_goods_all);
        btnGoodsUnshelve = (TextView) view.findViewById(R.id.btn_goods_unshelve);
        btnGoodsDelete = (TextView) view.findViewById(R.id.btn_goods_delete);
        rlBtnBack = (RelativeLayout) view.findViewById(R.id.rl_btn_back);
        tvTopDescText = (TextView) view.findViewById(R.id.tv_top_desc_text);
        add_goods = (ImageView) view.findViewById(R.id.add_goods);
        search_goods = (ImageView) view.findViewById(R.id.iv_search);
        etSearchGoods = (EditText) view.findViewById(R.id.et_search);
        tvCacel = (TextView) view.findViewById(R.id.tv_cacel);
        search_keyword = (ImageView) view.findViewById(R.id.iv_search_keyword);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Fetched before any listener is set, since the search and cancel branches of onClick and
        // the hide call below all use it.
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        super.onActivityCreated(savedInstanceState);
        listView.setOnRefreshListener(this);
        etGoodsStatus.setOnClickListener(this);
        etGoodsCategory.setOnClickListener(this);

        //下架
        btnGoodsUnshelve.setOnClickListener(this);
        //删除
        btnGoodsDelete.setOnClickListener(this);
        add_goods.setOnClickListener(this);
        search_goods.setOnClickListener(this);
        tvCacel.setOnClickListener(this);
        btnAddGood.setOnClickListener(this);
        search_keyword.setOnClickListener(this);


        rlBtnBack.setVisibility(View.GONE);
        tvTopDescText.setText("商品");
        // Created before initData runs, because the list requests it starts call dialog.show() in
        // onStart.
        dialog = createLoadingDialog(getActivity(), "加载中...");
        // getView() is non-null here because onCreateView has already returned its view.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0); //强制隐藏键盘

        // Select-all writes the same flag for every row position from 0 to size-1 into the
        // adapter's mCBFlag and redraws, so the row checkboxes follow the master box. With 3
        // loaded rows, checking it stores {0:true, 1:true, 2:true}. It relies on goodTotalList and
        // mAdapter already being set by a loaded page.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < goodTotalList.size(); i++) {
                        mAdapter.mCBFlag.put(i, true);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < goodTotalList.size(); i++) {
                        mAdapter.mCBFlag.put(i, false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        //销售中，已下架
        List<ShopCategory.DataBean> statusList = new ArrayList<ShopCategory.DataBean>();
        goodsStatus = new ShopCategory();

        ShopCategory.DataBean onSale = new ShopCategory.DataBean();
        onSale.setGc_name("销售中");
        onSale.setGc_id("1");
        statusList.add(onSale);

        ShopCategory.DataBean offShelf = new ShopCategory.DataBean();
        offShelf.setGc_name("已下架");
        offShelf.setGc_id("2");
        statusList.add(offShelf);
        goodsStatus.setData(statusList);

        // Resets to page 1 and loads the counts plus the list for the current isOnline state;
        // onResume also calls initData, so the list is requested again soon after.
        initData();
    }

    /**
     * Common reload entry: page 1, count labels, then the list that matches isOnline. Used at
     * start, on resume, when the fragment is shown again and after each successful shelve or
     * delete.
     */
    private void initData() {
        pageIndex = 1;
        initDatas();
        if (isOnline) {
            getGoodsList();
        } else {
            getOfflineList();
        }

    }

    /**
     * Fetches the seller statistics and writes the total, on-sale and off-shelf counts into the
     * three tab labels. It shows no loading dialog, and on failure nothing changes, so the labels
     * keep their last values.
     */
    private void initDatas() {
        RequestParams get = new RequestParams();
        // The cookie header is added only when a cookies value has been saved and differs from the
        // empty default; the same check comes before every request in this class.
        if (SPUtils.contains(getActivity(), "cookies") && SPUtils.get(getActivity(), "cookies", "") != "") {
            get.addHeader("Cookie", (String) SPUtils.get(getActivity(), "cookies", ""));
        }
        HttpRequest.get("https://www.shop.example/shop/index.php?act=seller_center&op=statistics", get,
                new BaseHttpRequestCallback<GoodsTotal>() {
                    @Override
                    protected void onSuccess(GoodsTotal goodsTotal) {
                        tvGoodsAll.setText(goodsTotal.getGoodscount());
                        tvGoodsOnline.setText(goodsTotal.getOnline());
                        tvGoodsOffline.setText(goodsTotal.getOffline());
                    }
                });
    }

    @Override
    @OnClick({R.id.rl_btn_back})
    public void onClick(View v) {
        // These params with the cookie header are built for every click, but only the shelve and
        // delete branches use them; the search branches build their own.
        RequestParams get = new RequestParams();
        if (SPUtils.contains(getActivity(), "cookies") && SPUtils.get(getActivity(), "cookies", "") != "") {
            get.addHeader("Cookie", (String) SPUtils.get(getActivity(), "cookies", ""));
        }
        switch (v.getId()) {
            // Switches the header into search mode by hiding the add and search icons and showing
            // the input, cancel and submit views. It also registers an editor action listener so
            // the keyboard's send or Enter key submits the search.
            case R.id.iv_search:
                imm.showSoftInput(getView(), InputMethodManager.SHOW_FORCED);//强行打开软键盘
                add_goods.setVisibility(View.GONE);
                search_goods.setVisibility(View.GONE);
                etSearchGoods.setVisibility(View.VISIBLE);
                tvCacel.setVisibility(View.VISIBLE);
                search_keyword.setVisibility(View.VISIBLE);
                etSearchGoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean handled;
                        // Actions that are neither the IME send action nor an Enter key event
                        // return false, so the editor handles them normally.
                        if (actionId != EditorInfo.IME_ACTION_SEND && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                            handled = false;
                        } else {
                            // 软键盘的发送动作可能不带按键事件
                            int action = event != null ? event.getAction() : KeyEvent.ACTION_UP;
                            // Only the key-up, or a send action that has no key event, starts a
                            // search. The key-down is still consumed, so one Enter press fires one
                            // request, not two.
                            switch (action) {
                                case KeyEvent.ACTION_UP:
                                    // An empty keyword shows a toast and sends nothing.
                                    if (TextUtils.isEmpty(etSearchGoods.getText().toString())) {
                                        ToastUtils.showShort(getActivity(), "不能为空");
                                    } else {
                                        RequestParams get = new RequestParams();
                                        if (SPUtils.contains(getActivity(), "cookies") && SPUtils.get(getActivity(), "cookies", "") != "") {
                                            get.addHeader("Cookie", (String) SPUtils.get(getActivity(), "cookies", ""));
                                        }
                                        // A search always asks for page 1, and the keyword is
                                        // URL-encoded so spaces and non-ASCII text survive in the
                                        // query string.
                                        pageIndex = 1;
                                        HttpRequest.get("https://www.shop.example/shop/index.php?act=store_goods_online&op=index&json=1&curpage=" + pageIndex
                                                + "&keyword=" + Uri.encode(etSearchGoods.getText().toString()), get, new BaseHttpRequestCallback<GoodsTotalList>() {
                                            @Override
                                            public void onStart() {
                                                dialog.show();
                                            }

                                            @Override
                                            public void onFinish() {
                                                dialog.dismiss();
                                            }

                                            @Override
                                            protected void onSuccess(GoodsTotalList goodsTotalList) {
                                                // After a search the header leaves search mode, and
                                                // the filter is reset to on sale, all categories,
                                                // empty gc_id and the unshelve label, because the
                                                // search request hits the on-sale listing. Later
                                                // refresh or load-more calls go through
                                                // getGoodsList, which sends gc_id but no keyword.
                                                listView.onRefreshComplete();
                                                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0); //强制隐藏键盘
                                                add_goods.setVisibility(View.VISIBLE);
                                                search_goods.setVisibility(View.VISIBLE);
                                                etSearchGoods.setVisibility(View.GONE);
                                                tvCacel.setVisibility(View.GONE);
                                                search_keyword.setVisibility(View.GONE);
                                                pageIndex = 1;
                                                etGoodsStatus.setText("销售中");
                                                etGoodsCategory.setText("全部");
                                                isOnline = true;
                                                gc_id = "";
                                                btnGoodsUnshelve.setText("下架");
                                                // A zero total hides the batch action bar and shows
                                                // the add-goods button instead; a non-zero total
                                                // does the reverse.
                                                if (goodsTotalList.getTotal() == 0) {
                                                    mLinerLayout.setVisibility(View.GONE);
                                                    btnAddGood.setVisibility(View.VISIBLE);
                                                } else {
                                                    mLinerLayout.setVisibility(View.VISIBLE);
                                                    btnAddGood.setVisibility(View.GONE);
                                                }
                                                // pageIndex is 1 here, so parseData replaces the
                                                // list instead of appending to it.
                                                parseData(goodsTotalList);
                                            }
                                        });
                                    }
                                    handled = true;
                                    break;
                                default:
                                    handled = true;
                                    break;
                            }
                        }
                        return handled;
                    }
                });
                break;
            case R.id.iv_search_keyword:
                // Same search as the editor-action path, started from the submit icon instead of
                // the keyboard.
                if (TextUtils.isEmpty(etSearchGoods.getText().toString())) {
                    ToastUtils.showShort(getActivity(), "不能为空");
                } else {
                    RequestParams search = new RequestParams();
                    if (SPUtils.contains(getActivity(), "cookies") && SPUtils.get(getActivity(), "cookies", "") != "") {
                        search.addHeader("Cookie", (String) SPUtils.get(getActivity(), "cookies", ""));
                    }
                    pageIndex = 1;
                    HttpRequest.get("https://www.shop.example/shop/index.php?act=store_goods_online&op=index&json=1&curpage=" + pageIndex
                            + "&keyword=" + Uri.encode(etSearchGoods.getText().toString()), search, new BaseHttpRequestCallback<GoodsTotalList>() {
                        @Override
                        public void onStart() {
                            dialog.show();
                        }

                        @Override
                        public void onFinish() {
                            dialog.dismiss();
                        }

                        @Override
                        protected void onSuccess(GoodsTotalList goodsTotalList) {
                            listView.onRefreshComplete();
                            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0); //强制隐藏键盘
                            add_goods.setVisibility(View.VISIBLE);
                            search_goods.setVisibility(View.VISIBLE);
                            etSearchGoods.setVisibility(View.GONE);
                            tvCacel.setVisibility(View.GONE);
                            search_keyword.setVisibility(View.GONE);
                            pageIndex = 1;
                            etGoodsStatus.setText("销售中");
                            etGoodsCategory.setText("全部");
                            isOnline = true;
                            gc_id = "";
                            btnGoodsUnshelve.setText("下架");
                            if (goodsTotalList.getTotal() == 0) {
                                mLinerLayout.setVisibility(View.GONE);
                                btnAddGood.setVisibility(View.VISIBLE);
                            } else {
                                mLinerLayout.setVisibility(View.VISIBLE);
                                btnAddGood.setVisibility(View.GONE);
                            }
                            parseData(goodsTotalList);
                        }
                    });
                }
                break;
            // Leaves search mode without sending a request; the list keeps whatever was last
            // loaded.
            case R.id.tv_cacel:
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0); //强制隐藏键盘
                add_goods.setVisibility(View.VISIBLE);
                search_goods.setVisibility(View.VISIBLE);
                etSearchGoods.setVisibility(View.GONE);
                tvCacel.setVisibility(View.GONE);
                search_keyword.setVisibility(View.GONE);
                break;
            // Both the empty-state button and the header icon open the goods entry screen.
            case R.id.btn_add_goods:
            case R.id.add_goods:
                Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                startActivity(intent);
                break;
            // Closes any open popup first so only one dropdown shows at a time, then opens the
            // fixed status list under the status field.
            case R.id.et_goods_status:
                closePopWindow();
                popupwindow(goodsStatus, 1, etGoodsStatus);
                break;
            // Category choices are fetched from the server on each tap, so this popup opens only
            // from initCategory's success callback.
            case R.id.et_goods_category:
                closePopWindow();
                initCategory();
                Log.e("sss", "sds");
                break;
            //下架
            case R.id.btn_goods_unshelve:
                // Builds a comma-separated list of the checked rows' common ids by scanning
                // mCBFlag by position; a checked last row ends the scan without a trailing comma.
                // For example, ids A, B, C with rows 0 and 2 checked: i=0 gives "A,", i=1 is
                // skipped, and i=2 is last, giving "A,C".
                String str = "";

                for (int i = 0; i < goodTotalList.size(); i++) {
                    boolean status = Boolean.TRUE.equals(mAdapter.mCBFlag.get(i));
                    if (status) {
                        if (i == goodTotalList.size() - 1) {
                            str += goodTotalList.get(i).getGoods_commonid();
                            break;
                        }
                        str = str + goodTotalList.get(i).getGoods_commonid();
                        str = str + ",";
                    }
                }
                Log.e("str", str);
                // The same button unshelves when the on-sale listing is shown and shelves when the
                // off-shelf listing is shown; the label set in popupwindow and in the search
                // callbacks matches this.
                if (isOnline) {
                    HttpRequest.get("https://www.shop.example/shop/index.php?act=store_goods_online&op=goods_unshow&json=1&commonid=" + str, get,
                            new BaseHttpRequestCallback<CallBack>() {
                                @Override
                                protected void onSuccess(CallBack callBack) {

                                    // Only success == 1 counts as done. On success, the counts and
                                    // list reload from page 1 and the selection flags are cleared,
                                    // so old positions do not carry over to the new rows.
                                    if (callBack.getSuccess() == 1) {
                                        ToastUtils.showShort(getActivity(), "下架成功");
                                        initData();
                                        if (mAdapter != null) {
                                            mAdapter.mCBFlag.clear();
                                        }
                                    } else {
                                        ToastUtils.showShort(getActivity(), "下架失败");
                                    }
                                }
                            });
                } else {
                    HttpRequest.get("https://www.shop.example/shop/index.php?act=store_goods_offline&op=goods_show&&json=1&commonid=" + str, get,
                            new BaseHttpRequestCallback<CallBack>() {
                                @Override
                                protected void onSuccess(CallBack callBack) {

                                    if (callBack.getSuccess() == 1) {
                                        ToastUtils.showShort(getActivity(), "上架成功");
                                        if (mAdapter != null) {
                                            mAdapter.mCBFlag.clear();
                                        }
                                        initData();
                                    } else {
                                        ToastUtils.showShort(getActivity(), "上架失败");
                                    }
                                }
                            });
                }
                break;
            //删除
            case R.id.btn_goods_delete:
                // Builds the id list the same way as the shelve branch. Both listing states send
                // the ids to the same drop endpoint and differ only in whether the flags are
                // cleared before or after the reload call.
                String deleteIds = "";
                for (int i = 0; i < goodTotalList.size(); i++) {
                    boolean status = Boolean.TRUE.equals(mAdapter.mCBFlag.get(i));
                    if (status) {
                        if (i == goodTotalList.size() - 1) {
                            deleteIds += goodTotalList.get(i).getGoods_commonid();
                            break;
                        }
                        deleteIds = deleteIds + goodTotalList.get(i).getGoods_commonid();
                        deleteIds = deleteIds + ",";
                    }
                }
                Log.e("str1", deleteIds);
                if (isOnline) {
                    HttpRequest.get("https://www.shop.example/shop/index.php?act=store_goods_online&op=drop_goods&json=1&commonid=" + deleteIds, get,
                            new BaseHttpRequestCallback<CallBack>() {
                                @Override
                                protected void onSuccess(CallBack callBack) {

                                    if (callBack.getSuccess() == 1) {
                                        ToastUtils.showShort(getActivity(), "删除成功");
                                        initData();
                                        if (mAdapter != null) {
                                            mAdapter.mCBFlag.clear();
                                        }
                                    } else {
                                        ToastUtils.showShort(getActivity(), "删除失败");
                                    }
                                }
                            });
                } else {
                    HttpRequest.get("https://www.shop.example/shop/index.php?act=store_goods_online&op=drop_goods&json=1&commonid=" + deleteIds, get,
                            new BaseHttpRequestCallback<CallBack>() {
                                @Override
                                protected void onSuccess(CallBack callBack) {

                                    if (callBack.getSuccess() == 1) {
                                        ToastUtils.showShort(getActivity(), "删除成功");
                                        if (mAdapter != null) {
                                            mAdapter.mCBFlag.clear();
                                        }
                                        initData();
                                    } else {
                                        ToastUtils.showShort(getActivity(), "删除失败");
                                    }
                                }
                            });
                }
                break;

        }
    }

    /**
     * Loads the store's goods categories, then overwrites the first returned entry with an "all"
     * entry whose empty id clears the filter; the response must hold at least one entry for set(0)
     * to succeed. The popup opens from onSuccess, after the loading dialog has been shown.
     */
    private void initCategory() {
        RequestParams get = new RequestParams();
        if (SPUtils.contains(getActivity(), "cookies") && SPUtils.get(getActivity(), "cookies", "") != "") {
            get.addHeader("Cookie", (String) SPUtils.get(getActivity(), "cookies", ""));
        }
        HttpRequest.get("https://www.shop.example/shop/index.php?act=show_store&op=getstoregoodscates&store_id=1", get,
                new BaseHttpRequestCallback<ShopCategory>() {
                    @Override
                    public void onStart() {
                        dialog.show();
                    }

                    @Override
                    protected void onSuccess(ShopCategory shopCategory) {
                        ShopCategory.DataBean allEntry = new ShopCategory.DataBean();
                        allEntry.setGc_name("全部");
                        allEntry.setGc_id("");
                        shopCategory.getData().set(0, allEntry);
                        popupwindow(shopCategory, 2, etGoodsCategory);
                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Merges one list page into goodTotalList and tells DragListView whether more pages remain:
     * once the merged size equals the server total, load-more is marked complete. For example,
     * with a total of 25 and 10 rows per response, pages 1 and 2 give size 20, so more remain, and
     * page 3 gives 25, so it is done.
     */
    private void parseData(GoodsTotalList response) {
        Log.e("size", "" + response.getData().size());
        List<GoodsTotalList.DataBean> mGoodsList = response.getData();
        // The empty view is set on every response, so mEmpty shows whenever the adapter has no
        // rows.
        listView.setEmptyView(mEmpty);
        listView.onRefreshComplete();
        if (pageIndex == 1) {
            goodTotalList = mGoodsList;
        } else {
            goodTotalList.addAll(mGoodsList);
        }
        if (goodTotalList.size() == response.getTotal()) {
            listView.onLoadMoreComplete(true);
        } else {
            listView.onLoadMoreComplete(false);
        }
        // The adapter is created once; later responses repoint its list at goodTotalList and
        // redraw.
        if (mAdapter == null) {
            mAdapter = new GoodsListAdapter(getActivity(), goodTotalList);
            listView.setAdapter(mAdapter);
        } else {
            mAdapter.list = goodTotalList;
            mAdapter.notifyDataSetChanged();
        }
        /**
         * 监听button的接口
         */
        mAdapter.setButtonOnclikListener(new GoodsListAdapter.ButtonOnclikListener() {
            // The row button callbacks are registered again after every page. The positions they
            // receive index goodTotalList, which holds all loaded pages.
            @Override
            public void EditButtonOnlickListener(int position) {
                //编辑的操作
                Intent intent = new Intent(getActivity(), GoodsEditActivity.class);
                // The edit screen receives the row's common id under the orderId extra.
                intent.putExtra("orderId", goodTotalList.get(position).getGoods_commonid());
                startActivity(intent);


            }

            @Override
            public void DeleteButtonOnlickListener(int position) {
                //删除的操作
                RequestParams get = new RequestParams();
                if (SPUtils.contains(getActivity(), "cookies") && SPUtils.get(getActivity(), "cookies", "") != "") {
                    get.addHeader("Cookie", (String) SPUtils.get(getActivity(), "cookies", ""));
                }
                // Single-row delete sends one id to the drop endpoint and reloads from page 1 on
                // success.
                HttpRequest.get("https://www.shop.example/shop/index.php?act=store_goods_online&op=drop_goods&json=1&commonid=" + goodTotalList.get(position).getGoods_commonid(), get,
                        new BaseHttpRequestCallback<CallBack>() {
                            @Override
                            protected void onSuccess(CallBack callBack) {

                                if (callBack.getSuccess() == 1) {
                                    ToastUtils.showShort(getActivity(), "删除成功");
                                    initData();
                                } else {
                                    ToastUtils.showShort(getActivity(), "删除失败");
                                }
                            }
                        });

            }


            @Override
            public void CheckBoxOnclickListener(int positon, boolean isChecked) {
                // Enables the shelve and delete buttons while any row is checked. When none is, it
                // greys them out, makes them unclickable and unchecks the master box.
                if (mAdapter.mCBFlag.containsValue(true)) {
                    btnGoodsUnshelve.setBackgroundResource(R.drawable.shape_shop_bg_edit);
                    btnGoodsUnshelve.setClickable(true);
                    btnGoodsDelete.setBackgroundResource(R.drawable.shape_shop_bg_edit);
                    btnGoodsDelete.setClickable(true);
                } else {
                    btnGoodsUnshelve.setBackgroundResource(R.drawable.shape_order_bg_edit);
                    btnGoodsUnshelve.setClickable(false);
                    btnGoodsDelete.setBackgroundResource(R.drawable.shape_order_bg_edit);
                    btnGoodsDelete.setClickable(false);
                    mCheckBox.setChecked(false);
                }
                // When no stored flag is false, the master box is checked; that fires its
                // listener, which rewrites every row's flag to true.
                if (!mAdapter.mCBFlag.containsValue(false)) {
                    mCheckBox.setChecked(true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in the add or edit screens show on return.
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //相当于Fragment的onResume
        if (!hidden) {
            // Reloading when shown again covers fragments switched with hide and show, where
            // onResume is not called.
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 with the current status and category; the notify call
        // redraws the existing rows before the response arrives.
        pageIndex = 1;
        listView.onRefreshing();
        if (isOnline) {
            getGoodsList();
        } else {
            getOfflineList();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onLoadMore() {
        // Moves to the next page only when rows are loaded; with no rows it asks for page 1 again.
        // On failure, the fetch methods set pageIndex to the value loadFailed returns, and the
        // next refresh or load-more starts from that value.
        if (goodTotalList != null && goodTotalList.size() > 0) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        if (isOnline) {
            getGoodsList();
        } else {
            getOfflineList();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims or restores the whole activity window; 1 means fully opaque.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    //popuwindow
    private void popupwindow(final ShopCategory response, final int index, final EditText editText) {
        // Shows a dropdown list under the given field. index 1 means the status list and index 2
        // the category list, and the click handler uses it to decide which filter the chosen entry
        // sets.
        Log.i("外面index", "" + index);
        View contentView;
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dropdownlist_popupwindow, null, false);
        // Both popups take the category field's width and are focusable, so the popup receives
        // touches and the back key. Setting a background drawable lets a touch outside dismiss it
        // on older platform versions.
        mPopupwindow = new PopupWindow(contentView, etGoodsCategory.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView mTypeListView = (ListView) contentView.findViewById(R.id.listView);
        mPopupwindow.setOutsideTouchable(true);
        mPopupwindow.setFocusable(true);
        mPopupwindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupwindow.showAsDropDown(editText);
        // Rows are drawn by FormPublicAdapter from the response's entries, so a click position
        // indexes response.getData().
        mTypeListView.setAdapter(new FormPublicAdapter(getActivity(), response.getData()));
        //listView内容的单击事件
        mTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any pick restarts paging at page 1 and clears the row selection, because the
                // positions will refer to a different list.
                pageIndex = 1;
                switch (index) {
                    case 1:
                        if (mAdapter != null) {
                            mAdapter.mCBFlag.clear();
                        }
                        editText.setText(response.getData().get(position).getGc_name());
                        // The on-sale entry, id 1, keeps the on-sale listing; the off-shelf entry,
                        // id 2, switches to the off-shelf listing and turns the batch button into
                        // shelving.
                        if (response.getData().get(position).getGc_id() != "0" && response.getData().get(position).getGc_id() != "1") {
                            isOnline = false;
                            btnGoodsUnshelve.setText("上架");
                            getOfflineList();
                        } else {
                            isOnline = true;
                            btnGoodsUnshelve.setText("下架");
                            getGoodsList();
                        }
                        closePopWindow();
                        break;
                    case 2:
                        if (mAdapter != null) {
                            mAdapter.mCBFlag.clear();
                        }
                        editText.setText(response.getData().get(position).getGc_name());
                        // Picking a category keeps the current status and only changes gc_id; the
                        // "all" entry sets it to empty.
                        gc_id = response.getData().get(position).getGc_id();

                        if (isOnline) {
                            btnGoodsUnshelve.setText("下架");
                            getGoodsList();
                        } else {
                            btnGoodsUnshelve.setText("上架");
                            getOfflineList();
                        }
                        closePopWindow();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Restores full window opacity when a popup is dismissed, undoing backgroundAlpha.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }


    }

    /**
     * Nulling the field after dismiss makes repeated calls harmless, and each popup is then built
     * fresh with new content.
     */
    private void closePopWindow() {
        if (mPopupwindow != null) {
            mPopupwindow.dismiss();
            mPopupwindow = null;

        }
    }

    /**
     * Requests one page of on-sale goods for pageIndex and gc_id. On success it updates the list,
     * switches between the batch bar and the add button by total, and refreshes the counts.
     */
    public void getGoodsList() {
        RequestParams get = new RequestParams();
        if (SPUtils.contains(getActivity(), "cookies") && SPUtils.get(getActivity(), "cookies", "") != "") {
            get.addHeader("Cookie", (String) SPUtils.get(getActivity(), "cookies", ""));
        }
        HttpRequest.get("https://www.shop.example/shop/index.php?act=store_goods_online&op=index&json=1&curpage=" + pageIndex
                + "&gc_id=" + gc_id, get, new BaseHttpRequestCallback<GoodsTotalList>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }

            @Override
            protected void onSuccess(GoodsTotalList goodsTotalList) {
                // 页面已离开（已脱离Activity）时不再处理
                if (getView() == null) {
                    return;
                }
                listView.onRefreshComplete();
                parseData(goodsTotalList);
                if (goodsTotalList.getTotal() == 0) {
                    mLinerLayout.setVisibility(View.GONE);
                    btnAddGood.setVisibility(View.VISIBLE);
                } else {
                    mLinerLayout.setVisibility(View.VISIBLE);
                    btnAddGood.setVisibility(View.GONE);
                }
                // Counts are refreshed after every page, so shelve and delete results also show in
                // the tab labels.
                initDatas();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // pageIndex is replaced by loadFailed's result, computed from the current value.
                pageIndex = loadFailed(listView, pageIndex);
            }
        });
    }

    /**
     * Off-shelf counterpart of getGoodsList with the same page and category parameters; it sets
     * the visibility and refreshes the counts before calling parseData rather than after.
     */
    private void getOfflineList() {
        RequestParams get = new RequestParams();
        if (SPUtils.contains(getActivity(), "cookies") && SPUtils.get(getActivity(), "cookies", "") != "") {
            get.addHeader("Cookie", (String) SPUtils.get(getActivity(), "cookies", ""));
        }
        HttpRequest.get("https://www.shop.example/shop/index.php?act=store_goods_offline&op=index&json=1&curpage=" + pageIndex
                + "&gc_id=" + gc_id, get, new BaseHttpRequestCallback<GoodsTotalList>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }

            @Override
            protected void onSuccess(GoodsTotalList goodsTotalList) {
                // 页面已离开（已脱离Activity）时不再处理
                if (getView() == null) {
                    return;
                }
                listView.onRefreshComplete();
                if (goodsTotalList.getTotal() == 0) {
                    mLinerLayout.setVisibility(View.GONE);
                    btnAddGood.setVisibility(View.VISIBLE);
                } else {
                    mLinerLayout.setVisibility(View.VISIBLE);
                    btnAddGood.setVisibility(View.GONE);
                }
                initDatas();
                parseData(goodsTotalList);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                pageIndex = loadFailed(listView, pageIndex);
            }
        });
    }
}
