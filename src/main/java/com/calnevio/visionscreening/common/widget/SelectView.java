/*
 * Builds, in code, a horizontal row of a 16 dp dot image followed by a label taken from
 * android:text in the XML. setSelect sets both the view's selected state and the dot drawable. The
 * view starts unselected and never changes its own state on a click.
 */
package com.calnevio.visionscreening.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnevio.visionscreening.R;

/**
 * A selectable option: a dot followed by the android:text label. Clicks are left to the owner,
 * which sets the state with setSelect.
 */
public class SelectView extends LinearLayout {

    /**
     * A single-attribute array, so index 0 of the TypedArray is android:text.
     */
    private static final int[] ATTRS = {android.R.attr.text};

    private final ImageView ivState;

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        int dotSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        ivState = new ImageView(context);
        addView(ivState, new LayoutParams(dotSize, dotSize));

        TextView tvInfo = new TextView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
        // getText returns null when the attribute is absent, which leaves the label empty.
        tvInfo.setText(typedArray.getText(0));
        // Returns the TypedArray to the system, so it must come after the last read from it.
        typedArray.recycle();
        // The gap between the dot and the label is half the dot size, 8 dp.
        tvInfo.setPadding(dotSize / 2, 0, 0, 0);
        addView(tvInfo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setSelect(false);
    }

    public void setSelect(boolean select) {
        // Keeps isSelected() in step with the dot, so owners can read the state back.
        setSelected(select);
        ivState.setBackground(ContextCompat.getDrawable(getContext(),
                select ? R.drawable.dot_select_true : R.drawable.dot_select_false));
    }
}
