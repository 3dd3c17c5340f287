/*
 * ListView with a pull-down header and a footer that loads more, both reporting to one
 * OnRefreshLoadingMoreListener. Touch handling grows the header while the list is at its top and
 * calls onRefresh when the finger lifts past headerHeight. The owner then calls onRefreshing, and
 * later onRefreshComplete. Scrolling to the last row, or tapping the footer, calls onLoadMore once
 * until onLoadMoreComplete clears loadingMore, and allLoaded blocks further loads. The refreshing,
 * loadingMore and allLoaded flags are shared by the touch, scroll and callback methods.
 */
package shop.wlxyc.com.wlxycshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import shop.wlxyc.com.wlxycshop.utils.FontDisplayUtil;

/**
 * 下拉刷新、上拉加载更多的ListView。头部占第0个位置，所以数据项从1开始。
 */
public class DragListView extends ListView implements AbsListView.OnScrollListener {
    private final TextView header;
    private final TextView footer;
    private final int headerHeight;
    private OnRefreshLoadingMoreListener listener;
    /**
     * -1 means no pull is being tracked; onTouchEvent uses it as the sign that a pull started at
     * the top.
     */
    private float downY = -1;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean allLoaded;

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be set before label, which uses it as the minimum height; it is both the full
        // header height and the pull distance that triggers a refresh.
        headerHeight = FontDisplayUtil.dip2px(context, 50);
        header = label(context, "下拉刷新");
        // The header sits inside a FrameLayout so its own layout params can change its height, and
        // the list holds the frame.
        FrameLayout headerFrame = new FrameLayout(context);
        headerFrame.addView(header);
        // label gave the header a minimum height of headerHeight, so this is what hides it at the
        // start.
        setHeaderHeight(0);
        // Passing false keeps the header from being clicked or selected as a list item.
        addHeaderView(headerFrame, null, false);
        footer = label(context, "点击加载更多");
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        // Not selectable as an item; taps reach the footer's own click listener instead.
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    private TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(headerHeight);
        return view;
    }

    /**
     * 头部露出的高度，0为隐藏
     */
    private void setHeaderHeight(int height) {
        // Both are set because a larger minimum height would keep the header visible at layout
        // height 0.
        header.setMinHeight(height);
        header.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
    }

    public void setOnRefreshListener(OnRefreshLoadingMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Tracks a pull only if the touch starts with position 0 visible and no refresh is
                // shown.
                downY = getFirstVisiblePosition() == 0 && !refreshing ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY >= 0 && ev.getY() > downY) {
                    // The drag is halved as resistance: a 120 px drag opens 60 px, and with
                    // headerHeight 100 a drag of 200 px reaches the release threshold.
                    int pulled = (int) (ev.getY() - downY) / 2;
                    setHeaderHeight(Math.min(pulled, headerHeight));
                    header.setText(pulled >= headerHeight ? "松开刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Uses the same halved distance as the move step; returning true skips
                // super.onTouchEvent for this event, and the header keeps its pulled height until
                // onRefreshing or onRefreshComplete.
                if (downY >= 0 && (ev.getY() - downY) / 2 >= headerHeight && listener != null) {
                    downY = -1;
                    listener.onRefresh();
                    return true;
                }
                downY = -1;
                // A refresh in progress keeps the header open.
                if (!refreshing) {
                    setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 显示正在刷新
     */
    public void onRefreshing() {
        // While set, ACTION_DOWN starts no new pull, until onRefreshComplete.
        refreshing = true;
        setHeaderHeight(headerHeight);
        header.setText("正在刷新...");
    }

    public void onRefreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
        header.setText("下拉刷新");
    }

    /**
     * @param allLoaded 是否已全部加载
     */
    public void onLoadMoreComplete(boolean allLoaded) {
        // Clearing loadingMore lets loadMore run again; allLoaded true keeps it blocked until a
        // later call passes false.
        this.loadingMore = false;
        this.allLoaded = allLoaded;
        footer.setText(allLoaded ? "已加载全部" : "点击加载更多");
    }

    private void loadMore() {
        // Blocks a second request while one is running and after the last page.
        if (!loadingMore && !allLoaded && listener != null) {
            loadingMore = true;
            footer.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer, so this is true only when the footer row is on
        // screen as scrolling stops.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * onRefresh follows a release past the threshold; onLoadMore follows a footer tap or scrolling
     * to the end.
     */
    public interface OnRefreshLoadingMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
