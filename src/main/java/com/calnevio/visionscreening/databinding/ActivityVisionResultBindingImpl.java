/*
 * Binds the vision result screen to a VisionResultViewModel. Four edit fields show the naked and
 * corrected vision of each eye and write user edits back into viewModel.visionData, while the
 * included user-message layout shows viewModel.studentData. Five clicks go to the view model.
 * Setters and observed field changes set bits in mDirtyFlags and request a rebind; executeBindings
 * then takes and clears those bits under the lock and refreshes only the matching views. Bit 0x1
 * means visionData changed, 0x2 studentData, 0x4 a new view model, and 0x8 a full refresh that
 * also attaches the listeners.
 */
package com.calnevio.visionscreening.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.bean.VisionData;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.database.entity.StudentData;
import com.calnevio.visionscreening.generated.callback.OnClickListener;
import com.calnevio.visionscreening.module.vision.VisionResultViewModel;

public class ActivityVisionResultBindingImpl extends ActivityVisionResultBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots match the count given to mapBindings. Slot 0, the root, holds the
        // include_user_msg layout, whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"include_user_msg"},
            new int[] {6},
            new int[] {R.layout.include_user_msg});
        // Views that only need to be exposed as fields go to slots 7 to 14; none of them is
        // touched in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.anchor2, 8);
        sViewsWithIds.put(R.id.rlLeft, 9);
        sViewsWithIds.put(R.id.ivLeft, 10);
        sViewsWithIds.put(R.id.rlRight, 11);
        sViewsWithIds.put(R.id.ivRight, 12);
        sViewsWithIds.put(R.id.tvNaked, 13);
        sViewsWithIds.put(R.id.tvGlass, 14);
    }
    // views
    private final IncludeUserMsgBinding mboundView0;
    // variables
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Each callback wraps this binding with its own source id from 1 to 5. A click calls
     * _internalCallbackOnClick, whose switch turns the id into a view model action.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    // listeners
    private InverseBindingListener tvLeftGlassTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.visionData.correctVisionLeft
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvLeftGlass);
            // localize variables for thread safety
            VisionResultViewModel viewModel = mViewModel;

            // Every link of viewModel.visionData.get() is null-checked, so an edit made before a
            // view model or VisionData exists is dropped rather than throwing.
            if (viewModel != null) {
                ObservableField<VisionData> viewModelVisionData = viewModel.visionData;
                if (viewModelVisionData != null) {
                    VisionData viewModelVisionDataGet = viewModelVisionData.get();
                    if (viewModelVisionDataGet != null) {
                        // The text goes straight into the VisionData field and set is never called
                        // on the ObservableField, so no change is raised and no dirty bit is set
                        // by the edit.
                        viewModelVisionDataGet.correctVisionLeft = callbackArg_0;
                    }
                }
            }
        }
    };
    private InverseBindingListener tvLeftNakedTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.visionData.nakedVisionLeft
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvLeftNaked);
            // localize variables for thread safety
            VisionResultViewModel viewModel = mViewModel;

            if (viewModel != null) {
                ObservableField<VisionData> viewModelVisionData = viewModel.visionData;
                if (viewModelVisionData != null) {
                    VisionData viewModelVisionDataGet = viewModelVisionData.get();
                    if (viewModelVisionDataGet != null) {
                        // Same write-back as the corrected-left listener, here feeding
                        // nakedVisionLeft from tvLeftNaked.
                        viewModelVisionDataGet.nakedVisionLeft = callbackArg_0;
                    }
                }
            }
        }
    };
    private InverseBindingListener tvRightGlassTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.visionData.correctVisionRight
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvRightGlass);
            // localize variables for thread safety
            VisionResultViewModel viewModel = mViewModel;

            if (viewModel != null) {
                ObservableField<VisionData> viewModelVisionData = viewModel.visionData;
                if (viewModelVisionData != null) {
                    VisionData viewModelVisionDataGet = viewModelVisionData.get();
                    if (viewModelVisionDataGet != null) {
                        // Same write-back pattern, feeding correctVisionRight from tvRightGlass.
                        viewModelVisionDataGet.correctVisionRight = callbackArg_0;
                    }
                }
            }
        }
    };
    private InverseBindingListener tvRightNakedTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.visionData.nakedVisionRight
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvRightNaked);
            // localize variables for thread safety
            VisionResultViewModel viewModel = mViewModel;

            if (viewModel != null) {
                ObservableField<VisionData> viewModelVisionData = viewModel.visionData;
                if (viewModelVisionData != null) {
                    VisionData viewModelVisionDataGet = viewModelVisionData.get();
                    if (viewModelVisionDataGet != null) {
                        // Same write-back pattern, feeding nakedVisionRight from tvRightNaked.
                        viewModelVisionDataGet.nakedVisionRight = callbackArg_0;
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityVisionResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 15-entry array by tag and id, which the
        // private constructor casts to the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityVisionResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: local slot 0 is viewModel.visionData and slot 1
        // is viewModel.studentData, matching the cases in onFieldChange. The array indexes follow
        // the slot numbers, e.g. 1 is tvLeftNaked and 5 is btnSubmit.
        super(bindingComponent, root, 2
            , (View) bindings[8]
            , (Button) bindings[5]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[11]
            , (TitleBar) bindings[7]
            , (TextView) bindings[14]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (TextView) bindings[13]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views.
        this.btnSubmit.setTag(null);
        this.container.setTag(null);
        // Registers the included binding as a child, so its pending work is run through this
        // binding by executeBindingsOn.
        this.mboundView0 = (IncludeUserMsgBinding) bindings[6];
        setContainedBinding(this.mboundView0);
        this.tvLeftGlass.setTag(null);
        this.tvLeftNaked.setTag(null);
        this.tvRightGlass.setTag(null);
        this.tvRightNaked.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Runs last, after every callback field is assigned, so the first binding pass installs
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x8. That one bit lies inside the masks 0xf, 0xd and
                // 0xe, so the next pass rereads both observed fields as well as attaching
                // listeners.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so its views are refreshed in the same pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the view model's returns false, telling the caller the variable is not
        // part of this layout.
        boolean variableSet = true;
        // 6 is the generated id of the viewModel variable
        if (6 == variableId) {
            setViewModel((VisionResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VisionResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model makes the next pass re-register
            // and reread visionData and studentData.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that its viewModel property changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for visionData, 1 for
        // studentData. A true result tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisionData((ObservableField<VisionData>) object, fieldId);
            case 1 :
                return onChangeViewModelStudentData((ObservableField<StudentData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisionData(ObservableField<VisionData> ViewModelVisionData, int fieldId) {
        // fieldId 0 is the all-properties id raised when the ObservableField's value is replaced.
        // Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStudentData(ObservableField<StudentData> ViewModelStudentData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelVisionDataCorrectVisionLeft = null;
        VisionResultViewModel viewModel = mViewModel;
        String viewModelVisionDataNakedVisionRight = null;
        ObservableField<VisionData> viewModelVisionData = null;
        String viewModelVisionDataNakedVisionLeft = null;
        StudentData viewModelStudentDataGet = null;
        ObservableField<StudentData> viewModelStudentData = null;
        VisionData viewModelVisionDataGet = null;
        String viewModelVisionDataCorrectVisionRight = null;

        // Example: after setViewModel only 0x4 is set. 0x4 & 0xd and 0x4 & 0xe are both non-zero,
        // so both reads below run, but 0x4 & 0x8 is zero and the listeners are left alone.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.visionData
                            viewModelVisionData = viewModel.visionData;
                        }
                        // Points observer slot 0 at the current visionData field, dropping the
                        // registration on a field from an earlier view model. A null here only
                        // unregisters.
                        updateRegistration(0, viewModelVisionData);

                        if (viewModelVisionData != null) {
                            // read viewModel.visionData.get()
                            viewModelVisionDataGet = viewModelVisionData.get();
                        }


                        // With no VisionData the four strings stay null, so the edit fields are
                        // set to null text below.
                        if (viewModelVisionDataGet != null) {
                            // read viewModel.visionData.correctVisionLeft
                            viewModelVisionDataCorrectVisionLeft = viewModelVisionDataGet.correctVisionLeft;
                            // read viewModel.visionData.nakedVisionRight
                            viewModelVisionDataNakedVisionRight = viewModelVisionDataGet.nakedVisionRight;
                            // read viewModel.visionData.nakedVisionLeft
                            viewModelVisionDataNakedVisionLeft = viewModelVisionDataGet.nakedVisionLeft;
                            // read viewModel.visionData.correctVisionRight
                            viewModelVisionDataCorrectVisionRight = viewModelVisionDataGet.correctVisionRight;
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.studentData
                            viewModelStudentData = viewModel.studentData;
                        }
                        // Same re-registration for slot 1 with the studentData field.
                        updateRegistration(1, viewModelStudentData);

                        if (viewModelStudentData != null) {
                            // read viewModel.studentData.get()
                            viewModelStudentDataGet = viewModelStudentData.get();
                        }
                }
        }
        // Listeners are attached only when 0x8 is set, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback5);
            this.tvLeftGlass.setOnClickListener(mCallback2);
            // Only the inverse listener is passed, so each text change calls
            // tvLeftGlassTextAttrChanged to write the text back.
            TextViewBindingAdapter.setTextWatcher(this.tvLeftGlass, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvLeftGlassTextAttrChanged);
            this.tvLeftNaked.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.tvLeftNaked, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvLeftNakedTextAttrChanged);
            this.tvRightGlass.setOnClickListener(mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.tvRightGlass, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvRightGlassTextAttrChanged);
            this.tvRightNaked.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.tvRightNaked, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvRightNakedTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null view model or student leaves this null, and null is passed on to the included
            // binding.
            this.mboundView0.setStudentData(viewModelStudentDataGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Under the mask 0xd, a changed VisionData, a new view model or a full refresh pushes
            // all four strings into the fields.
            TextViewBindingAdapter.setText(this.tvLeftGlass, viewModelVisionDataCorrectVisionLeft);
            TextViewBindingAdapter.setText(this.tvLeftNaked, viewModelVisionDataNakedVisionLeft);
            TextViewBindingAdapter.setText(this.tvRightGlass, viewModelVisionDataCorrectVisionRight);
            TextViewBindingAdapter.setText(this.tvRightNaked, viewModelVisionDataNakedVisionRight);
        }
        // Runs the included binding's pending work in this same pass, after its studentData has
        // been set above.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids map to actions: 1 and 3 (left and right naked fields) call toSelectVision1
        // with 1 and 2, 2 and 4 (left and right corrected fields) call it with 3 and 4, and 5
        // calls submit. Unknown ids do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                VisionResultViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.toSelectVision1(3);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                VisionResultViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.toSelectVision1(4);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                VisionResultViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.toSelectVision1(2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                VisionResultViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                VisionResultViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.toSelectVision1(1);
                }
                break;
            }
            default: {
            }
        }
    }
}
