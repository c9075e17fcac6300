/*
 * Concrete binding for activity_setting_vis that finds every view once and passes them to the
 * parent constructor; it declares no variables and no observable fields. The public constructor
 * asks mapBindings to walk the view tree into a 22-slot array keyed by sViewsWithIds, and the
 * private constructor casts each slot to its field type. A single dirty flag drives the rebind
 * cycle: invalidateAll sets it and schedules a rebind, and executeBindings only clears it, because
 * there are no expressions to evaluate.
 */
package com.calnevio.visionscreening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;

public class ActivitySettingVisBindingImpl extends ActivitySettingVisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root and is not
     * listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id title lands in bindings[1], which the private constructor
        // casts to TitleBar and passes as the title argument.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tvVisionScreeningMode, 2);
        sViewsWithIds.put(R.id.grVisionMode, 3);
        sViewsWithIds.put(R.id.rbNormal, 4);
        sViewsWithIds.put(R.id.rdFast, 5);
        sViewsWithIds.put(R.id.tvVisionEndRow, 6);
        sViewsWithIds.put(R.id.grVisionEndRow, 7);
        sViewsWithIds.put(R.id.rb50, 8);
        sViewsWithIds.put(R.id.rb51, 9);
        sViewsWithIds.put(R.id.rb52, 10);
        sViewsWithIds.put(R.id.rb53, 11);
        sViewsWithIds.put(R.id.tvVisionDistance, 12);
        sViewsWithIds.put(R.id.grVisionDistance, 13);
        sViewsWithIds.put(R.id.rb50m, 14);
        sViewsWithIds.put(R.id.rb30m, 15);
        sViewsWithIds.put(R.id.rb25m, 16);
        sViewsWithIds.put(R.id.tvVisionLess, 17);
        sViewsWithIds.put(R.id.grVisionLess, 18);
        sViewsWithIds.put(R.id.rbYes, 19);
        sViewsWithIds.put(R.id.rbNo, 20);
        sViewsWithIds.put(R.id.btSave, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettingVisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers slots 0 through 21, which is the root plus the 21 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivitySettingVisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed. The slots below follow the parent's
        // alphabetical parameters, so bindings[21] (btSave) comes first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (com.calnevio.visionscreening.common.widget.GridRadioGroup) bindings[13]
            , (com.calnevio.visionscreening.common.widget.GridRadioGroup) bindings[7]
            , (com.calnevio.visionscreening.common.widget.GridRadioGroup) bindings[18]
            , (com.calnevio.visionscreening.common.widget.GridRadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[5]
            , (com.calnevio.visionscreening.common.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root, and the cast requires the layout root to be a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding on that view can
        // return it.
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs once on the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding defines.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are not stored and true is returned for
        // any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, and no view is updated; after this, hasPendingBindings
            // reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
