/*
 * Draws a list of index strings as a vertically centred column near the right edge and turns
 * touches into selections. Touch down or move maps the finger's y to a row and stores it in
 * currentIndex. The listener is called only when that row changes, and lifting or cancelling
 * resets currentIndex to -1. onDraw reads currentIndex to shift nearby rows left and highlight the
 * touched one, so every touch event ends in invalidate.
 */
package com.calnevio.visionscreening.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical index bar (A-Z style). While touched, the letter under the finger and its neighbours
 * bulge out to the left like a wave, and the listener gets each newly touched letter.
 */
public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index, int position);
    }

    /**
     * Rows up to three away from the touched row bulge, and a row four away is drawn flat.
     */
    private static final int WAVE_RANGE = 3;

    private String[] indexItems = new String[0];
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final float waveWidth;
    /**
     * -1 means no row is touched, which turns off both the wave and the highlight.
     */
    private int currentIndex = -1;
    private OnSelectIndexItemListener onSelectIndexItemListener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        waveWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
    }

    public void setIndexItems(String... items) {
        // A null list becomes empty, so drawing and touch never see null. The old selection is
        // dropped because its position may not exist in the new list.
        indexItems = items == null ? new String[0] : items;
        currentIndex = -1;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        onSelectIndexItemListener = listener;
    }

    private float startY() {
        // Top of the first row, centring the column vertically. It goes negative when the rows are
        // taller than the view.
        return (getHeight() - itemHeight * indexItems.length) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = startY();
        float baseX = getWidth() - getPaddingRight() - textPaint.getTextSize();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < indexItems.length; i++) {
            float x = baseX;
            int distance = currentIndex < 0 ? Integer.MAX_VALUE : Math.abs(i - currentIndex);
            if (distance <= WAVE_RANGE) {
                // The shift is waveWidth * cos(distance * pi / 8): distance 0 moves by the full
                // 30dp, 1 by about 92%, 2 by about 71% and 3 by about 38%.
                x -= waveWidth * (float) Math.cos(distance * Math.PI / (2 * (WAVE_RANGE + 1)));
            }
            textPaint.setColor(i == currentIndex ? Color.parseColor("#0288CE") : Color.GRAY);
            textPaint.setFakeBoldText(i == currentIndex);
            float centerY = top + itemHeight * i + itemHeight / 2f;
            // With centre alignment x is the letter's middle. Clamping it to the text size keeps a
            // shifted letter from running past the left edge. Subtracting half of ascent plus
            // descent puts the glyph's vertical middle on centerY.
            canvas.drawText(indexItems[i], Math.max(x, textPaint.getTextSize()), centerY - (metrics.ascent + metrics.descent) / 2f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, touches go to the default View handling and the bar does not claim the
        // gesture.
        if (indexItems.length == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example with 18dp rows: a touch 40dp below startY gives 40 / 18, truncated to
                // row 2. Touches above or below the column clamp to the first or last row.
                int index = (int) ((event.getY() - startY()) / itemHeight);
                index = Math.max(0, Math.min(index, indexItems.length - 1));
                if (index != currentIndex) {
                    currentIndex = index;
                    if (onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(indexItems[index], index);
                    }
                }
                invalidate();
                // Returning true keeps the rest of this gesture's events coming to the bar.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
