/*
 * TextView that always renders its text in the typeface loaded from "iconfont/iconfont.ttf" in the
 * app assets. All three constructors set the font after the superclass constructor, covering
 * creation from code, from XML, and from XML with a default style.
 */
package com.king.shuke;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class IconTextView extends AppCompatTextView {
    /**
     * Each instance loads the font file again; no typeface is shared between views.
     */
    private Typeface iconfont;
    public IconTextView(Context context) {
        super(context);
        iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        setTypeface(iconfont);
    }

    public IconTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        setTypeface(iconfont);
    }

    public IconTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        setTypeface(iconfont);
    }
}
