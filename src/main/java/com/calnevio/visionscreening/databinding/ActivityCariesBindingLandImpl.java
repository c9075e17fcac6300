/*
 * Binds a caries screening layout to a CariesViewModel. The constructor sorts the inflated views
 * into numbered slots, passes them to the superclass and requests a first full bind. A long of
 * dirty bits records what changed: 0x1 when the observed studentData field fires, 0x2 when a new
 * view model is set, and 0x4 for a full invalidate. executeBindings takes a copy of those bits and
 * clears them under the object lock, then writes the student's name, age and gender text. On a
 * full invalidate it also attaches the commit button's click listener, and
 * _internalCallbackOnClick calls submit on whatever view model is current.
 */
package com.calnevio.visionscreening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevio.visionscreening.R;

public class ActivityCariesBindingLandImpl extends ActivityCariesBinding implements com.calnevio.visionscreening.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each view id its slot in the 31-entry bindings array. Slots 0 to 4 are not listed
        // here: they hold the root, the three user value texts and the commit button, and the
        // constructor clears their tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.ll_caries_normal_icon, 6);
        sViewsWithIds.put(R.id.iv_caries_normal_icon, 7);
        sViewsWithIds.put(R.id.tv_caries_normal_hint, 8);
        sViewsWithIds.put(R.id.tv_caries_teeth_milk, 9);
        sViewsWithIds.put(R.id.tv_caries_teeth_permanent, 10);
        sViewsWithIds.put(R.id.tv_caries_teeth_milk2, 11);
        sViewsWithIds.put(R.id.tv_caries_teeth_permanent2, 12);
        sViewsWithIds.put(R.id.view_vertical, 13);
        sViewsWithIds.put(R.id.view_horizontal, 14);
        sViewsWithIds.put(R.id.rv_caries_left_up_digit_11_18, 15);
        sViewsWithIds.put(R.id.rv_caries_baby_11_18, 16);
        sViewsWithIds.put(R.id.rv_caries_permanent_11_18, 17);
        sViewsWithIds.put(R.id.rv_caries_right_up_digit_21_28, 18);
        sViewsWithIds.put(R.id.rv_caries_baby_21_28, 19);
        sViewsWithIds.put(R.id.rv_caries_permanent_21_28, 20);
        sViewsWithIds.put(R.id.rv_caries_left_down_digit_41_48, 21);
        sViewsWithIds.put(R.id.rv_caries_baby_41_48, 22);
        sViewsWithIds.put(R.id.rv_caries_permanent_41_48, 23);
        sViewsWithIds.put(R.id.rv_caries_right_down_digit_31_38, 24);
        sViewsWithIds.put(R.id.rv_caries_baby_31_38, 25);
        sViewsWithIds.put(R.id.rv_caries_permanent_31_38, 26);
        sViewsWithIds.put(R.id.iv_user_iocn, 27);
        sViewsWithIds.put(R.id.tv_user_name, 28);
        sViewsWithIds.put(R.id.tv_user_gender, 29);
        sViewsWithIds.put(R.id.tv_user_age, 30);
    }
    /**
     * Root layout from slot 0, held so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * One click listener, built once in the constructor and attached to btnCommit by
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    /**
     * 31 slots cover indices 0 to 30, the highest slot in sViewsWithIds being 30.
     */
    public ActivityCariesBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityCariesBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives the base class one observable slot, used for
        // viewModel.studentData as local id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.calnevio.visionscreening.common.widget.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[8]
            // 横屏布局中没有此视图
            , null
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            );
        // These views carried tags so mapBindings could find them; the tags are reset to null once
        // the mapping is done.
        this.btnCommit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserAgeValue.setTag(null);
        this.tvUserGenderValue.setTag(null);
        this.tvUserNameValue.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view.
        setRootTag(root);
        // Built before invalidateAll so that the first executeBindings pass attaches a non-null
        // listener.
        mCallback12 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; 0x4 alone is enough, since executeBindings tests 0x7
                // for the texts and 0x4 for the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted and routed to setViewModel; any other id leaves state
        // untouched and returns false.
        if (6 == variableId) {
            setViewModel((com.calnevio.visionscreening.module.physique.caries.CariesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calnevio.visionscreening.module.physique.caries.CariesViewModel ViewModel) {
        // A null here is allowed; executeBindings then shows the default values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with flags at 0, this makes them 0x2, so the next pass rewrites the texts
            // but not the click listener, because 0x2 & 0x4 is 0.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of id 6 on this binding that the view model changed, then asks for a
        // rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the studentData registration made in executeBindings; changes to any other
        // local id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStudentData((androidx.databinding.ObservableField<com.calnevio.visionscreening.database.entity.StudentData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStudentData(androidx.databinding.ObservableField<com.calnevio.visionscreening.database.entity.StudentData> ViewModelStudentData, int fieldId) {
        // A whole-value change of the ObservableField arrives with field id 0 and marks bit 0x1.
        // Other ids return false and leave the flags alone.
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the view model, its field or the student is null: name null,
        // age null and sex 0.
        java.lang.Integer viewModelStudentDataAge = null;
        com.calnevio.visionscreening.module.physique.caries.CariesViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.calnevio.visionscreening.database.entity.StudentData> viewModelStudentData = null;
        java.lang.String viewModelStudentDataStudentName = null;
        java.lang.String tvUserGenderValueAndroidStringFemaleTvUserGenderValueAndroidStringMale = null;
        int viewModelStudentDataAgeInt0 = 0;
        int viewModelStudentDataSex = 0;
        int viewModelStudentDataSexInt1 = 0;
        com.calnevio.visionscreening.database.entity.StudentData viewModelStudentDataGet = null;
        java.lang.String viewModelStudentDataAgeString = null;
        boolean viewModelStudentDataSexInt11 = false;

        // Any of the three bits refreshes every text, so one change re-reads all the student
        // values.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.studentData
                    viewModelStudentData = viewModel.studentData;
                }
                // Re-registers local slot 0 against the current studentData field each pass, so
                // replacing the view model moves the listener to the new field.
                updateRegistration(0, viewModelStudentData);


                if (viewModelStudentData != null) {
                    // read viewModel.studentData.get()
                    viewModelStudentDataGet = viewModelStudentData.get();
                }


                if (viewModelStudentDataGet != null) {
                    // read viewModel.studentData.get().studentName
                    viewModelStudentDataStudentName = viewModelStudentDataGet.getStudentName();
                    // read viewModel.studentData.get().age
                    viewModelStudentDataAge = viewModelStudentDataGet.getAge();
                    // read viewModel.studentData.get().sex
                    viewModelStudentDataSex = viewModelStudentDataGet.getSex();
                }


            // safeUnbox turns a null age into 0, so a missing age is shown as "0".
            viewModelStudentDataAgeInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStudentDataAge);
            // Sex 0 selects the female string and any other value the male one. With no student
            // loaded, sex stays 0, so the text shows female.
            viewModelStudentDataSexInt1 = viewModelStudentDataSex;
                // read (viewModel.studentData.get().sex) == (0)
                viewModelStudentDataSexInt11 = (viewModelStudentDataSexInt1) == (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStudentDataSexInt11) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }



                // read String.valueOf(viewModel.studentData.get().age)
                viewModelStudentDataAgeString = java.lang.String.valueOf(viewModelStudentDataAgeInt0);


                // read (viewModel.studentData.get().sex) == (0) ? @string/female : @string/male
                tvUserGenderValueAndroidStringFemaleTvUserGenderValueAndroidStringMale = ((viewModelStudentDataSexInt11) ? (tvUserGenderValue.getResources().getString(R.string.female)) : (tvUserGenderValue.getResources().getString(R.string.male)));
        }
        // The listener is set only on a full invalidate. It does not need resetting when the view
        // model changes, because the click handler reads mViewModel when it runs.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnCommit.setOnClickListener(mCallback12);
        }
        // The same mask as the read block, so these values were all computed above before they are
        // written.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserAgeValue, viewModelStudentDataAgeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserGenderValue, tvUserGenderValueAndroidStringFemaleTvUserGenderValueAndroidStringMale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserNameValue, viewModelStudentDataStudentName);
        }
    }

    /**
     * sourceId is not checked, so every click routed here is handled the same way.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.calnevio.visionscreening.module.physique.caries.CariesViewModel viewModel = mViewModel;


        // mViewModel is read once into a local so that the null check and the submit call use the
        // same reference.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Nothing happens on a click while no view model is set.
            viewModel.submit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
