/*
 * Fills the four texts of an item_sca row from a ScaBean, tracking what changed in a bit mask.
 * setBean and invalidateAll set bits and ask for a rebind. executeBindings later takes and clears
 * the mask under the lock, then copies the bean's ds, da, seq and dc strings into their text
 * views. mBean and mDirtyFlags are shared between these paths, and mDirtyFlags is guarded by
 * synchronized(this).
 */
package com.calnevio.visionscreening.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.bean.ScaBean;

public class ItemScaBindingImpl extends ItemScaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a new bean and 0x2 a full refresh; starting at -1 sets every bit until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemScaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's tagged views into a five-slot array; there are no
        // included layouts or id-only views here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemScaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, and slots 1 to 4 hold seq, ds, dc and da, which is why
        // the indexes run backwards against the parameter order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clearing the binding tags frees each view's tag once mapping is done; setRootTag then
        // links the root view to this binding.
        this.ll.setTag(null);
        this.tvDa.setTag(null);
        this.tvDc.setTag(null);
        this.tvDs.setTag(null);
        this.tvSeq.setTag(null);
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
        // Id 2 is the bean variable; any other id returns false so the caller knows this layout
        // does not declare it.
        if (2 == variableId) {
            setBean((ScaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable ScaBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property change is announced before the rebind is requested, so observers of id 2
        // see the new bean.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false and never forces a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is read and cleared in one locked step, so a setBean arriving during
            // binding sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String beanDs = null;
        java.lang.String beanDa = null;
        java.lang.String beanSeq = null;
        java.lang.String beanDc = null;
        com.calnevio.visionscreening.bean.ScaBean bean = mBean;

        // Mask 0x3 covers both a new bean and a full refresh; for example, invalidateAll followed
        // by setBean leaves 0x3, and one pass refreshes all four texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all four strings null, so the row's texts are cleared rather
                // than kept from the previous bean.
                if (bean != null) {
                    // read bean.ds
                    beanDs = bean.ds;
                    // read bean.da
                    beanDa = bean.da;
                    // read bean.seq
                    beanSeq = bean.seq;
                    // read bean.dc
                    beanDc = bean.dc;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDa, beanDa);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDc, beanDc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDs, beanDs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeq, beanSeq);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
