package qdx.bezierviewpager_compile.vPage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for bezierviewpager's BezierViewPager, which no registry here serves: a ViewPager of
 * cards where the cards beside the current one are drawn smaller.
 */
public class BezierViewPager extends ViewPager {

    public BezierViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A card one page or more away from the centre is scaled down by the given fraction, and the
     * ones in between in proportion.
     */
    public void showTransformer(final float scale) {
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Positions count from the padded left edge, so the centred card is at 0.
                int clientWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                float offset = clientWidth > 0 ? position - getPaddingLeft() / (float) clientWidth : position;
                float pageScale = 1 - scale * Math.min(1f, Math.abs(offset));
                page.setScaleX(pageScale);
                page.setScaleY(pageScale);
            }
        });
    }
}
