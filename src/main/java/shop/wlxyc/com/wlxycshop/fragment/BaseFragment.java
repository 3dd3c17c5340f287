/*
 * Base fragment that reuses BaseActivity's loading dialog and adds a helper for a failed list
 * request.
 */
package shop.wlxyc.com.wlxycshop.fragment;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import shop.wlxyc.com.wlxycshop.activity.BaseActivity;
import shop.wlxyc.com.wlxycshop.view.DragListView;

public class BaseFragment extends Fragment {

    public Dialog createLoadingDialog(Context context, String msg) {
        return BaseActivity.createLoadingDialog(context, msg);
    }

    /**
     * 列表请求失败：结束刷新、加载状态；返回退回后的页码，下次重试同一页
     */
    protected int loadFailed(DragListView listView, int pageIndex) {
        // Both states are ended because the failed request may have been either a pull refresh or
        // a load-more; passing false keeps the footer clickable for another try.
        listView.onRefreshComplete();
        listView.onLoadMoreComplete(false);
        // For example, pageIndex 3 returns 2, and 1 or 0 returns 1, so the index never drops below
        // the first page.
        return Math.max(1, pageIndex - 1);
    }
}
