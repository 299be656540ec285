/*
 * Measures an inflated layout's unconstrained width once, then fits that width across the screen,
 * dropping one column when the gap on each side of an item would fall under 15 pixels.
 */
package com.ixrerel.pdfutility.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public class ColumnQty {
    private int width;
    private int height;
    private int remaining;
    private DisplayMetrics displayMetrics;

    public ColumnQty(Context context, int viewId) {
        View view = View.inflate(context, viewId, null);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        this.width = view.getMeasuredWidth();
        this.height = view.getMeasuredHeight();
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }

    public int calculateNoOfColumns() {
        int screenWidth = displayMetrics.widthPixels;
        int columns = Math.max(1, screenWidth / width);
        remaining = screenWidth - (width * columns);
        // For a 1080 px screen and a 350 px item, 3 columns leave 30 px, or 5 per side, so 2
        // columns are used, 380 px remain and calculateSpacing gives 95.
        int spaceWidth = remaining / (columns * 2);
        if (spaceWidth < 15 && columns > 1)
            columns -= 1;
        remaining = screenWidth - (width * columns);
        return columns;
    }

    public int calculateSpacing() {
        int columns = calculateNoOfColumns();
        return remaining / (columns * 2);
    }
}
