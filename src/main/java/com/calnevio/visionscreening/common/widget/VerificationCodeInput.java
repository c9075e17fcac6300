/*
 * Collects a number with one decimal place through four one-character EditText boxes built in
 * code, with a dot label placed before the last box. Each box's text watcher moves focus forward
 * once the box holds a digit, and its key listener steps back on delete from an empty box, so the
 * row behaves like one field. getTextValue joins the digits and inserts the point. clearData and
 * focus both put the cursor back in the first box.
 */
package com.calnevio.visionscreening.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of one-digit boxes for a value with one decimal place, e.g. 1 4 5 . 5 for 145.5. Typing
 * moves on to the next box and delete on an empty box goes back. A value below 100 is typed with a
 * leading 0 (0 3 5 . 5).
 */
public class VerificationCodeInput extends LinearLayout {

    /**
     * BOX_COUNT - DECIMAL_COUNT gives both the box the dot is placed before and the string index
     * where getTextValue inserts the point: 4 - 1 = 3.
     */
    private static final int BOX_COUNT = 4;
    private static final int DECIMAL_COUNT = 1;

    private final EditText[] boxes = new EditText[BOX_COUNT];

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int boxSize = dp(40);
        for (int i = 0; i < BOX_COUNT; i++) {
            // With four boxes this adds the dot just before box 3, giving box, box, box, dot, box.
            if (i == BOX_COUNT - DECIMAL_COUNT) {
                TextView dot = new TextView(context);
                dot.setText(".");
                dot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                dot.setPadding(dp(4), 0, dp(4), 0);
                addView(dot);
            }
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The one-character filter keeps each box to a single digit, so a filled box has
            // length 1.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // Copied into a final local so both listeners know which box they belong to.
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Focus moves on only from boxes 0 to 2, and the last box keeps focus once
                    // filled. Clearing a box gives length 0 and so never moves focus.
                    if (s.length() == 1 && index < BOX_COUNT - 1) {
                        boxes[index + 1].requestFocus();
                    }
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                // Checking ACTION_DOWN handles each delete once, since the listener also sees the
                // key release. A box that still holds a digit falls through to false, so the
                // EditText deletes that digit itself.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && boxes[index].length() == 0 && index > 0) {
                    // Clears the previous box's digit before moving back, so one press on an empty
                    // box removes one digit. Returning true stops the default delete handling.
                    boxes[index - 1].setText("");
                    boxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            LayoutParams params = new LayoutParams(boxSize, LayoutParams.WRAP_CONTENT);
            params.setMargins(dp(2), 0, dp(2), 0);
            addView(box, params);
            boxes[i] = box;
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The value as text ("145.5"), null while no box is filled. A partly filled row gives text
     * that does not parse as a number ("").
     */
    public String getTextValue() {
        // Empty boxes are skipped, so digits gathers only the filled ones, and the filled count
        // decides the result below.
        StringBuilder digits = new StringBuilder();
        int filled = 0;
        for (EditText box : boxes) {
            if (box.length() > 0) {
                filled++;
                digits.append(box.getText());
            }
        }
        if (filled == 0) {
            return null;
        }
        if (filled < BOX_COUNT) {
            return "";
        }
        // Example: boxes 1, 4, 5, 5 give "1455", and inserting at index 3 yields "145.5".
        digits.insert(BOX_COUNT - DECIMAL_COUNT, '.');
        return digits.toString();
    }

    public void clearData() {
        for (EditText box : boxes) {
            box.setText("");
        }
        focus();
    }

    /**
     * Puts the cursor in the first box and opens the keyboard.
     */
    public void focus() {
        boxes[0].requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(boxes[0], InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
