/*
 * Sets the card's height from its width once a positive ratio is set. onMeasure then replaces the
 * height spec with an EXACTLY spec of the width spec's size times the ratio. A ratio of zero, the
 * default, or a negative one leaves the parent's spec unchanged.
 */
package com.telsanex.elisa.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/**
 * CardView whose height is its width times the ratio, once a ratio is set.
 */
public class RatioCardView extends CardView {

    private double ratio;

    public RatioCardView(Context context) {
        super(context);
    }

    public RatioCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
        // Makes the next measure pass use the new ratio.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            // The cast truncates: width 300 with ratio 1.5 gives 450, and with ratio 0.333 gives
            // 99.
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
