/*
 * RecyclerView decoration that draws a horizontal divider at the bottom edge of each attached
 * child except the last. The line starts at the fixed start inset and ends at each child's right
 * edge minus the end inset. It uses a single Paint built once from the given color and stroke
 * width.
 */
package com.ixrevan.sns.core.presentation.base.adapter.decorator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class a extends RecyclerView.ItemDecoration {
    public final float a;
    public final float b;
    public final Paint c;

    public a(float startInset, float endInset, float strokeWidth, int color) {
        this.a = startInset;
        this.b = endInset;
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        this.c = paint;
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // childCount counts only attached views, so the skipped child is the last one on screen,
        // not necessarily the last adapter item.
        int childCount = recyclerView.getChildCount();
        int index = 0;
        Iterator iterator = ViewGroupKt.iterator(recyclerView);
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            int nextIndex = index + 1;
            // Guards against the running index wrapping negative after Integer.MAX_VALUE children.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            View view = (View) obj;
            // No divider below the last child.
            if (index != childCount - 1) {
                float bottom = view.getBottom();
                // Example: start inset 16, end inset 16 and a child with right edge 400 and bottom
                // 120 give a line from (16,120) to (384,120).
                canvas.drawLine(this.a, bottom, view.getRight() - this.b, bottom, this.c);
            }
            index = nextIndex;
        }
    }
}
