/*
 * Gives a GridLayout the single-choice behaviour of a RadioGroup, with buttons allowed inside
 * nested layouts. When a child view is added, register walks it and every RadioButton below it,
 * giving each an id and the shared childListener. A button turning checked calls setCheckedId,
 * which unchecks the previously checked button and notifies the listener. The only selection state
 * is checkedId. check goes through the same path by checking the button, so a change made in code
 * behaves like a tap.
 */
package com.calnevio.visionscreening.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.RadioButton;

/**
 * A grid (android:columnCount) of RadioButtons of which at most one is checked. The buttons may be
 * direct children or sit in nested layouts.
 */
public class GridRadioGroup extends GridLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(GridRadioGroup group, int checkedId);
    }

    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Only a button turning on moves the selection. Unchecks are ignored, and so are changes made
     * while setCheckedId holds protectFromCheckedChange.
     */
    private final CompoundButton.OnCheckedChangeListener childListener = (buttonView, isChecked) -> {
        if (protectFromCheckedChange || !isChecked) {
            return;
        }
        setCheckedId(buttonView.getId());
    };

    public GridRadioGroup(Context context) {
        this(context, null);
    }

    public GridRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                register(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    private void register(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // Selection is tracked and looked up by id, so a button without one gets a generated,
            // unique id.
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(childListener);
            // A button already checked in the layout becomes the selection; if several are
            // checked, the last one registered wins and the earlier ones are unchecked.
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                register(group.getChildAt(i));
            }
        }
    }

    /**
     * Checks the button with this id and unchecks the others; the listener is told as for a tap.
     */
    public void check(int id) {
        // Checking the button that is already checked does nothing.
        if (id != View.NO_ID && id == checkedId) {
            return;
        }
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(true);
        } else {
            // An id with no RadioButton in the grid, NO_ID included, clears the selection and
            // notifies the listener with NO_ID if something was checked before.
            setCheckedId(View.NO_ID);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    private void setCheckedId(int id) {
        int previous = checkedId;
        checkedId = id;
        if (previous != View.NO_ID && previous != id) {
            View old = findViewById(previous);
            if (old instanceof RadioButton) {
                // Set around the uncheck so childListener ignores the change this call causes.
                protectFromCheckedChange = true;
                ((RadioButton) old).setChecked(false);
                protectFromCheckedChange = false;
            }
        }
        // Notifies only on a real change; for example, checking A and then B fires twice, first
        // with A's id and then with B's.
        if (previous != id && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }
}
