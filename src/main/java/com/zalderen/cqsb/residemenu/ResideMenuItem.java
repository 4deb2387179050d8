/*
 * Builds a horizontal row with a square icon and white title text, all sized from one
 * density-scaled padding value.
 */
package com.zalderen.cqsb.residemenu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One menu entry: an icon and a title. It takes its click listener like any view.
 */
public class ResideMenuItem extends LinearLayout {

    public ResideMenuItem(Context context, int icon, String title) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // This is 12dp in pixels. At density 2.0 it is 24px, so the icon is 48x48px and the row
        // has 24px on every side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        ImageView iconView = new ImageView(context);
        iconView.setImageResource(icon);
        addView(iconView, new LayoutParams(padding * 2, padding * 2));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(padding, 0, 0, 0);
        // Tests find an item by its title and take the TextView's parent, so the title must stay a
        // direct child of this row.
        addView(titleView);
    }
}
