/*
 * Binds the bio-measure screen's views to a BioViewModel. The constructor finds the views through
 * mapBindings. setViewModel and the two observables then set bits in mDirtyFlags, and
 * executeBindings later copies model values into the views. Bits 0x1 and 0x2 track the
 * isVisibilityHint and studentData observables, 0x4 tracks the model itself and 0x8 asks for a
 * full rebind. Each group of view updates runs only when its mask overlaps the snapshot, so a
 * change in one observable leaves the other views alone. Clicks on tvStart2 and btnCommit come
 * back through _internalCallbackOnClick and go to whatever model is bound at click time.
 */
package com.calnevio.visionscreening.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevio.visionscreening.R;

/**
 * Implements the click Listener so the two OnClickListener instances can route clicks back into
 * this binding by their source id.
 */
public class ActivityBioMeasureBindingImpl extends ActivityBioMeasureBinding implements com.calnevio.visionscreening.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindingComponents array, so slots 11 to 22 are found by
        // id. Slots 0 to 10 hold the root and the views that receive bound values or listeners,
        // and mapBindings finds those by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.rlStu, 12);
        sViewsWithIds.put(R.id.anchor, 13);
        sViewsWithIds.put(R.id.tvName, 14);
        sViewsWithIds.put(R.id.tvGrade, 15);
        sViewsWithIds.put(R.id.tvAge, 16);
        sViewsWithIds.put(R.id.tvGender, 17);
        sViewsWithIds.put(R.id.tvClazz, 18);
        sViewsWithIds.put(R.id.tvBirthday, 19);
        sViewsWithIds.put(R.id.ivHint, 20);
        sViewsWithIds.put(R.id.tvHint, 21);
        sViewsWithIds.put(R.id.bio_cd_list, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    /**
     * mCallback22 (source id 1) serves tvStart2 and mCallback23 (source id 2) serves btnCommit.
     * Both are created once in the constructor and reused on every bind.
     */
    private final android.view.View.OnClickListener mCallback22;
    // true if any field in the object graph of the bound object changed.
    private long mDirtyFlags = -1L;

    public ActivityBioMeasureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull android.view.View root) {
        // Allocates 23 slots, one for each index 0 to 22 used below, and fills them from the
        // root's view tree before delegating.
        this(bindings, root, mapBindings(bindings, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityBioMeasureBindingImpl(androidx.databinding.DataBindingComponent bindings, android.view.View root, Object[] bindingComponents) {
        // 2 is the number of observable fields this binding watches, matching localFieldId 0 and 1
        // in onFieldChange. The casts pass each slot to the matching view parameter of the base
        // class, in parameter order.
        super(bindings, root, 2
            , (android.view.View) bindingComponents[13]
            , (androidx.cardview.widget.CardView) bindingComponents[22]
            , (android.widget.Button) bindingComponents[10]
            , (android.widget.ImageView) bindingComponents[20]
            , (android.widget.LinearLayout) bindingComponents[7]
            , (android.widget.RelativeLayout) bindingComponents[12]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[9]
            , (com.calnevio.visionscreening.common.widget.TitleBar) bindingComponents[11]
            , (android.widget.TextView) bindingComponents[16]
            , (android.widget.TextView) bindingComponents[3]
            , (android.widget.TextView) bindingComponents[19]
            , (android.widget.TextView) bindingComponents[6]
            , (android.widget.TextView) bindingComponents[18]
            , (android.widget.TextView) bindingComponents[5]
            , (android.widget.TextView) bindingComponents[17]
            , (android.widget.TextView) bindingComponents[4]
            , (android.widget.TextView) bindingComponents[15]
            , (android.widget.TextView) bindingComponents[2]
            , (android.widget.TextView) bindingComponents[21]
            , (android.widget.TextView) bindingComponents[14]
            , (android.widget.TextView) bindingComponents[1]
            , (android.widget.TextView) bindingComponents[8]
            );
        // Clears the tags that marked these bound views for mapBindings, once they have been
        // located.
        this.btnCommit.setTag(null);
        this.llHint.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0];
        this.mboundView0.setTag(null);
        this.rvBioMeasure.setTag(null);
        this.tvAgeV.setTag(null);
        this.tvBirthdayV.setTag(null);
        this.tvClazzV.setTag(null);
        this.tvGenderV.setTag(null);
        this.tvGradeV.setTag(null);
        this.tvNameV.setTag(null);
        this.tvStart2.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback23 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id passed back to _internalCallbackOnClick, so 1 is
        // tvStart2 and 2 is btnCommit, as wired in executeBindings.
        mCallback22 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings attaches the listeners and reads
        // every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x8 alone selects every block:
                // each mask tested in executeBindings (0xc, 0xd, 0xe and 0x8) includes it.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means a rebind is still to run. executeBindings resets it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 6, so a caller that sets variables generically can
        // tell this layout does not declare that variable.
        boolean variableSet = true;
        // 6: viewModel
        if (6 == variableId) {
            // A non-null value of another type throws ClassCastException at this cast.
            setViewModel((com.calnevio.visionscreening.module.axial.BioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calnevio.visionscreening.module.axial.BioViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 reaches the adapter block (0xc) and both observable blocks (0xd and 0xe),
            // because all of them read through the model.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding's viewModel property before queuing the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // isVisibilityHint and 1 for studentData. A true result makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisibilityHint((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStudentData((androidx.databinding.ObservableField<com.calnevio.visionscreening.database.entity.StudentData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibilityHint(androidx.databinding.ObservableBoolean ViewModelIsVisibilityHint, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports from set(). Any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 alone reaches only the 0xd block, so only llHint's visibility is
                    // recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStudentData(androidx.databinding.ObservableField<com.calnevio.visionscreening.database.entity.StudentData> ViewModelStudentData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 alone reaches only the 0xe block, which refreshes the six student
                    // text views.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears it under the lock. A change that arrives mid-pass then
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local so the whole pass uses one model, even if setViewModel
        // runs meanwhile.
        com.calnevio.visionscreening.module.axial.BioViewModel viewModel = mViewModel;
        java.lang.String viewModelStudentDataGradeName = null;
        boolean viewModelStudentDataSex = false;
        java.lang.String viewModelStudentDataStudentName = null;
        int viewModelStudentDataAge = 0;
        com.calnevio.visionscreening.database.entity.StudentData viewModelStudentDataGet = null;
        java.lang.String viewModelStudentDataBirthday = null;
        com.caesarlib.brvahbinding.CSItemBindingAdapter<com.calnevio.visionscreening.bean.BioMeasureInputEntity, com.chad.library.adapter.base.BaseViewHolder> viewModelBindingAdapter = null;
        java.util.ArrayList<com.caesarlib.brvahbinding.CSBravhItemBinding> viewModelHeadBinding = null;
        java.lang.String viewModelStudentDataGenderText = null;
        java.lang.String viewModelStudentDataAgeText = null;
        int viewModelIsVisibilityHintViewVISIBLEViewGONE = 0;
        java.lang.String viewModelStudentDataClassName = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;

        // 0xf covers all four stored bits, so the value reads below are skipped only when the
        // snapshot is zero.
        if ((dirtyFlags & 0xfL) != 0) {



                // read viewModel != null ? viewModel.bindingAdapter : null
                com.caesarlib.brvahbinding.CSItemBindingAdapter<com.calnevio.visionscreening.bean.BioMeasureInputEntity, com.chad.library.adapter.base.BaseViewHolder> viewModelBindingAdapterReadViewModelBindingAdapter = null;
                // read viewModel.headBinding
                java.util.ArrayList<com.caesarlib.brvahbinding.CSBravhItemBinding> viewModelHeadBindingReadViewModelHeadBinding = null;
                // read viewModel != null ? viewModel.itemDecoration : null
                androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelItemDecorationReadViewModelItemDecoration = null;
                // read viewModel != null ? viewModel.isVisibilityHint : null
                androidx.databinding.ObservableBoolean viewModelIsVisibilityHintReadViewModelIsVisibilityHint = null;
                // read viewModel.isVisibilityHint.get()
                boolean viewModelIsVisibilityHintViewModelIsVisibilityHintGet = false;
                // read viewModel != null ? viewModel.studentData : null
                androidx.databinding.ObservableField<com.calnevio.visionscreening.database.entity.StudentData> viewModelStudentDataReadViewModelStudentData = null;
                // read viewModel.studentData.get()
                com.calnevio.visionscreening.database.entity.StudentData viewModelStudentDataGetReadViewModelStudentDataGet = null;
                // read viewModel.studentData.get().getAge()
                java.lang.Integer viewModelStudentDataGetAge = null;
                // read viewModel.studentData.get().getSex()
                int viewModelStudentDataGetSex = 0;
                // read viewModel.studentData.get().getClassName()
                java.lang.String viewModelStudentDataGetClassName = null;
                // read viewModel.studentData.get().getGradeName()
                java.lang.String viewModelStudentDataGetGradeName = null;
                // read viewModel.studentData.get().getStudentName()
                java.lang.String viewModelStudentDataGetStudentName = null;
                // read viewModel.studentData.get().getBirthday()
                java.lang.String viewModelStudentDataGetBirthday = null;

                // The adapter, header list and item decoration are read as plain values, not
                // observed, so they are re-read only when the model is replaced (0x4) or on a full
                // rebind (0x8).
                if ((dirtyFlags & 0xcL) != 0) {
                        // With no model all three stay null and are passed on as null to the
                        // adapter setter below.
                        if (viewModel != null) {
                            // read viewModel.bindingAdapter
                            viewModelBindingAdapterReadViewModelBindingAdapter = viewModel.bindingAdapter;
                            // read viewModel.getHeadBinding()
                            viewModelHeadBindingReadViewModelHeadBinding = viewModel.getHeadBinding();
                            // read viewModel.itemDecoration
                            viewModelItemDecorationReadViewModelItemDecoration = viewModel.itemDecoration;
                        }


                        // read viewModel.bindingAdapter
                        viewModelBindingAdapter = viewModelBindingAdapterReadViewModelBindingAdapter;
                        // read viewModel.getHeadBinding()
                        viewModelHeadBinding = viewModelHeadBindingReadViewModelHeadBinding;
                        // read viewModel.itemDecoration
                        viewModelItemDecoration = viewModelItemDecorationReadViewModelItemDecoration;
                }
                // Example: a change to isVisibilityHint alone gives dirtyFlags 0x1. Then 0x1 & 0xd
                // is nonzero while 0x1 & 0xc and 0x1 & 0xe are zero, so only this block and the
                // llHint update run.
                if ((dirtyFlags & 0xdL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.isVisibilityHint
                            viewModelIsVisibilityHintReadViewModelIsVisibilityHint = viewModel.isVisibilityHint;
                        }
                        // Hooks local field 0 to the current observable so its set() calls reach
                        // onFieldChange. Passing null when there is no model unhooks the previous
                        // observable.
                        updateRegistration(0, viewModelIsVisibilityHintReadViewModelIsVisibilityHint);


                        // A missing observable leaves the flag false, so llHint becomes GONE.
                        if (viewModelIsVisibilityHintReadViewModelIsVisibilityHint != null) {
                            // read viewModel.isVisibilityHint.get()
                            viewModelIsVisibilityHintViewModelIsVisibilityHintGet = viewModelIsVisibilityHintReadViewModelIsVisibilityHint.get();
                        }
                    // Records in the local copy which branch was taken (0x80 for visible, 0x40 for
                    // gone), as listed in the flag mapping at the end of the class.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsVisibilityHintViewModelIsVisibilityHintGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read viewModel.isVisibilityHint.get() ? View.VISIBLE : View.GONE
                        viewModelIsVisibilityHintViewVISIBLEViewGONE = ((viewModelIsVisibilityHintViewModelIsVisibilityHintGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xeL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.studentData
                            viewModelStudentDataReadViewModelStudentData = viewModel.studentData;
                        }
                        // Hooks local field 1 to studentData, so storing a new student calls
                        // onChangeViewModelStudentData.
                        updateRegistration(1, viewModelStudentDataReadViewModelStudentData);


                        if (viewModelStudentDataReadViewModelStudentData != null) {
                            // read viewModel.studentData.get()
                            viewModelStudentDataGetReadViewModelStudentDataGet = viewModelStudentDataReadViewModelStudentData.get();
                        }


                        viewModelStudentDataGet = viewModelStudentDataGetReadViewModelStudentDataGet;

                        // With no student, each read keeps its default: null strings, a null age
                        // and sex 0. The null age then unboxes to 0 and sex 0 selects the female
                        // string. So tvAgeV shows "0", tvGenderV shows the female text and the
                        // other four text views receive null.
                        if ((viewModelStudentDataGet) != (null)) {



                                // read viewModel.studentData.get().getAge()
                                viewModelStudentDataGetAge = viewModelStudentDataGet.getAge();
                                // read viewModel.studentData.get().getSex()
                                viewModelStudentDataGetSex = viewModelStudentDataGet.getSex();
                                // read viewModel.studentData.get().getClassName()
                                viewModelStudentDataGetClassName = viewModelStudentDataGet.getClassName();
                                // read viewModel.studentData.get().getGradeName()
                                viewModelStudentDataGetGradeName = viewModelStudentDataGet.getGradeName();
                                // read viewModel.studentData.get().getStudentName()
                                viewModelStudentDataGetStudentName = viewModelStudentDataGet.getStudentName();
                                // read viewModel.studentData.get().getBirthday()
                                viewModelStudentDataGetBirthday = viewModelStudentDataGet.getBirthday();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.studentData.get().getAge())
                        viewModelStudentDataAge = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStudentDataGetAge);


                        viewModelStudentDataClassName = viewModelStudentDataGetClassName;
                        viewModelStudentDataGradeName = viewModelStudentDataGetGradeName;
                        viewModelStudentDataStudentName = viewModelStudentDataGetStudentName;
                        viewModelStudentDataBirthday = viewModelStudentDataGetBirthday;


                        // read viewModel.studentData.get().getSex() == 0
                        viewModelStudentDataSex = (viewModelStudentDataGetSex) == (0);
                    // Sets 0x20 for the female branch and 0x10 for the male one in the local
                    // flags, matching the flag mapping.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelStudentDataSex) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read (viewModel.studentData.get().getSex() == 0) ? female : male
                        viewModelStudentDataGenderText = ((viewModelStudentDataSex) ? (tvGenderV.getResources().getString(R.string.female)) : (tvGenderV.getResources().getString(R.string.male)));

                        // read String.valueOf(viewModel.studentData.get().getAge())
                        viewModelStudentDataAgeText = java.lang.String.valueOf(viewModelStudentDataAge);
                }
        }
        // Listeners are attached only on a full rebind. They need no refresh when the model
        // changes, because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnCommit.setOnClickListener(mCallback23);
            this.tvStart2.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The value is View.VISIBLE or View.GONE, as computed in the 0xd block above.
            this.llHint.setVisibility(viewModelIsVisibilityHintViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Passes the model's adapter, header bindings and item decoration to rvBioMeasure,
            // with every other option null.
            com.caesarlib.brvahbinding.CSBrvahBindingAdapter.setCSBravhAdapter(this.rvBioMeasure, viewModelBindingAdapter, (com.caesarlib.brvahbinding.CSBrvahLayoutManager.LayoutManagerFactory)null, (com.chad.library.adapter.base.BaseQuickAdapter.SpanSizeLookup)null, (com.chad.library.adapter.base.util.MultiTypeDelegate)null, viewModelHeadBinding, (java.util.ArrayList<com.caesarlib.brvahbinding.CSBravhItemBinding>)null, (com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener)null, viewModelItemDecoration, (com.chad.library.adapter.base.animation.BaseAnimation)null, (com.chad.library.adapter.base.loadmore.LoadMoreView)null, (com.chad.library.adapter.base.BaseQuickAdapter.UpFetchListener)null, (androidx.databinding.ObservableInt)null, (com.chad.library.adapter.base.listener.OnItemSwipeListener)null, (com.chad.library.adapter.base.listener.OnItemDragListener)null, (androidx.databinding.ObservableInt)null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // All six texts come from the single StudentData read in the 0xe block, so they always
            // show the same student. For example, an age of 12 arrives here as "12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgeV, viewModelStudentDataAgeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthdayV, viewModelStudentDataBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClazzV, viewModelStudentDataClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGenderV, viewModelStudentDataGenderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGradeV, viewModelStudentDataGradeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameV, viewModelStudentDataStudentName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 from tvStart2 and
        // 2 from btnCommit.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.calnevio.visionscreening.module.axial.BioViewModel viewModel = mViewModel;



                // Reads mViewModel once per click. With no model bound, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.getZeissData();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.calnevio.visionscreening.module.axial.BioViewModel viewModel = mViewModel;



                // Uses the same null guard as case 1, so a btnCommit click before setViewModel
                // does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.commit();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisibilityHint
        flag 1 (0x2L): viewModel.studentData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.studentData.get().sex == 0 ? female : male
        flag 5 (0x20L): viewModel.studentData.get().sex == 0 ? female : male
        flag 6 (0x40L): viewModel.isVisibilityHint.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isVisibilityHint.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
