/*
 * Binds the select-or-scan screen layout to a SelectOrScanViewModel through the androidx data
 * binding library. Views are found once through mapBindings and the sViewsWithIds table. After
 * that, executeBindings pushes the view model's search text, both list adapters and the item
 * decoration into the views whenever dirty bits are set. The search EditText is two-way: the
 * inverse listener writes user edits into viewModel.etStudentName, and that field's change
 * notifications come back through onFieldChange as a dirty bit. A single click callback on the
 * search icon hands the current text to viewModel.searchClick. setViewModel and invalidateAll only
 * mark flags and request a rebind, so nothing reaches the views until executeBindings runs.
 */
package com.calnevio.visionscreening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.module.zxing.SelectOrScanViewModel;

public class ActivitySelectScanBindingImpl extends ActivitySelectScanBinding implements com.calnevio.visionscreening.generated.callback.OnClickListener.Listener {

    /**
     * Always null, so mapBindings has no included layouts to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the bindings array.
        // Slots 0 to 4 hold the root and the four bound views, so these entries run from 5 to 29,
        // which is why mapBindings is asked for 30 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.radioGroup, 6);
        sViewsWithIds.put(R.id.rbSelectStudent, 7);
        sViewsWithIds.put(R.id.rbQR, 8);
        sViewsWithIds.put(R.id.groupSelectStudent, 9);
        sViewsWithIds.put(R.id.tvGrade, 10);
        sViewsWithIds.put(R.id.tvClass, 11);
        sViewsWithIds.put(R.id.tvSearch, 12);
        sViewsWithIds.put(R.id.viewPosition2, 13);
        sViewsWithIds.put(R.id.viewPosition3, 14);
        sViewsWithIds.put(R.id.constraintLayout, 15);
        sViewsWithIds.put(R.id.tvTableName, 16);
        sViewsWithIds.put(R.id.tvTableGender, 17);
        sViewsWithIds.put(R.id.tvTableBorn, 18);
        sViewsWithIds.put(R.id.tvTableState, 19);
        sViewsWithIds.put(R.id.sideBar, 20);
        sViewsWithIds.put(R.id.zxingview, 21);
        sViewsWithIds.put(R.id.groupSearch, 22);
        sViewsWithIds.put(R.id.viewSearchBg, 23);
        sViewsWithIds.put(R.id.tvSearchCancel, 24);
        sViewsWithIds.put(R.id.clSearch, 25);
        sViewsWithIds.put(R.id.tvTableNameSearch, 26);
        sViewsWithIds.put(R.id.tvTableGenderSearch, 27);
        sViewsWithIds.put(R.id.tvTableBornSearch, 28);
        sViewsWithIds.put(R.id.tvTableGradeClazz, 29);
    }
    /**
     * Root ConstraintLayout, taken from bindings slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listener with source id 1 that routes back to _internalCallbackOnClick; it is attached
     * to imgSearch only during a full invalidate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    // Inverse binding: writes the edited search text back into viewModel.etStudentName
    private androidx.databinding.InverseBindingListener etSearchStudentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.etStudentName.get()
            //         is viewModel.etStudentName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearchStudent);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SelectOrScanViewModel viewModel = mViewModel;
            // viewModel.etStudentName != null
            boolean viewModelEtStudentNameJavaLangObjectNull = false;
            // viewModel.etStudentName
            androidx.databinding.ObservableField<java.lang.String> viewModelEtStudentName = null;



            // If either the view model or its etStudentName field is null, the edited text is not
            // stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEtStudentName = viewModel.etStudentName;

                viewModelEtStudentNameJavaLangObjectNull = (viewModelEtStudentName) != (null);
                if (viewModelEtStudentNameJavaLangObjectNull) {




                    // Setting the field fires its change notification, which arrives at
                    // onFieldChange as local field 0 and sets flag 0x1, so the next
                    // executeBindings writes the text back to the EditText.
                    viewModelEtStudentName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Casts each bindings slot to the view type the base class expects and passes 1 as the number
     * of observable registration slots; slot 0 is used for etStudentName.
     */
    private ActivitySelectScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.calnevio.visionscreening.common.widget.WaveSideBar) bindings[20]
            , (com.calnevio.visionscreening.common.widget.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[23]
            , (cn.bingoogolapple.qrcode.zxing.ZXingView) bindings[21]
            );
        // Tags on the bound views are cleared once mapBindings has found them.
        this.etSearchStudent.setTag(null);
        this.imgSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcyStudentData.setTag(null);
        this.rcyStudentDataSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x4 so the first executeBindings installs the text watcher, the click
        // listener, both adapters and the text in one pass.
        invalidateAll();
    }
    // Instantiate a ViewDataBinding object.
    public ActivitySelectScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Public entry: collects 30 view slots under root, then hands the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them; 0x4 alone matches every mask
                // executeBindings tests (0x7, 0x4 and 0x6), and it also overwrites the all-ones
                // starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted and routed to setViewModel; any other id returns false,
        // so the caller knows it was not applied.
        if (6 == variableId) {
            setViewModel((com.calnevio.visionscreening.module.zxing.SelectOrScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calnevio.visionscreening.module.zxing.SelectOrScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next pass re-read every view-model field and reset both adapters
            // (masks 0x7 and 0x6). It does not reinstall the text watcher or click listener, which
            // need 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registration made in executeBindings for viewModel.etStudentName;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEtStudentName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEtStudentName(androidx.databinding.ObservableField<java.lang.String> ViewModelEtStudentName, int fieldId) {
        // Only fieldId 0 notifications set flag 0x1; returning true lets the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set while this pass runs stay
            // for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnevio.visionscreening.module.zxing.SelectOrScanViewModel viewModel = mViewModel;
        com.caesarlib.brvahbinding.CSItemBindingAdapter<com.calnevio.visionscreening.database.entity.StudentData,com.chad.library.adapter.base.BaseViewHolder> bindingAdapterTwo = null;
        // viewModel .etStudentName.get()
        java.lang.String ViewModelEtStudentNameGet = null;
        boolean longValueNotZero;
        com.caesarlib.brvahbinding.CSItemBindingAdapter<com.calnevio.visionscreening.database.entity.StudentData,com.chad.library.adapter.base.BaseViewHolder> bindingAdapter = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;

        androidx.databinding.ObservableField<java.lang.String> viewModelEtStudentName = null;


        // Any of the three flags re-reads the view model. With a null view model every value stays
        // null, so null is passed to setText and to both adapter setters.
        longValueNotZero = ((dirtyFlags & 0x7L) != 0);
        if (longValueNotZero) {


            if(viewModel != null) {
                // read viewModel.bindingAdapter
                bindingAdapter = viewModel.bindingAdapter;
                // read viewModel.itemDecoration
                viewModelItemDecoration = viewModel.itemDecoration;
                // read viewModel.bindingAdapterTwo
                bindingAdapterTwo = viewModel.bindingAdapterTwo;
                // read viewModel.etStudentName
                viewModelEtStudentName = viewModel.etStudentName;
            }
            // Points registration slot 0 at the current etStudentName, so a replaced view model's
            // old field no longer drives this binding; a null field leaves the slot observing
            // nothing.
            updateRegistration(0, viewModelEtStudentName);


            if (viewModelEtStudentName != null) {
                // read viewModel.etStudentName.get()
                ViewModelEtStudentNameGet = viewModelEtStudentName.get();
            }
            // read viewModel.itemDecoration
            itemDecoration = viewModelItemDecoration;
        }
        // Text is written on every flag. For example, dirty value 0x1 after a user edit runs only
        // this block: 0x1 & 0x4 and 0x1 & 0x6 are both 0.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchStudent, ViewModelEtStudentNameGet);
        }
        // Only a full invalidate (0x4) installs the watcher and the listener, so they are set once
        // and not on each text change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearchStudent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchStudentandroidTextAttrChanged);
            this.imgSearch.setOnClickListener(mCallback16);
        }
        // Adapters and decoration are reset when the view model is replaced (0x2) or everything is
        // invalidated (0x4), and a text change (0x1) leaves the lists alone. Both lists receive
        // the same itemDecoration.
        if ((dirtyFlags & 0x6L) != 0) {

            com.caesarlib.brvahbinding.CSBrvahBindingAdapter.setCSBravhAdapter(this.rcyStudentData, bindingAdapter, (com.caesarlib.brvahbinding.CSBrvahLayoutManager.LayoutManagerFactory) null, (com.chad.library.adapter.base.BaseQuickAdapter.SpanSizeLookup) null, (com.chad.library.adapter.base.util.MultiTypeDelegate) null, (java.util.ArrayList) null, (java.util.ArrayList) null, (com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener) null, itemDecoration, (com.chad.library.adapter.base.animation.BaseAnimation) null, (com.chad.library.adapter.base.loadmore.LoadMoreView) null, (com.chad.library.adapter.base.BaseQuickAdapter.UpFetchListener) null, (androidx.databinding.ObservableInt) null, (com.chad.library.adapter.base.listener.OnItemSwipeListener) null, (com.chad.library.adapter.base.listener.OnItemDragListener) null, (androidx.databinding.ObservableInt) null);
            com.caesarlib.brvahbinding.CSBrvahBindingAdapter.setCSBravhAdapter(this.rcyStudentDataSearch, bindingAdapterTwo, (com.caesarlib.brvahbinding.CSBrvahLayoutManager.LayoutManagerFactory) null, (com.chad.library.adapter.base.BaseQuickAdapter.SpanSizeLookup) null, (com.chad.library.adapter.base.util.MultiTypeDelegate) null, (java.util.ArrayList) null, (java.util.ArrayList) null, (com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener) null, itemDecoration, (com.chad.library.adapter.base.animation.BaseAnimation) null, (com.chad.library.adapter.base.loadmore.LoadMoreView) null, (com.chad.library.adapter.base.BaseQuickAdapter.UpFetchListener) null, (androidx.databinding.ObservableInt) null, (com.chad.library.adapter.base.listener.OnItemSwipeListener) null, (com.chad.library.adapter.base.listener.OnItemDragListener) null, (androidx.databinding.ObservableInt) null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.calnevio.visionscreening.module.zxing.SelectOrScanViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because only one callback (id 1) exists; with no view model the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull && etSearchStudent != null) {
            etSearchStudent.getText();

            viewModel.searchClick(etSearchStudent.getText());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.etStudentName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
