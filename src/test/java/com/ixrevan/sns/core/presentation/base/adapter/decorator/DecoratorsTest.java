/*
 * Lays out a RecyclerView of three 100 px rows at 400 by 1000 with b(12) and a(16, 8, 2, grey)
 * added, then checks each row's bottom inset and every line drawn. The expected values require a
 * gap after each row except the last, and a line at the bottom of each of those rows.
 */
package com.ixrevan.sns.core.presentation.base.adapter.decorator;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F7: the list decorations, in a laid-out list of three rows of 100 px. */
@RunWith(RobolectricTestRunner.class)
public class DecoratorsTest {
    @Test
    public void spacingAndDividerAfterEveryRowButTheLast() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new TextView(parent.getContext());
                // Fixed 100 px rows make the expected y values exact.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        list.addItemDecoration(new b(12));
        list.addItemDecoration(new a(16, 8, 2, Color.GRAY));
        // Exact specs of 400 by 1000 leave room for all three rows (100 + 12 + 100 + 12 + 100 =
        // 324 px), so all three children exist to inspect.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1000);
        List<Integer> spacing = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // getBottomDecorationHeight gives the bottom inset summed over both decorations, so
            // 12, 12, 0 is the total rather than one decoration's share.
            spacing.add(list.getLayoutManager().getBottomDecorationHeight(list.getChildAt(i)));
        }
        assertEquals(List.of(12, 12, 0), spacing);

        List<String> lines = new ArrayList<>();
        // The canvas subclass records each drawLine call as text instead of drawing, so the
        // assertion sees exact coordinates.
        list.draw(new Canvas(Bitmap.createBitmap(400, 1000, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines.add(startX + "," + startY + " " + stopX + "," + stopY);
            }
        });
        // Row 0 spans 0 to 100, and row 1 starts after the 12 px gap at 112 and ends at 212; x
        // runs from 16 to 392, which is 400 minus 8.
        assertEquals(List.of("16.0,100.0 392.0,100.0", "16.0,212.0 392.0,212.0"), lines);
    }
}
