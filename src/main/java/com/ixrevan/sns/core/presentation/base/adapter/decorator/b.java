/*
 * Item decoration that adds a fixed bottom offset, in pixels, below every item except the
 * adapter's last, which spaces the rows evenly.
 */
package com.ixrevan.sns.core.presentation.base.adapter.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class b extends RecyclerView.ItemDecoration {
    public final int a;

    public b(int a) {
        this.a = a;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter, lastPosition is -1, the same value reported for a view without an
        // adapter position, so such a view gets no spacing.
        int lastPosition = (adapter != null ? adapter.getItemCount() : 0) - 1;
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        int adapterPosition = holder != null ? holder.getAdapterPosition() : -1;
        // Every item except the last gets the bottom spacing.
        if (adapterPosition != lastPosition) {
            rect.bottom = this.a;
        }
    }
}
