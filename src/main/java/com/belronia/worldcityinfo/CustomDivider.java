/*
 * Draws a divider drawable between RecyclerView rows: getItemOffsets reserves a gap of the
 * drawable's intrinsic height above each row except adapter position 0, and onDraw paints the
 * drawable into that gap below each attached child.
 */
package com.belronia.worldcityinfo;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CustomDivider extends RecyclerView.ItemDecoration{

        private Drawable mDivider;

        public CustomDivider(Drawable divider) {
            mDivider = divider;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Skip offset for the first item
            if (parent.getChildAdapterPosition(view) == 0) {
                return;
            }
            // Add top offset for every other item to make room for the divider
            outRect.top = mDivider.getIntrinsicHeight();
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            // Stops one short of childCount, so no divider is drawn below the last attached child;
            // with three visible rows, dividers go below the first two.
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
}
