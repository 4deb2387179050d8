package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for rclayout's RCRelativeLayout, which no registry here serves: a RelativeLayout whose
 * background and children are clipped to rounded corners.
 */
public class RCRelativeLayout extends RelativeLayout {
    private final Path clipPath = new Path();
    private final float radius;

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The corner radius is a fixed 8dp and XML attributes are ignored, unlike rclayout, which
        // reads its round_corner attributes.
        radius = 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restore();
    }
}
