/*
 * Watches every global layout pass of the activity's content view and reports the soft keyboard as
 * shown or hidden, with its height. The constructor registers itself, so it is active as soon as
 * it is built. A callback set later only hears about changes that happen after it is set.
 */
package com.king.shuke.Listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出/收起：比较内容视图的可见区域和根视图高度。
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View contentView;
    private KeyBoardListener keyBoardListener;
    private boolean isShow;

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    public KeyboardChangeListener(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int rootHeight = contentView.getRootView().getHeight();
        // E.g. a root height of 1920 and a visible bottom of 1100 give 820, which is above 1920/4
        // = 480, so the keyboard counts as shown.
        int keyboardHeight = rootHeight - rect.bottom;
        // 被遮挡超过根视图高度的四分之一视为键盘弹出
        boolean show = keyboardHeight > rootHeight / 4;
        if (show != isShow) {
            isShow = show;
            if (keyBoardListener != null) {
                keyBoardListener.onKeyboardChange(show, show ? keyboardHeight : 0);
            }
        }
    }
}
