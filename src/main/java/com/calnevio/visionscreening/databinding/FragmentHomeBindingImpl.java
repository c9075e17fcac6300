/*
 * Binds the home screen layout to a HomeViewModel and keeps its views in step with the model's
 * observable fields. The constructor locates every view, creates two click callbacks and schedules
 * a full bind. Each observable the model exposes is registered under a local field id from 0 to 5.
 * A change in one of them sets its bit in mDirtyFlags through onFieldChange, and a later
 * executeBindings pass snapshots the bits and re-reads only the affected fields before pushing
 * visibility, text and progress into the views. Clicks on the guide row and the get-task view come
 * back through _internalCallbackOnClick to the model, and every access to mDirtyFlags is guarded
 * by synchronizing on this.
 */
package com.calnevio.visionscreening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevio.visionscreening.R;

/**
 * Implementing the callback Listener lets the two OnClickListener instances built in the
 * constructor report clicks back here with a source id of 1 or 2, handled in
 * _internalCallbackOnClick.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.calnevio.visionscreening.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and stored in slots 11 to 38 of the
        // bindings array. Slots 0 to 10 hold the root and the views that carry expressions or
        // listeners, which mapBindings finds by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 11);
        sViewsWithIds.put(R.id.tvGuide, 12);
        sViewsWithIds.put(R.id.tvVersionV, 13);
        sViewsWithIds.put(R.id.ivGuide, 14);
        sViewsWithIds.put(R.id.rlConnect, 15);
        sViewsWithIds.put(R.id.tvConnect, 16);
        sViewsWithIds.put(R.id.ivConnect, 17);
        sViewsWithIds.put(R.id.rlTask, 18);
        sViewsWithIds.put(R.id.tvCurTask, 19);
        sViewsWithIds.put(R.id.llIsDoVision, 20);
        sViewsWithIds.put(R.id.tvModeHead, 21);
        sViewsWithIds.put(R.id.tvModeTxt, 22);
        sViewsWithIds.put(R.id.tvModeHint, 23);
        sViewsWithIds.put(R.id.rlVision, 24);
        sViewsWithIds.put(R.id.tvVision, 25);
        sViewsWithIds.put(R.id.rlDiopter, 26);
        sViewsWithIds.put(R.id.tvDiopter, 27);
        sViewsWithIds.put(R.id.llDiopterTest, 28);
        sViewsWithIds.put(R.id.tvDiopterTest, 29);
        sViewsWithIds.put(R.id.ivDiopterTest, 30);
        sViewsWithIds.put(R.id.rlAxial, 31);
        sViewsWithIds.put(R.id.tvAxial, 32);
        sViewsWithIds.put(R.id.llAxialTest, 33);
        sViewsWithIds.put(R.id.tvAxialTest, 34);
        sViewsWithIds.put(R.id.ivAxialTest, 35);
        sViewsWithIds.put(R.id.rlPhysique, 36);
        sViewsWithIds.put(R.id.tvPhysique, 37);
        // The title at slot 38 is the highest index, which is why the constructor asks mapBindings
        // for an array of 39 entries (0 to 38).
        sViewsWithIds.put(R.id.title, 38);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Created with source id 1, so a click reaches toGuideActivity. It is attached to rlGuide, and
     * mCallback14 (id 2) goes to tvGetTask, only during a full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 39-slot array. The private
        // constructor then casts each slot to its view type, so a slot number changed here must
        // match both sViewsWithIds and the layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields this binding tracks, ids 0 to 5, matching
        // the cases in onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.xx.roundprogressbar.RoundProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.calnevio.visionscreening.common.widget.TitleBar) bindings[38]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views, leaving the tag free for other use.
        this.ivNoTask.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.rlGuide.setTag(null);
        this.tvGetTask.setTag(null);
        this.tvProgressName.setTag(null);
        this.tvProgressV.setTag(null);
        this.tvTaskHint.setTag(null);
        this.tvTaskNo.setTag(null);
        this.tvUpload.setTag(null);
        this.tvUploadNo.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback13 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 2);
        // This must run after both callbacks exist, because the first bind it schedules (flag
        // 0x80) is the one that attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, a full invalidation. Every field mask in executeBindings (0xc1,
                // 0xc2, 0xc4, 0xc8, 0xd0, 0xe0, 0xe2) includes it, so one pass re-reads all fields
                // and also attaches the click listeners. Plain assignment replaces any pending
                // bits, which is enough because 0x80 already covers them all.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due. There are no child bindings to check, so
            // the answer depends on mDirtyFlags alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 6 is the view model, as the next line notes. Any other id leaves the binding
        // untouched and returns false so the caller knows it was not accepted.
        boolean variableSet = true;
        // 6: viewModel
        if (6 == variableId) {
            // The cast throws ClassCastException if the object is not a HomeViewModel; null is
            // accepted.
            setViewModel((com.calnevio.visionscreening.module.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calnevio.visionscreening.module.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is flag 6. Every field mask includes it, so swapping the model makes the next
            // pass re-read and re-register all six observables from the new instance.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        // Schedules executeBindings rather than running it now, so several changes close together
        // are applied in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration. Each handler returns true only when
        // it has set a dirty bit, and a true result makes the base class request a rebind; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentProgress((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeViewModelIsHaveUnUpdate((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTaskName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowProgressBar((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentProgressFormat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsGetTask((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the all-properties id an observable uses to report that its own value changed.
     * Any other property id is ignored and returns false, so it causes no rebind. The same rule
     * holds for the five handlers below, each owning one bit from 0x1 to 0x20.
     */
    private boolean onChangeViewModelCurrentProgress(androidx.databinding.ObservableFloat ViewModelCurrentProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHaveUnUpdate(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsHaveUnUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskName(androidx.databinding.ObservableField<java.lang.String> ViewModelTaskName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowProgressBar(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentProgressFormat(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentProgressFormat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGetTask(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsGetTask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags inside the lock means a change that arrives while the
        // views are being updated sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentProgressFormatGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIsHaveUnUpdate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTaskName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowProgressBar = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentProgressFormat = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsGetTask = null;
        int viewModelIsShow = 0;
        androidx.databinding.ObservableFloat viewModelCurrentProgress = null;
        int ivNoTaskVISIBLE = 0;
        java.lang.String viewModelIsHaveUnUpdateGetTvUploadNoAndroidStringCurUploadNoViewModelIsHaveUnUpdateGet = null;
        java.lang.Integer viewModelIsHaveUnUpdateGet = null;
        java.lang.String viewModelTaskNameGet = null;
        float viewModelCurrentProgressGet = 0f;
        int viewModelIsGetTaskViewVISIBLEViewGONE = 0;
        int viewModelIsGetTaskViewGONEViewVISIBLE = 0;
        boolean viewModelIsGetTaskGet = false;
        int viewModelIsGetTaskViewModelIsHaveUnUpdateGetInt0ViewVISIBLEViewGONE = 0;
        com.calnevio.visionscreening.module.home.HomeViewModel viewModel = mViewModel;
        boolean viewModelIsHaveUnUpdateGetInt0 = false;
        boolean viewModelIsGetTaskViewModelIsHaveUnUpdateGetInt0 = false;
        boolean viewModelIsShowProgressBarGet = false;

        // 0xff covers flags 0 to 7, the only bits ever stored in mDirtyFlags. Bits from 0x100
        // upward are added only to this local copy.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask joins a field's own bit with 0x40 (new model) and 0x80 (full bind). For
            // example, 0xc1 = 0x1 | 0x40 | 0x80, so currentProgress is re-read when it changed,
            // the model was replaced, or everything was invalidated.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentProgress
                        viewModelCurrentProgress = viewModel.currentProgress;
                    }
                    // Re-registering slot 0 on every pass makes later changes to this object reach
                    // onFieldChange(0). When the model is null, the variable stays null and the
                    // slot is left watching nothing.
                    updateRegistration(0, viewModelCurrentProgress);


                    if (viewModelCurrentProgress != null) {
                        // read viewModel.currentProgress.get()
                        viewModelCurrentProgressGet = viewModelCurrentProgress.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHaveUnUpdate
                        viewModelIsHaveUnUpdate = viewModel.isHaveUnUpdate;
                    }
                    updateRegistration(1, viewModelIsHaveUnUpdate);


                    // When the model or its isHaveUnUpdate field is null,
                    // viewModelIsHaveUnUpdateGet stays null, and that null is still passed as the
                    // format argument to cur_upload_no.
                    if (viewModelIsHaveUnUpdate != null) {
                        // read viewModel.isHaveUnUpdate.get()
                        viewModelIsHaveUnUpdateGet = viewModelIsHaveUnUpdate.get();
                    }


                    // read @string/cur_upload_no(viewModel.isHaveUnUpdate.get())
                    viewModelIsHaveUnUpdateGetTvUploadNoAndroidStringCurUploadNoViewModelIsHaveUnUpdateGet = tvUploadNo.getResources().getString(R.string.cur_upload_no, viewModelIsHaveUnUpdateGet);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskName
                        viewModelTaskName = viewModel.taskName;
                    }
                    updateRegistration(2, viewModelTaskName);


                    if (viewModelTaskName != null) {
                        // read viewModel.taskName.get()
                        viewModelTaskNameGet = viewModelTaskName.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowProgressBar
                        viewModelIsShowProgressBar = viewModel.isShowProgressBar;
                    }
                    updateRegistration(3, viewModelIsShowProgressBar);


                    // read viewModel.isShowProgressBar.get()
                    viewModelIsShowProgressBarGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowProgressBar != null ? viewModelIsShowProgressBar.get() : null);
                // These bits go only into the local dirtyFlags to record which branch was taken;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelIsShowProgressBarGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.isShowProgressBar.get() ? View.VISIBLE : View.GONE
                    viewModelIsShow = ((viewModelIsShowProgressBarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isShowProgressBar.get() ? View.GONE : View.VISIBLE
                    ivNoTaskVISIBLE = ((viewModelIsShowProgressBarGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentProgressFormat
                        viewModelCurrentProgressFormat = viewModel.currentProgressFormat;
                    }
                    updateRegistration(4, viewModelCurrentProgressFormat);


                    if (viewModelCurrentProgressFormat != null) {
                        // read viewModel.currentProgressFormat.get()
                        viewModelCurrentProgressFormatGet = viewModelCurrentProgressFormat.get();
                    }
            }
            // 0xe2 includes the isHaveUnUpdate bit 0x2 as well as isGetTask's 0x20, because the
            // upload views' visibility depends on both values.
            if ((dirtyFlags & 0xe2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGetTask
                        viewModelIsGetTask = viewModel.isGetTask;
                    }
                    updateRegistration(5, viewModelIsGetTask);


                    // read viewModel.isGetTask.get()
                    viewModelIsGetTaskGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsGetTask != null ? viewModelIsGetTask.get() : null);
                if((dirtyFlags & 0xe2L) != 0) {
                    if(viewModelIsGetTaskGet) {
                            // 0x2000 marks isGetTask as true, and it is the condition that makes
                            // the block after this one read isHaveUnUpdate for the
                            // upload-visibility test.
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // 0xe0 leaves out 0x2, so the get-task and task-number visibilities are recomputed
                // only when isGetTask, the model, or everything changed, not on an upload-count
                // change alone.
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelIsGetTaskGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                if((dirtyFlags & 0xe0L) != 0) {
                        // read viewModel.isGetTask.get() ? View.VISIBLE : View.GONE
                        viewModelIsGetTaskViewVISIBLEViewGONE = ((viewModelIsGetTaskGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.isGetTask.get() ? View.GONE : View.VISIBLE
                        viewModelIsGetTaskViewGONEViewVISIBLE = ((viewModelIsGetTaskGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
        }
        // isHaveUnUpdate is read for the visibility test only when isGetTask is true, because the
        // ternary below ignores it otherwise. Slot 1 may be registered a second time here with the
        // same object.
        if((dirtyFlags & 0x2000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isHaveUnUpdate
                    viewModelIsHaveUnUpdate = viewModel.isHaveUnUpdate;
                }
                updateRegistration(1, viewModelIsHaveUnUpdate);


                if (viewModelIsHaveUnUpdate != null) {
                    // read viewModel.isHaveUnUpdate.get()
                    viewModelIsHaveUnUpdateGet = viewModelIsHaveUnUpdate.get();
                }


                // read viewModel.isHaveUnUpdate.get() != 0
                viewModelIsHaveUnUpdateGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHaveUnUpdateGet) != 0;
        }

        if ((dirtyFlags & 0xe2L) != 0) {

                // read viewModel.isGetTask.get() ? viewModel.isHaveUnUpdate.get() != 0 : false
                viewModelIsGetTaskViewModelIsHaveUnUpdateGetInt0 = ((viewModelIsGetTaskGet) ? (viewModelIsHaveUnUpdateGetInt0) : (false));
            if((dirtyFlags & 0xe2L) != 0) {
                if(viewModelIsGetTaskViewModelIsHaveUnUpdateGetInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (viewModel.isGetTask.get() ? viewModel.isHaveUnUpdate.get() != 0 : false) ? View.VISIBLE : View.GONE
                viewModelIsGetTaskViewModelIsHaveUnUpdateGetInt0ViewVISIBLEViewGONE = ((viewModelIsGetTaskViewModelIsHaveUnUpdateGetInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

            // Each view update below uses the same mask as the value it shows, so a view is
            // written only in passes where that value was recomputed.
            this.ivNoTask.setVisibility(ivNoTaskVISIBLE);
            this.progressBar.setVisibility(viewModelIsShow);
            this.tvProgressName.setVisibility(viewModelIsShow);
            this.tvProgressV.setVisibility(viewModelIsShow);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The raw float progress is handed to the static setImageSrc adapter. When there is no
            // model or field, 0f is passed.
            com.calnevio.visionscreening.common.adapter.rv.RecyclerViewAdapter.setImageSrc(this.progressBar, viewModelCurrentProgressGet);
        }
        // Listeners are attached only on a full bind because the two callbacks last as long as the
        // binding. They read mViewModel at click time, so swapping the model needs no re-attach.
        if ((dirtyFlags & 0x80L) != 0) {

            this.rlGuide.setOnClickListener(mCallback13);
            this.tvGetTask.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // tvGetTask and tvTaskHint always take the opposite visibility to tvTaskNo: the
            // get-task prompt shows until a task is held, then the task number shows instead.
            this.tvGetTask.setVisibility(viewModelIsGetTaskViewGONEViewVISIBLE);
            this.tvTaskHint.setVisibility(viewModelIsGetTaskViewGONEViewVISIBLE);
            this.tvTaskNo.setVisibility(viewModelIsGetTaskViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgressV, viewModelCurrentProgressFormatGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskNo, viewModelTaskNameGet);
        }
        if ((dirtyFlags & 0xe2L) != 0) {

            // Both upload views share one computed value, so they always appear or disappear
            // together.
            this.tvUpload.setVisibility(viewModelIsGetTaskViewModelIsHaveUnUpdateGetInt0ViewVISIBLEViewGONE);
            this.tvUploadNo.setVisibility(viewModelIsGetTaskViewModelIsHaveUnUpdateGetInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The text is refreshed whenever the count or the model changes, even while the views
            // are GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUploadNo, viewModelIsHaveUnUpdateGetTvUploadNoAndroidStringCurUploadNoViewModelIsHaveUnUpdateGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 and 2 are the ones given to mCallback13 and mCallback14 in the constructor.
        // Any other id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.calnevio.visionscreening.module.home.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toGuideActivity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.calnevio.visionscreening.module.home.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // If no model is set, the click is silently dropped; the same holds for case
                    // 1.
                    viewModel.getTask();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentProgress
        flag 1 (0x2L): viewModel.isHaveUnUpdate
        flag 2 (0x4L): viewModel.taskName
        flag 3 (0x8L): viewModel.isShowProgressBar
        flag 4 (0x10L): viewModel.currentProgressFormat
        flag 5 (0x20L): viewModel.isGetTask
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isShowProgressBar.get() is false
        flag 9 (0x200L): viewModel.isShowProgressBar.get() is true
        flag 10 (0x400L): upload views hidden
        flag 11 (0x800L): upload views shown
        flag 12 (0x1000L): viewModel.isGetTask.get() is false
        flag 13 (0x2000L): viewModel.isGetTask.get() is true
        flag 14 (0x4000L): viewModel.isGetTask.get() is false
        flag 15 (0x8000L): viewModel.isGetTask.get() is true
        flag 16 (0x10000L): viewModel.isGetTask.get() is false
        flag 17 (0x20000L): viewModel.isGetTask.get() is true
        flag 18 (0x40000L): viewModel.isShowProgressBar.get() is false
        flag 19 (0x80000L): viewModel.isShowProgressBar.get() is true
    flag mapping end*/
}
