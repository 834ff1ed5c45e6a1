/*
 * Draws a thin light-grey divider between list rows. getItemOffsets reserves DIVIDER pixels after
 * each row, and onDraw paints a rectangle into that gap. Both ask skip, so a subclass that
 * overrides skip removes both the gap and the line for the rows it picks. Any orientation other
 * than LinearLayoutManager.VERTICAL is treated as horizontal.
 */
package com.quaredex.coolapp.adapter.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a 1px divider after each row: below it for a vertical list, to its right for a
 * horizontal one.
 */
public class RecyclerViewStyle extends RecyclerView.ItemDecoration {
    /**
     * The width is in raw pixels, not dp, so it stays 1px on every screen density.
     */
    private static final int DIVIDER = 1;
    private final int mOrientation;
    private final Paint mPaint;

    public RecyclerViewStyle(Context context, int orientation) {
        mOrientation = orientation;
        // An anti-aliased light-grey fill is used for every divider.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.LTGRAY);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Rows that get no divider; none here.
     */
    protected boolean skip(RecyclerView parent, View child) {
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Skipped rows get zero offsets, so no empty gap is left where a line would be.
        if (skip(parent, view)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            // The vertical case reserves space only below the row, and the horizontal case only to
            // its right.
            outRect.set(0, 0, 0, DIVIDER);
        } else {
            outRect.set(0, 0, DIVIDER, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, which are the rows currently laid out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (skip(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The line starts below the row's margin. For example, a bottom of 100 with
                // bottomMargin 4 paints from 104 to 105.
                int top = child.getBottom() + params.bottomMargin;
                // It spans the parent's width inside its left and right padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + DIVIDER, mPaint);
            } else {
                // For a horizontal list, it is placed after the right margin and spans the height
                // inside the padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + DIVIDER, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
