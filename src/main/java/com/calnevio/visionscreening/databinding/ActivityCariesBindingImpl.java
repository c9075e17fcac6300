/*
 * A binding for the caries layout that only locates its views: it has no bound expressions and
 * observes no fields. The constructor fills 26 slots through mapBindings, hands the found views to
 * the base class and queues a first rebind. setViewModel only stores the model, and
 * executeBindings only clears the dirty mask, so no view here is ever written from the model.
 */
package com.calnevio.visionscreening.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevio.visionscreening.R;

public class ActivityCariesBindingImpl extends ActivityCariesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root RelativeLayout. Every other located view is found by id into slots 1
        // to 25, and views not listed here are not looked up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_caries_normal_icon, 2);
        sViewsWithIds.put(R.id.tv_caries_normal_hint, 3);
        sViewsWithIds.put(R.id.view_vertical, 4);
        sViewsWithIds.put(R.id.view_horizontal, 5);
        sViewsWithIds.put(R.id.rv_caries_left_up_digit_11_18, 6);
        sViewsWithIds.put(R.id.rv_caries_baby_11_18, 7);
        sViewsWithIds.put(R.id.rv_caries_permanent_11_18, 8);
        sViewsWithIds.put(R.id.rv_caries_right_up_digit_21_28, 9);
        sViewsWithIds.put(R.id.rv_caries_baby_21_28, 10);
        sViewsWithIds.put(R.id.rv_caries_permanent_21_28, 11);
        sViewsWithIds.put(R.id.rv_caries_left_down_digit_41_48, 12);
        sViewsWithIds.put(R.id.rv_caries_baby_41_48, 13);
        sViewsWithIds.put(R.id.rv_caries_permanent_41_48, 14);
        sViewsWithIds.put(R.id.rv_caries_right_down_digit_31_38, 15);
        sViewsWithIds.put(R.id.rv_caries_baby_31_38, 16);
        sViewsWithIds.put(R.id.rv_caries_permanent_31_38, 17);
        sViewsWithIds.put(R.id.iv_user_iocn, 18);
        sViewsWithIds.put(R.id.tv_user_name, 19);
        sViewsWithIds.put(R.id.tv_user_name_value, 20);
        sViewsWithIds.put(R.id.tv_user_gender, 21);
        sViewsWithIds.put(R.id.tv_user_gender_value, 22);
        sViewsWithIds.put(R.id.tv_user_age, 23);
        sViewsWithIds.put(R.id.tv_user_age_value, 24);
        sViewsWithIds.put(R.id.btn_commit, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // true if any field in the object graph of the bound object changed.
    private long mDirtyFlags = -1L;

    public ActivityCariesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull android.view.View root) {
        // 26 slots cover index 0 for the root plus the 25 ids mapped above.
        this(bindings, root, mapBindings(bindings, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityCariesBindingImpl(androidx.databinding.DataBindingComponent bindings, android.view.View root, Object[] bindingComponents) {
        // 0 local fields means nothing is observed, which is why onFieldChange has nothing to
        // handle. The null arguments fill the parameters that have no slot here. So
        // ivCariesNormalIcon, llCariesNormalIcon, tvCariesTeethMilk, tvCariesTeethMilk2,
        // tvCariesTeethPermanent and tvCariesTeethPermanent2 hold null in this binding.
        super(bindings, root, 0
            , (android.widget.Button) bindingComponents[25]
            , (android.widget.ImageView) null
            , (android.widget.ImageView) bindingComponents[18]
            , (android.widget.LinearLayout) null
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[7]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[10]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[16]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[13]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[12]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[6]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[8]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[11]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[17]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[14]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[15]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[9]
            , (com.calnevio.visionscreening.common.widget.TitleBar) bindingComponents[1]
            , (android.widget.TextView) bindingComponents[3]
            , (android.widget.TextView) bindingComponents[2]
            , (android.widget.TextView) null
            , (android.widget.TextView) null
            , (android.widget.TextView) null
            , (android.widget.TextView) null
            , (android.widget.TextView) bindingComponents[23]
            , (android.widget.TextView) bindingComponents[24]
            , (android.widget.TextView) bindingComponents[21]
            , (android.widget.TextView) bindingComponents[22]
            , (android.widget.TextView) bindingComponents[19]
            , (android.widget.TextView) bindingComponents[20]
            , (android.view.View) bindingComponents[5]
            , (android.view.View) bindingComponents[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindingComponents[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever stored, as the flag mapping below shows. It keeps
                // hasPendingBindings true until the first executeBindings clears it.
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
        // 6: viewModel
        if (6 == variableId) {
            setViewModel((com.calnevio.visionscreening.module.physique.caries.CariesViewModel) variable);
        }
        else {
            // Only id 6 is accepted. Any other id returns false, telling the caller this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calnevio.visionscreening.module.physique.caries.CariesViewModel ViewModel) {
        // Only stores the reference: no dirty bit, notification or rebind follows, and
        // executeBindings never reads the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is ever registered, so no change reaches
        // this method to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask makes hasPendingBindings return false. No view values are written.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
