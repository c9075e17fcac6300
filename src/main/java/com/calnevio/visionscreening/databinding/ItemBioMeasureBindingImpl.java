package com.calnevio.visionscreening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calnevio.visionscreening.bean.BioMeasureInputEntity;

/**
 * Binds one biometry row: the item name and two-way left/right values of a BioMeasureInputEntity.
 * Only manual rows (item type 1) can be edited; device rows show the values they received. Dirty
 * bits: 0x1 data replaced, 0x2 full rebind (also attaches the text watchers).
 */
public class ItemBioMeasureBindingImpl extends ItemBioMeasureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private InverseBindingListener etLeftandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back to data.left
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etLeft);
            // localize variables for thread safety
            BioMeasureInputEntity data = mData;

            if (data != null) {
                data.setLeft(callbackArg_0);
            }
        }
    };
    private InverseBindingListener etRightandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back to data.right
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etRight);
            // localize variables for thread safety
            BioMeasureInputEntity data = mData;

            if (data != null) {
                data.setRight(callbackArg_0);
            }
        }
    };

    public ItemBioMeasureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, tvPro2, etLeft and etRight.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBioMeasureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.etLeft.setTag(null);
        this.etRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPro2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the data variable
        if (3 == variableId) {
            setData((BioMeasureInputEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable BioMeasureInputEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BioMeasureInputEntity data = mData;
        java.lang.String dataProject = null;
        java.lang.String dataLeft = null;
        java.lang.String dataRight = null;
        int dataItemType = 0;
        boolean dataItemTypeInt1 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.project
                    dataProject = data.getProject();
                    // read data.left
                    dataLeft = data.getLeft();
                    // read data.right
                    dataRight = data.getRight();
                    // read data.itemType
                    dataItemType = data.getItemType();
                }

                // read data.itemType == TYPE_ET_ET
                dataItemTypeInt1 = (dataItemType) == (BioMeasureInputEntity.TYPE_ET_ET);
        }
        // The watchers are attached once, on the full rebind, before the first setText of that
        // pass; they read mData when they fire.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etLeft, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etLeftandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRight, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etRightandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.etLeft.setEnabled(dataItemTypeInt1);
            TextViewBindingAdapter.setText(this.etLeft, dataLeft);
            this.etRight.setEnabled(dataItemTypeInt1);
            TextViewBindingAdapter.setText(this.etRight, dataRight);
            TextViewBindingAdapter.setText(this.tvPro2, dataProject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
