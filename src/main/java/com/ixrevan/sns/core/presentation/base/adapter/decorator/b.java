package com.ixrevan.sns.core.presentation.base.adapter.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c;
import androidx.recyclerview.widget.g;

import unnamed.ItemDecorationBase;
import unnamed.RecyclerState;

/**
 * Adds bottom spacing of a pixels between items.
 */
public final class b extends ItemDecorationBase {
    public final int a;

    public b(int a) {
        this.a = a;
    }

    @Override // unnamed.ItemDecorationBase
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        c adapter = recyclerView.getAdapter();
        // With 5 items the last position is 4. With no adapter it is -1.
        int lastPosition = (adapter != null ? adapter.getItemCount() : 0) - 1;
        g holder = RecyclerView.I(view);
        int adapterPosition = holder != null ? holder.getAdapterPosition() : -1;
        // Every item except the last gets the bottom spacing.
        if (adapterPosition != lastPosition) {
            rect.bottom = this.a;
        }
    }
}
