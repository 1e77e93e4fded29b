/*
 * Adds pull-to-refresh and load-more to a ListView through one touch handler and the scroll
 * callbacks. A drag that starts with the first row visible pulls the header down by half the drag,
 * moving through NONE, PULL and RELEASE. Letting go in RELEASE enters REFLASHING and calls
 * onReflash, and the header stays out until reflashComplete. Stopping with the last row shown
 * calls onLoading once, until completeLoading. Loading waits for state NONE, so it does not start
 * while the header is out.
 */
package com.king.shuke;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的 ListView。头部和底部用负的上内边距隐藏。
 */
public class ReFlashListView extends ListView implements AbsListView.OnScrollListener {
    private static final int NONE = 0, PULL = 1, RELEASE = 2, REFLASHING = 3; // 下拉状态

    private View header, footer;
    private TextView headerText;
    private int headerHeight, footerHeight;
    private int state = NONE;
    private float startY = -1; // 在顶部按下/拖动的起点，-1 表示没有
    private int lastVisibleItem, totalItemCount;
    private boolean isLoading;
    private IReflashListener iReflashListener;

    public interface IReflashListener {
        void onReflash(); // 下拉刷新

        void onLoading(); // 加载更多
    }

    public ReFlashListView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        header = inflater.inflate(R.layout.reflash_header, this, false);
        headerText = header.findViewById(R.id.reflashHeaderText);
        // measure(0, 0) passes UNSPECIFIED for both sides, giving the header's natural height
        // before any layout; top padding of minus that height then hides it.
        header.measure(0, 0);
        headerHeight = header.getMeasuredHeight();
        topPadding(header, -headerHeight);
        // Passing false keeps the header and footer rows from being selectable.
        addHeaderView(header, null, false);
        footer = inflater.inflate(R.layout.reflash_footer, this, false);
        footer.measure(0, 0);
        footerHeight = footer.getMeasuredHeight();
        topPadding(footer, -footerHeight);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setInterface(IReflashListener iReflashListener) {
        this.iReflashListener = iReflashListener;
    }

    private void topPadding(View view, int top) {
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (startY < 0) {
                    // The start point is taken only while the first row is visible, so a drag from
                    // the middle of the list scrolls normally and leaves the header alone.
                    if (getFirstVisiblePosition() == 0) startY = ev.getY();
                } else {
                    onMove((int) (ev.getY() - startY));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting the start point makes the next gesture check the first row again.
                startY = -1;
                if (state == RELEASE) {
                    setState(REFLASHING);
                    if (iReflashListener != null) iReflashListener.onReflash();
                } else if (state == PULL) {
                    setState(NONE);
                }
                break;
        }
        // The event still goes to ListView, so scrolling and clicks keep working during a pull.
        return super.onTouchEvent(ev);
    }

    // 按拖动距离的一半拉出头部，完全拉出后松开即刷新
    private void onMove(int dy) {
        if (state == REFLASHING) return;
        if (dy <= 0) {
            if (state != NONE) setState(NONE);
            return;
        }
        // E.g. with headerHeight 100, a 150 pixel drag gives top -25 and stays PULL; a 260 pixel
        // drag gives 30, so letting go would refresh.
        int top = dy / 2 - headerHeight;
        topPadding(header, top);
        setState(top > 0 ? RELEASE : PULL);
    }

    private void setState(int s) {
        // Repeated calls with the same state change nothing, so text and padding are set only on a
        // change.
        if (state == s) return;
        state = s;
        switch (s) {
            case NONE:
                topPadding(header, -headerHeight);
                break;
            case PULL:
                headerText.setText("下拉刷新");
                break;
            case RELEASE:
                headerText.setText("松开刷新");
                break;
            case REFLASHING:
                topPadding(header, 0);
                headerText.setText("正在刷新...");
                break;
        }
    }

    /** 刷新结束，收起头部 */
    public void reflashComplete() {
        setState(NONE);
    }

    /** 加载结束，收起底部 */
    public void completeLoading() {
        isLoading = false;
        topPadding(footer, -footerHeight);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The sum equals totalItemCount, which counts the header and footer too, once the footer
        // is on screen; e.g. first 5 plus visible 8 equals a total of 13.
        this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    // 滚到底部停下时加载更多（刷新中不加载）
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && lastVisibleItem == totalItemCount && !isLoading && state == NONE) {
            isLoading = true;
            topPadding(footer, 0);
            ((TextView) footer.findViewById(R.id.reflashFooterText)).setText("正在加载...");
            if (iReflashListener != null) iReflashListener.onLoading();
        }
    }
}
