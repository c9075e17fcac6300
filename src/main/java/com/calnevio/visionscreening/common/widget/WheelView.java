/*
 * Builds a snapping vertical picker from a ScrollView whose single LinearLayout holds offset blank
 * rows, one row per item, then offset more blank rows. The view's height is forced to 2 * offset +
 * 1 rows, so scrollY / itemHeight is the item in the middle row. While scrolling, onScrollChanged
 * only recolours that row. After the finger lifts, scrollEndCheck polls until the scroll stops,
 * snaps to the nearest row and only then tells the listener.
 */
package com.calnevio.visionscreening.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: offset empty rows above and below the middle row, which holds the chosen item
 * between two lines. Scrolling stops on a whole row and reports it.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int COLOR_SELECTED = Color.parseColor("#0288CE");
    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");

    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private final int itemHeight;
    /**
     * Blank rows above and below the items, which let the first and last items reach the middle
     * row.
     */
    private int offset = 1;
    private int selectedIndex;
    private int lastScrollY;
    private OnWheelViewListener onWheelViewListener;

    /**
     * Re-posts itself every 50 ms while the scroll position still changes after a touch ends, so a
     * fling runs out before the snap.
     */
    private final Runnable scrollEndCheck = new Runnable() {
        @Override
        public void run() {
            if (lastScrollY != getScrollY()) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            if (items.isEmpty()) {
                return;
            }
            // Example with 120 px rows: scrollY 170 gives round(1.42) = 1, so the view snaps to
            // 120 and item 1 is selected.
            int index = Math.round((float) getScrollY() / itemHeight);
            index = Math.max(0, Math.min(index, items.size() - 1));
            smoothScrollTo(0, index * itemHeight);
            selectIndex(index);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        linePaint.setColor(COLOR_SELECTED);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    /**
     * Number of empty rows above and below the middle row.
     */
    public void setOffset(int offset) {
        this.offset = offset;
        // Rebuilding makes the blank padding match the new offset, and the layout request lets
        // onMeasure apply the new height.
        rebuild();
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        // Resets the selection to the first item, which sits in the middle row at scroll 0.
        selectedIndex = 0;
        rebuild();
    }

    /**
     * Scrolls to the item at this position; an index outside the list is ignored.
     */
    public void setSeletion(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectedIndex = position;
        refreshColors();
        // Posted so the jump runs after pending layout, when the rows exist and the view can
        // scroll that far. It does not call the listener.
        post(() -> scrollTo(0, position * itemHeight));
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private void rebuild() {
        container.removeAllViews();
        // Blank rows go first because refreshColors maps child i to item i - offset.
        for (int i = 0; i < offset; i++) {
            container.addView(createRow(""));
        }
        for (String item : items) {
            container.addView(createRow(item));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(createRow(""));
        }
        refreshColors();
        requestLayout();
    }

    private TextView createRow(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        return tv;
    }

    private void selectIndex(int index) {
        selectedIndex = index;
        refreshColors();
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(index, items.get(index));
        }
    }

    private void refreshColors() {
        // The top blank rows map to negative indexes and so never match selectedIndex.
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i - offset == selectedIndex ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example with offset 1: the height is forced to exactly three rows, whatever the parent
        // offers, leaving the chosen item in the middle.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int index = Math.round((float) t / itemHeight);
        // Only recolours here; the listener waits for the snap in scrollEndCheck.
        if (index >= 0 && index < items.size() && index != selectedIndex) {
            selectedIndex = index;
            refreshColors();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Records the position at release so the first check can tell whether a fling is still
            // moving.
            lastScrollY = getScrollY();
            postDelayed(scrollEndCheck, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        // Passing a third of the velocity makes flings travel a shorter distance before the snap.
        super.fling(velocityY / 3);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The canvas uses scrolled coordinates, so adding getScrollY keeps the two lines fixed
        // around the middle row on screen.
        float top = getScrollY() + offset * itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }
}
