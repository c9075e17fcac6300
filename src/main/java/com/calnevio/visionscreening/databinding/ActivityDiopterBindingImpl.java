/*
 * Binds the diopter screen's layout to a DiopterViewModel. It finds the layout's views, watches
 * sixteen observable view-model fields, and pushes their values into text, visibility and list
 * adapters. Each observable change sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits and reapplies only the views whose bits are
 * set, with two further bits meaning a new view model or a full refresh. Edits in seven text views
 * flow back into the DiopterData held by diopterDataHand through inverse listeners, and five click
 * callbacks reach view-model actions through _internalCallbackOnClick.
 */
package com.calnevio.visionscreening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.bean.DiopterData;
import com.calnevio.visionscreening.common.adapter.ScaAdapter;
import com.calnevio.visionscreening.common.adapter.rv.RecyclerViewAdapter;
import com.calnevio.visionscreening.database.entity.StudentData;
import com.calnevio.visionscreening.module.diopter.DiopterViewModel;

/**
 * Adds the binding logic to the ActivityDiopterBinding view holder. Implementing the
 * OnClickListener.Listener interface lets the five click callbacks built in the constructor call
 * back into _internalCallbackOnClick with their own source id.
 */
public class ActivityDiopterBindingImpl extends ActivityDiopterBinding implements com.calnevio.visionscreening.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings receives null here and fills every slot
     * with a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Table from view id to binding slot for views that have an id but no binding expression.
     * mapBindings uses it to put those views into slots 34 to 62 of the bindings array, above the
     * slots of the views that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in this static block and shared by every instance, since the slot layout is
        // the same for each inflation of the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 34);
        sViewsWithIds.put(R.id.tvDs, 35);
        sViewsWithIds.put(R.id.anchor, 36);
        sViewsWithIds.put(R.id.tvName, 37);
        sViewsWithIds.put(R.id.tvGrade, 38);
        sViewsWithIds.put(R.id.tvAge, 39);
        sViewsWithIds.put(R.id.tvGender, 40);
        sViewsWithIds.put(R.id.tvClazz, 41);
        sViewsWithIds.put(R.id.tvBirthday, 42);
        sViewsWithIds.put(R.id.eyeTwo, 43);
        sViewsWithIds.put(R.id.eyeLeft, 44);
        sViewsWithIds.put(R.id.eyeRight, 45);
        sViewsWithIds.put(R.id.ivHint, 46);
        sViewsWithIds.put(R.id.tvPd, 47);
        sViewsWithIds.put(R.id.llHandLeftHead, 48);
        sViewsWithIds.put(R.id.ivLeft0, 49);
        sViewsWithIds.put(R.id.tvLeftS0, 50);
        sViewsWithIds.put(R.id.tvLeftC0, 51);
        sViewsWithIds.put(R.id.tvLeftA0, 52);
        sViewsWithIds.put(R.id.llHandLeftBody, 53);
        sViewsWithIds.put(R.id.tvLeftT, 54);
        sViewsWithIds.put(R.id.llHandRightHead, 55);
        sViewsWithIds.put(R.id.ivRight0, 56);
        sViewsWithIds.put(R.id.tvRightS0, 57);
        sViewsWithIds.put(R.id.tvRightC0, 58);
        sViewsWithIds.put(R.id.tvRightA0, 59);
        sViewsWithIds.put(R.id.llHandRightBody, 60);
        sViewsWithIds.put(R.id.tvRightT, 61);
        // Slot 62 is the highest index in the table, which is why the public constructor asks
        // mapBindings for 63 slots.
        sViewsWithIds.put(R.id.tvHandPd, 62);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView32;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Callback with source id 1, attached to tvStart1; together with mCallback2 just above (id 2,
     * tvStart2) it ends in viewModel.btnClick().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Callback with source id 5, attached to btnSubmit; _internalCallbackOnClick turns id 5 into
     * viewModel.submit().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Callback with source id 4, attached to tvRightC1; it leads to viewModel.toSelectDs(2).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Callback with source id 3, attached to tvLeftC1; it leads to viewModel.toSelectDs(1).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private InverseBindingListener etPdVandroidTextAttrChanged = new InverseBindingListener() {
        // Run by the text watcher on etPdV on each text change, and copies the view's current text
        // into pupillaryDistance of the DiopterData held by viewModel.diopterDataHand. Example:
        // typing 6 and then 2 calls this twice, leaving first "6" and then "62" in the field.
        @Override
        public void onChange() {
            //         is viewModel.diopterDataHand.get().pupillaryDistance = (java.lang.String) callbackArg_0
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPdV);
            // localize variables for thread safety
            // viewModel
            DiopterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.diopterDataHand
            androidx.databinding.ObservableField<com.calnevio.visionscreening.bean.DiopterData> viewModelDiopterDataHand = null;
            // viewModel.diopterDataHand.get()
            com.calnevio.visionscreening.bean.DiopterData viewModelDiopterDataHandGet = null;
            // viewModel.diopterDataHand != null
            boolean viewModelDiopterDataHandJavaLangObjectNull = false;
            // viewModel.diopterDataHand.get() != null
            boolean viewModelDiopterDataHandGetJavaLangObjectNull = false;



            // With no view model bound, the typed text is not stored anywhere and lives only in
            // the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // diopterDataHand is a public field read straight off the view model, so it can
                // itself be null; the next check covers that.
                viewModelDiopterDataHand = viewModel.diopterDataHand;

                // A null ObservableField stops the write here, the same way a null view model
                // does.
                viewModelDiopterDataHandJavaLangObjectNull = (viewModelDiopterDataHand) != (null);
                if (viewModelDiopterDataHandJavaLangObjectNull) {




                    // get() returns the DiopterData currently held; a field that holds nothing
                    // leaves no record to write into.
                    viewModelDiopterDataHandGet = viewModelDiopterDataHand.get();

                    // A null record is the last way the edit can be dropped; only when all three
                    // checks pass does the text reach the record.
                    viewModelDiopterDataHandGetJavaLangObjectNull = (viewModelDiopterDataHandGet) != (null);
                    if (viewModelDiopterDataHandGetJavaLangObjectNull) {




                        // Changes the held object in place instead of calling set() on the
                        // ObservableField, so no change event is raised and executeBindings does
                        // not push the same text back into etPdV.
                        viewModelDiopterDataHandGet.pupillaryDistance = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Inverse listener for tvLeftA1, stored into axisLeft; it walks the same three-step null chain
     * as the pupillary distance listener.
     */
    private InverseBindingListener tvLeftA1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is viewModel.diopterDataHand.get().axisLeft = (java.lang.String) callbackArg_0
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvLeftA1);
            // localize variables for thread safety
            // viewModel
            DiopterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.diopterDataHand
            androidx.databinding.ObservableField<com.calnevio.visionscreening.bean.DiopterData> viewModelDiopterDataHand = null;
            // viewModel.diopterDataHand.get()
            com.calnevio.visionscreening.bean.DiopterData viewModelDiopterDataHandGet = null;
            // viewModel.diopterDataHand != null
            boolean viewModelDiopterDataHandJavaLangObjectNull = false;
            // viewModel.diopterDataHand.get() != null
            boolean viewModelDiopterDataHandGetJavaLangObjectNull = false;



            // If the view model, its diopterDataHand field or the held record is null, the edit is
            // dropped without any error.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDiopterDataHand = viewModel.diopterDataHand;

                viewModelDiopterDataHandJavaLangObjectNull = (viewModelDiopterDataHand) != (null);
                if (viewModelDiopterDataHandJavaLangObjectNull) {




                    viewModelDiopterDataHandGet = viewModelDiopterDataHand.get();

                    viewModelDiopterDataHandGetJavaLangObjectNull = (viewModelDiopterDataHandGet) != (null);
                    if (viewModelDiopterDataHandGetJavaLangObjectNull) {




                        // Stores the raw text with no parsing or range check, so clearing the view
                        // stores an empty string rather than null.
                        viewModelDiopterDataHandGet.axisLeft = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Inverse listener for tvLeftC1, stored into dcLeft. tvLeftC1 also has the click callback with
     * id 3; the click and the text watcher are separate paths, and within this class only this
     * listener writes dcLeft.
     */
    private InverseBindingListener tvLeftC1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is viewModel.diopterDataHand.get().dcLeft = (java.lang.String) callbackArg_0
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvLeftC1);
            // localize variables for thread safety
            // viewModel
            DiopterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.diopterDataHand
            androidx.databinding.ObservableField<com.calnevio.visionscreening.bean.DiopterData> viewModelDiopterDataHand = null;
            // viewModel.diopterDataHand.get()
            com.calnevio.visionscreening.bean.DiopterData viewModelDiopterDataHandGet = null;
            // viewModel.diopterDataHand != null
            boolean viewModelDiopterDataHandJavaLangObjectNull = false;
            // viewModel.diopterDataHand.get() != null
            boolean viewModelDiopterDataHandGetJavaLangObjectNull = false;

            // Same null chain as the other inverse listeners: a missing link ends the method
            // before anything is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelDiopterDataHand = viewModel.diopterDataHand;

                viewModelDiopterDataHandJavaLangObjectNull = (viewModelDiopterDataHand) != (null);
                if (viewModelDiopterDataHandJavaLangObjectNull) {

                    // Reads the held record at the moment of the edit, so if the view model has
                    // meanwhile set a new DiopterData, the text goes into the new one.
                    viewModelDiopterDataHandGet = viewModelDiopterDataHand.get();

                    viewModelDiopterDataHandGetJavaLangObjectNull = (viewModelDiopterDataHandGet) != (null);
                    if (viewModelDiopterDataHandGetJavaLangObjectNull) {
                        // The text replaces dcLeft whole; there is no merge with the previous
                        // value.
                        viewModelDiopterDataHandGet.dcLeft = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Inverse listener for tvLeftS1, stored into dsLeft of the held DiopterData.
     */
    private InverseBindingListener tvLeftS1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is viewModel.diopterDataHand.get().dsLeft = (java.lang.String) callbackArg_0
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvLeftS1);
            // localize variables for thread safety
            // viewModel
            DiopterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.diopterDataHand
            androidx.databinding.ObservableField<com.calnevio.visionscreening.bean.DiopterData> viewModelDiopterDataHand = null;
            // viewModel.diopterDataHand.get()
            com.calnevio.visionscreening.bean.DiopterData viewModelDiopterDataHandGet = null;
            // viewModel.diopterDataHand != null
            boolean viewModelDiopterDataHandJavaLangObjectNull = false;
            // viewModel.diopterDataHand.get() != null
            boolean viewModelDiopterDataHandGetJavaLangObjectNull = false;



            // A null view model at edit time means the text of tvLeftS1 is not kept in any record.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDiopterDataHand = viewModel.diopterDataHand;

                viewModelDiopterDataHandJavaLangObjectNull = (viewModelDiopterDataHand) != (null);
                if (viewModelDiopterDataHandJavaLangObjectNull) {




                    viewModelDiopterDataHandGet = viewModelDiopterDataHand.get();

                    viewModelDiopterDataHandGetJavaLangObjectNull = (viewModelDiopterDataHandGet) != (null);
                    if (viewModelDiopterDataHandGetJavaLangObjectNull) {




                        // Writes the text as typed; like the other listeners it does not notify,
                        // so the screen is not rebound by this edit.
                        viewModelDiopterDataHandGet.dsLeft = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Inverse listener for tvRightA1, stored into axisRight; the right-eye counterpart of the
     * tvLeftA1 listener.
     */
    private InverseBindingListener tvRightA1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is viewModel.diopterDataHand.get().axisRight = (java.lang.String) callbackArg_0
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvRightA1);
            // localize variables for thread safety
            // viewModel
            DiopterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.diopterDataHand
            androidx.databinding.ObservableField<com.calnevio.visionscreening.bean.DiopterData> viewModelDiopterDataHand = null;
            // viewModel.diopterDataHand.get()
            com.calnevio.visionscreening.bean.DiopterData viewModelDiopterDataHandGet = null;
            // viewModel.diopterDataHand != null
            boolean viewModelDiopterDataHandJavaLangObjectNull = false;
            // viewModel.diopterDataHand.get() != null
            boolean viewModelDiopterDataHandGetJavaLangObjectNull = false;



            // Each of the three checks below can end the write, leaving axisRight untouched.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDiopterDataHand = viewModel.diopterDataHand;

                viewModelDiopterDataHandJavaLangObjectNull = (viewModelDiopterDataHand) != (null);
                if (viewModelDiopterDataHandJavaLangObjectNull) {




                    viewModelDiopterDataHandGet = viewModelDiopterDataHand.get();

                    viewModelDiopterDataHandGetJavaLangObjectNull = (viewModelDiopterDataHandGet) != (null);
                    if (viewModelDiopterDataHandGetJavaLangObjectNull) {




                        // Replaces axisRight with the current text, empty text included.
                        viewModelDiopterDataHandGet.axisRight = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Inverse listener for tvRightC1, stored into dcRight. Like tvLeftC1, this view also carries a
     * click callback (id 4), separate from this watcher.
     */
    private InverseBindingListener tvRightC1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is viewModel.diopterDataHand.get().dcRight = (java.lang.String) callbackArg_0
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvRightC1);
            // localize variables for thread safety
            // viewModel
            DiopterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.diopterDataHand
            androidx.databinding.ObservableField<com.calnevio.visionscreening.bean.DiopterData> viewModelDiopterDataHand = null;
            // viewModel.diopterDataHand.get()
            com.calnevio.visionscreening.bean.DiopterData viewModelDiopterDataHandGet = null;
            // viewModel.diopterDataHand != null
            boolean viewModelDiopterDataHandJavaLangObjectNull = false;
            // viewModel.diopterDataHand.get() != null
            boolean viewModelDiopterDataHandGetJavaLangObjectNull = false;

            // Missing view model, field or record means nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelDiopterDataHand = viewModel.diopterDataHand;

                viewModelDiopterDataHandJavaLangObjectNull = (viewModelDiopterDataHand) != (null);
                if (viewModelDiopterDataHandJavaLangObjectNull) {

                    viewModelDiopterDataHandGet = viewModelDiopterDataHand.get();

                    viewModelDiopterDataHandGetJavaLangObjectNull = (viewModelDiopterDataHandGet) != (null);
                    if (viewModelDiopterDataHandGetJavaLangObjectNull) {
                        // The whole text becomes dcRight without conversion.
                        viewModelDiopterDataHandGet.dcRight = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Inverse listener for tvRightS1, stored into dsRight of the held DiopterData.
     */
    private InverseBindingListener tvRightS1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is viewModel.diopterDataHand.get().dsRight = (java.lang.String) callbackArg_0
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvRightS1);
            // localize variables for thread safety
            // viewModel
            DiopterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.diopterDataHand
            androidx.databinding.ObservableField<com.calnevio.visionscreening.bean.DiopterData> viewModelDiopterDataHand = null;
            // viewModel.diopterDataHand.get()
            com.calnevio.visionscreening.bean.DiopterData viewModelDiopterDataHandGet = null;
            // viewModel.diopterDataHand != null
            boolean viewModelDiopterDataHandJavaLangObjectNull = false;
            // viewModel.diopterDataHand.get() != null
            boolean viewModelDiopterDataHandGetJavaLangObjectNull = false;


            // The null chain matches the other six listeners; only a fully present chain stores
            // the text.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelDiopterDataHand = viewModel.diopterDataHand;

                viewModelDiopterDataHandJavaLangObjectNull = (viewModelDiopterDataHand) != (null);
                if (viewModelDiopterDataHandJavaLangObjectNull) {

                    viewModelDiopterDataHandGet = viewModelDiopterDataHand.get();

                    viewModelDiopterDataHandGetJavaLangObjectNull = (viewModelDiopterDataHandGet) != (null);
                    if (viewModelDiopterDataHandGetJavaLangObjectNull) {
                        // Replaces dsRight in place, so observers of diopterDataHand are not told
                        // of the change.
                        viewModelDiopterDataHandGet.dsRight = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };

    /**
     * Entry point for binding an existing view tree. mapBindings walks root and fills a 63-slot
     * array, by binding tags for views with expressions and by sViewsWithIds for the rest, before
     * the private constructor reads the slots.
     */
    public ActivityDiopterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 63 is one more than the highest slot index, 62, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and hands them to the superclass in the order of
     * ActivityDiopterBinding's constructor parameters; reordering either side without the other
     * puts views into the wrong fields or throws ClassCastException.
     */
    private ActivityDiopterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable registration slots, matching localFieldId cases 0 to 15
        // in onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 16
            , (android.view.View) bindings[36]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.Button) bindings[33]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[28]
            , (android.widget.RadioButton) bindings[44]
            , (android.widget.RadioButton) bindings[45]
            , (com.calnevio.visionscreening.common.widget.GridRadioGroup) bindings[11]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.calnevio.visionscreening.common.widget.TitleBar) bindings[34]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[52]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[51]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[50]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[59]
            , (android.widget.EditText) bindings[26]
            , (android.widget.TextView) bindings[58]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[57]
            , (android.widget.EditText) bindings[24]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            );
        // Clears the tags that mapBindings used to find each bound view; once the views sit in
        // fields, the tags are no longer needed.
        this.bgHeader.setTag(null);
        this.btnSubmit.setTag(null);
        this.container.setTag(null);
        this.etPdV.setTag(null);
        this.eyeStyle.setTag(null);
        this.llHandLeft.setTag(null);
        this.llHandPd.setTag(null);
        this.llHandRight.setTag(null);
        this.llHint.setTag(null);
        this.llPd.setTag(null);
        this.llTestResult.setTag(null);
        // The TextView in slot 32 has no id and no superclass field, so this class keeps it
        // itself; only its visibility is bound.
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.rlDiopterTest.setTag(null);
        this.rlStu.setTag(null);
        this.rvLeft.setTag(null);
        this.rvRight.setTag(null);
        this.tvAgeV.setTag(null);
        this.tvBirthdayV.setTag(null);
        this.tvClazzV.setTag(null);
        this.tvDsV.setTag(null);
        this.tvGenderV.setTag(null);
        this.tvGradeV.setTag(null);
        this.tvHint.setTag(null);
        this.tvLeftA1.setTag(null);
        this.tvLeftC1.setTag(null);
        this.tvLeftS1.setTag(null);
        this.tvNameV.setTag(null);
        this.tvPdV.setTag(null);
        this.tvRightA1.setTag(null);
        this.tvRightC1.setTag(null);
        this.tvRightS1.setTag(null);
        this.tvStart1.setTag(null);
        this.tvStart2.setTag(null);
        this.tvTestResult.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 2);
        // Each callback carries its source id, and the switch in _internalCallbackOnClick picks
        // the action from that id, so the ids here and the cases there must stay in step.
        mCallback1 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 3);
        // Starts the first pass: it replaces the all-ones initial value of mDirtyFlags with the
        // full-refresh bit and schedules executeBindings, which then attaches the listeners and
        // fills every view.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of every view and reattaches all listeners and text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x20000 alone matches every block mask in
                // executeBindings, since each mask contains 0x30000, so any single-field bits
                // already pending add nothing.
                mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings instead of running it now; several requests before the pass
        // runs lead to one pass.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set and false once executeBindings has copied and
     * cleared them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for layout variables; only variable id 6, the viewModel, is known here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value that is neither a DiopterViewModel nor null throws ClassCastException at this
        // cast.
        if (6 == variableId) {
            setViewModel((DiopterViewModel) variable);
        }
        else {
            // Returning false tells the caller this binding has no such variable, instead of
            // throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DiopterViewModel ViewModel) {
        // The model is stored before the dirty bit is set, so the pass that the bit triggers reads
        // the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10000 means the view model itself changed. Each block in executeBindings tests
            // it, so all observables are read again and re-registered against the new model. The
            // listeners are not attached again, since they read mViewModel when they fire.
            mDirtyFlags |= 0x10000L;
        }
        // 6 is the id of the viewModel variable
        notifyPropertyChanged(6);
        // notifyPropertyChanged tells observers of this binding that viewModel changed, and
        // requestRebind then schedules the pass.
        super.requestRebind();
    }

    /**
     * Receives change events from the observables registered with updateRegistration. localFieldId
     * is the slot number given at registration, and it picks the handler. Returning true marks the
     * change as relevant, after which a rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n corresponds to dirty bit 1 << n. Example: slot 10, diopterDataHand, sets 0x400.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVisibilityListLeft((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisibilityPd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsVisibilityGetDataBtn2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelEyeTestNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsVisibilityHint((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsDiopterHand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelStudentData((androidx.databinding.ObservableField<com.calnevio.visionscreening.database.entity.StudentData>) object, fieldId);
            case 8 :
                return onChangeViewModelIsVisibilityTestResult((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelIsVisibilityEyeType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelDiopterDataHand((androidx.databinding.ObservableField<com.calnevio.visionscreening.bean.DiopterData>) object, fieldId);
            case 11 :
                return onChangeViewModelIsVisibilityListRight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelTestResult((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelIsUIHeaderTest((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelPdStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelIsVisibilityGetDataBtn1((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Slot numbers outside 0 to 15 are not registered by this class and are ignored.
        return false;
    }
    /**
     * fieldId 0 is the whole-object change raised by ObservableField.set and
     * ObservableBoolean.set; any other property id returns false and leaves the flags alone.
     * Example: hint.set with new text arrives as slot 0, fieldId 0, and sets bit 0x1.
     */
    private boolean onChangeViewModelHint(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: a change to isVisibilityListLeft makes the next pass recompute the
     * visibility of rvLeft.
     */
    private boolean onChangeViewModelIsVisibilityListLeft(androidx.databinding.ObservableBoolean ViewModelIsVisibilityListLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: a change to isVisibilityPd leads to llPd being shown or hidden.
     */
    private boolean onChangeViewModelIsVisibilityPd(androidx.databinding.ObservableBoolean ViewModelIsVisibilityPd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: a change to isVisibilityGetDataBtn2 updates the visibility of tvStart2.
     */
    private boolean onChangeViewModelIsVisibilityGetDataBtn2(androidx.databinding.ObservableBoolean ViewModelIsVisibilityGetDataBtn2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: a change to eyeTestNum rewrites the text of tvDsV.
     */
    private boolean onChangeViewModelEyeTestNum(androidx.databinding.ObservableField<java.lang.String> ViewModelEyeTestNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: a change to isVisibilityHint updates llHint.
     */
    private boolean onChangeViewModelIsVisibilityHint(androidx.databinding.ObservableBoolean ViewModelIsVisibilityHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: a change to isDiopterHand updates llHandLeft, llHandPd and llHandRight
     * together.
     */
    private boolean onChangeViewModelIsDiopterHand(androidx.databinding.ObservableBoolean ViewModelIsDiopterHand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: only set() on studentData reaches here; changing a field inside the held
     * StudentData raises no event and the six student texts stay as they were.
     */
    private boolean onChangeViewModelStudentData(androidx.databinding.ObservableField<com.calnevio.visionscreening.database.entity.StudentData> ViewModelStudentData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: a change to isVisibilityTestResult updates bgHeader, llTestResult and
     * mboundView32.
     */
    private boolean onChangeViewModelIsVisibilityTestResult(androidx.databinding.ObservableBoolean ViewModelIsVisibilityTestResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: a change to isVisibilityEyeType updates eyeStyle.
     */
    private boolean onChangeViewModelIsVisibilityEyeType(androidx.databinding.ObservableBoolean ViewModelIsVisibilityEyeType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: set() on diopterDataHand rewrites all seven diopter text views from the
     * newly held record.
     */
    private boolean onChangeViewModelDiopterDataHand(androidx.databinding.ObservableField<com.calnevio.visionscreening.bean.DiopterData> ViewModelDiopterDataHand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: a change to isVisibilityListRight updates rvRight.
     */
    private boolean onChangeViewModelIsVisibilityListRight(androidx.databinding.ObservableBoolean ViewModelIsVisibilityListRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: a change to testResult rewrites tvTestResult.
     */
    private boolean onChangeViewModelTestResult(androidx.databinding.ObservableField<java.lang.String> ViewModelTestResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000: a change to isUIHeaderTest swaps the visibility of rlDiopterTest and
     * rlStu.
     */
    private boolean onChangeViewModelIsUIHeaderTest(androidx.databinding.ObservableBoolean ViewModelIsUIHeaderTest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000: a change to pdStr rewrites tvPdV.
     */
    private boolean onChangeViewModelPdStr(androidx.databinding.ObservableField<java.lang.String> ViewModelPdStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000: a change to isVisibilityGetDataBtn1 updates tvStart1.
     */
    private boolean onChangeViewModelIsVisibilityGetDataBtn1(androidx.databinding.ObservableBoolean ViewModelIsVisibilityGetDataBtn1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the changes gathered since the last pass in two phases. First it reads each needed
     * value into locals, re-registering observables as it goes. Then it writes to the views, with
     * each group guarded by the same mask as its read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change that arrives during this
            // pass sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one model even if setViewModel runs meanwhile.
        DiopterViewModel viewModel = mViewModel;
        java.lang.String viewModelHintGet = null;
        int viewModelIsVisibilityListLeftViewVISIBLEViewGONE = 0;
        int viewModelIsVisibilityPdViewVISIBLEViewGONE = 0;
        int viewModelIsVisibilityGetDataBtn2ViewVISIBLEViewGONE = 0;
        ScaAdapter viewModelScaRight = null;
        ScaAdapter viewModelScaLeft = null;
        java.lang.String viewModelEyeTestNumGet = null;
        int viewModelIsVisibilityHintViewVISIBLEViewGONE = 0;
        int viewModelIsDiopterHandViewVISIBLEViewGONE = 0;
        java.lang.String studentDataAgeStringValueOf = null;
        java.lang.String studentDataBirthday = null;
        java.lang.String studentDataClassName = null;
        java.lang.String studentDataStudentName = null;
        java.lang.String studentDataGradeName = null;
        java.lang.String studentDataSexString = null;
        int viewModelIsVisibilityTestResultViewVISIBLEViewGONE = 0;
        int viewModelIsVisibilityEyeTypeViewVISIBLEViewGONE = 0;
        java.lang.String diopterDataHandDsRight = null;
        java.lang.String diopterDataHandDsLeft = null;
        java.lang.String diopterDataHandDcLeft = null;
        java.lang.String diopterDataHandDcRight = null;
        java.lang.String diopterDataHandAxisLeft = null;
        java.lang.String diopterDataHandPupillaryDistance = null;
        java.lang.String diopterDataHandAxisRight = null;
        int viewModelIsVisibilityListRightViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTestResultGet = null;
        int viewModelIsUIHeaderTestViewGONEViewVISIBLE = 0;
        int viewModelIsUIHeaderTestViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPdStrGet = null;
        int viewModelIsVisibilityGetDataBtn1ViewVISIBLEViewGONE = 0;

        // the extra flag bits set below only mark the local copy of the dirty flags
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // Mask 0x30001 is the hint bit 0x1 plus 0x10000 (new model) and 0x20000 (full
            // refresh). Example: with only 0x1 dirty, 0x1 & 0x30001 is non-zero and this block
            // runs, while 0x1 & 0x30002 is zero and the list block is skipped.
            if ((dirtyFlags & 0x30001L) != 0) {
                ObservableField<String> viewModelHint = null;
                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.hint;
                }
                // Registers the hint field in slot 0 for later changes. Passing null, as happens
                // with a null model, removes the listener from whatever was registered before, so
                // an old model's hint no longer triggers rebinds.
                updateRegistration(0, viewModelHint);

                // A null model or a null hint field leaves viewModelHintGet null, and tvHint is
                // then cleared.
                if (viewModelHint != null) {
                    // read viewModel.hint.get()
                    viewModelHintGet = viewModelHint.get();
                }
            }
            // A false or missing flag gives GONE rather than INVISIBLE, so rvLeft takes no layout
            // space. Example: isVisibilityListLeft.get() returning true gives View.VISIBLE.
            if ((dirtyFlags & 0x30002L) != 0) {
                ObservableBoolean viewModelIsVisibilityListLeft = null;
                boolean viewModelIsVisibilityListLeftGet = false;
                if (viewModel != null) {
                    // read viewModel.isVisibilityListLeft
                    viewModelIsVisibilityListLeft = viewModel.isVisibilityListLeft;
                }
                updateRegistration(1, viewModelIsVisibilityListLeft);

                if (viewModelIsVisibilityListLeft != null) {
                    // read viewModel.isVisibilityListLeft.get()
                    viewModelIsVisibilityListLeftGet = viewModelIsVisibilityListLeft.get();
                }
                if((dirtyFlags & 0x30002L) != 0) {
                    if(viewModelIsVisibilityListLeftGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }

                // read viewModel.isVisibilityListLeft.get() ? View.VISIBLE : View.GONE
                viewModelIsVisibilityListLeftViewVISIBLEViewGONE = ((viewModelIsVisibilityListLeftGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for isVisibilityPd; with no model, the default false hides llPd.
            if ((dirtyFlags & 0x30004L) != 0) {
                ObservableBoolean viewModelIsVisibilityPd = null;
                boolean viewModelIsVisibilityPdGet = false;
                if (viewModel != null) {
                    // read viewModel.isVisibilityPd
                    viewModelIsVisibilityPd = viewModel.isVisibilityPd;
                }
                updateRegistration(2, viewModelIsVisibilityPd);

                if (viewModelIsVisibilityPd != null) {
                    // read viewModel.isVisibilityPd.get()
                    viewModelIsVisibilityPdGet = viewModelIsVisibilityPd.get();
                }
                if((dirtyFlags & 0x30004L) != 0) {
                    if(viewModelIsVisibilityPdGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // read viewModel.isVisibilityPd.get() ? View.VISIBLE : View.GONE
                viewModelIsVisibilityPdViewVISIBLEViewGONE = ((viewModelIsVisibilityPdGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for isVisibilityGetDataBtn2, which feeds only tvStart2's visibility.
            if ((dirtyFlags & 0x30008L) != 0) {
                ObservableBoolean viewModelIsVisibilityGetDataBtn2 = null;
                boolean viewModelIsVisibilityGetDataBtn2Get = false;
                if (viewModel != null) {
                    // read viewModel.isVisibilityGetDataBtn2
                    viewModelIsVisibilityGetDataBtn2 = viewModel.isVisibilityGetDataBtn2;
                }
                updateRegistration(3, viewModelIsVisibilityGetDataBtn2);

                if (viewModelIsVisibilityGetDataBtn2 != null) {
                    // read viewModel.isVisibilityGetDataBtn2.get()
                    viewModelIsVisibilityGetDataBtn2Get = viewModelIsVisibilityGetDataBtn2.get();
                }
                if((dirtyFlags & 0x30008L) != 0) {
                    if(viewModelIsVisibilityGetDataBtn2Get) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                // read viewModel.isVisibilityGetDataBtn2.get() ? View.VISIBLE : View.GONE
                viewModelIsVisibilityGetDataBtn2ViewVISIBLEViewGONE = ((viewModelIsVisibilityGetDataBtn2Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // scaLeft and scaRight are plain fields, not observables, so nothing is registered for
            // them. This block runs only for a new model or a full refresh, so a replaced adapter
            // on the same model is not seen until one of those happens.
            if ((dirtyFlags & 0x30000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scaRight
                        viewModelScaRight = viewModel.scaRight;
                        // read viewModel.scaLeft
                        viewModelScaLeft = viewModel.scaLeft;
                    }
            }
            // eyeTestNum feeds the text of tvDsV; a null field or value clears it.
            if ((dirtyFlags & 0x30010L) != 0) {
                ObservableField<String> viewModelEyeTestNum = null;
                if (viewModel != null) {
                    // read viewModel.eyeTestNum
                    viewModelEyeTestNum = viewModel.eyeTestNum;
                }
                updateRegistration(4, viewModelEyeTestNum);

                if (viewModelEyeTestNum != null) {
                    // read viewModel.eyeTestNum.get()
                    viewModelEyeTestNumGet = viewModelEyeTestNum.get();
                }
            }
            // isVisibilityHint controls llHint only; the hint text itself comes from the separate
            // hint field in slot 0.
            if ((dirtyFlags & 0x30020L) != 0) {
                ObservableBoolean viewModelIsVisibilityHint = null;
                boolean viewModelIsVisibilityHintGet = false;
                if (viewModel != null) {
                    // read viewModel.isVisibilityHint
                    viewModelIsVisibilityHint = viewModel.isVisibilityHint;
                }
                updateRegistration(5, viewModelIsVisibilityHint);

                if (viewModelIsVisibilityHint != null) {
                    // read viewModel.isVisibilityHint.get()
                    viewModelIsVisibilityHintGet = viewModelIsVisibilityHint.get();
                }
                if((dirtyFlags & 0x30020L) != 0) {
                    if(viewModelIsVisibilityHintGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }

                // read viewModel.isVisibilityHint.get() ? View.VISIBLE : View.GONE
                viewModelIsVisibilityHintViewVISIBLEViewGONE = ((viewModelIsVisibilityHintGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isDiopterHand drives three layouts at once, so they appear and disappear together.
            if ((dirtyFlags & 0x30040L) != 0) {
                ObservableBoolean viewModelIsDiopterHand = null;
                boolean viewModelIsDiopterHandGet = false;
                if (viewModel != null) {
                    // read viewModel.isDiopterHand
                    viewModelIsDiopterHand = viewModel.isDiopterHand;
                }
                updateRegistration(6, viewModelIsDiopterHand);

                if (viewModelIsDiopterHand != null) {
                    // read viewModel.isDiopterHand.get()
                    viewModelIsDiopterHandGet = viewModelIsDiopterHand.get();
                }
                if((dirtyFlags & 0x30040L) != 0) {
                    if(viewModelIsDiopterHandGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read viewModel.isDiopterHand.get() ? View.VISIBLE : View.GONE
                viewModelIsDiopterHandViewVISIBLEViewGONE = ((viewModelIsDiopterHandGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // StudentData getters are called only when a student is held; otherwise each student
            // text stays null and sex stays 0.
            if ((dirtyFlags & 0x30080L) != 0) {
                ObservableField<StudentData> viewModelStudentData = null;
                StudentData studentDataGet = null;
                java.lang.Integer studentDataAge = null;
                int studentDataSex = 0;
                if (viewModel != null) {
                    // read viewModel.studentData
                    viewModelStudentData = viewModel.studentData;
                }
                // Registration watches the ObservableField, not the StudentData inside it.
                updateRegistration(7, viewModelStudentData);

                if (viewModelStudentData != null) {
                    // read viewModel.studentData.get()
                    studentDataGet = viewModelStudentData.get();
                }

                if (studentDataGet != null) {
                    // read viewModel.studentData.get().age
                    studentDataAge = studentDataGet.getAge();
                    // read viewModel.studentData.get().birthday
                    studentDataBirthday = studentDataGet.getBirthday();
                    // read viewModel.studentData.get().className
                    studentDataClassName = studentDataGet.getClassName();
                    // read viewModel.studentData.get().sex
                    studentDataSex = studentDataGet.getSex();
                    // read viewModel.studentData.get().studentName
                    studentDataStudentName = studentDataGet.getStudentName();
                    // read viewModel.studentData.get().gradeName
                    studentDataGradeName = studentDataGet.getGradeName();
                }

                // safeUnbox turns a null age into 0, so a missing age shows as "0" rather than
                // blank.
                int studentDataAgeValue = ViewDataBinding.safeUnbox(studentDataAge);
                // sex 0 is shown as female
                boolean studentDataSexFemale = studentDataSex == 0;
                if((dirtyFlags & 0x30080L) != 0) {
                    if(studentDataSexFemale) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // read String.valueOf(viewModel.studentData.get().age)
                studentDataAgeStringValueOf = java.lang.String.valueOf(studentDataAgeValue);
                // A missing student leaves sex at 0 and so also shows the female string. Example:
                // sex 1, or any other non-zero value, picks R.string.male from tvGenderV's
                // resources.
                if (studentDataSexFemale) {
                    studentDataSexString = tvGenderV.getResources().getString(R.string.female);
                }
                else {
                    studentDataSexString = tvGenderV.getResources().getString(R.string.male);
                }
            }
            // isVisibilityTestResult gives one visibility value that is later shared by three
            // views.
            if ((dirtyFlags & 0x30100L) != 0) {
                ObservableBoolean viewModelIsVisibilityTestResult = null;
                boolean viewModelIsVisibilityTestResultGet = false;
                if (viewModel != null) {
                    // read viewModel.isVisibilityTestResult
                    viewModelIsVisibilityTestResult = viewModel.isVisibilityTestResult;
                }
                updateRegistration(8, viewModelIsVisibilityTestResult);

                if (viewModelIsVisibilityTestResult != null) {
                    // read viewModel.isVisibilityTestResult.get()
                    viewModelIsVisibilityTestResultGet = viewModelIsVisibilityTestResult.get();
                }
                if((dirtyFlags & 0x30100L) != 0) {
                    if(viewModelIsVisibilityTestResultGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                // read viewModel.isVisibilityTestResult.get() ? View.VISIBLE : View.GONE
                viewModelIsVisibilityTestResultViewVISIBLEViewGONE = ((viewModelIsVisibilityTestResultGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isVisibilityEyeType feeds eyeStyle only.
            if ((dirtyFlags & 0x30200L) != 0) {
                ObservableBoolean viewModelIsVisibilityEyeType = null;
                boolean viewModelIsVisibilityEyeTypeGet = false;
                if (viewModel != null) {
                    // read viewModel.isVisibilityEyeType
                    viewModelIsVisibilityEyeType = viewModel.isVisibilityEyeType;
                }
                updateRegistration(9, viewModelIsVisibilityEyeType);

                if (viewModelIsVisibilityEyeType != null) {
                    // read viewModel.isVisibilityEyeType.get()
                    viewModelIsVisibilityEyeTypeGet = viewModelIsVisibilityEyeType.get();
                }
                if((dirtyFlags & 0x30200L) != 0) {
                    if(viewModelIsVisibilityEyeTypeGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                // read viewModel.isVisibilityEyeType.get() ? View.VISIBLE : View.GONE
                viewModelIsVisibilityEyeTypeViewVISIBLEViewGONE = ((viewModelIsVisibilityEyeTypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Values come from public fields of the held DiopterData. A null model, field or
            // record leaves all seven texts null, which clears all seven views when they are
            // written.
            if ((dirtyFlags & 0x30400L) != 0) {
                ObservableField<DiopterData> viewModelDiopterDataHand = null;
                DiopterData diopterDataHandGet = null;
                if (viewModel != null) {
                    // read viewModel.diopterDataHand
                    viewModelDiopterDataHand = viewModel.diopterDataHand;
                }
                // Only the ObservableField is watched, so edits that the inverse listeners make to
                // the held record do not bring the pass back here; only set() on diopterDataHand
                // does.
                updateRegistration(10, viewModelDiopterDataHand);

                if (viewModelDiopterDataHand != null) {
                    // read viewModel.diopterDataHand.get()
                    diopterDataHandGet = viewModelDiopterDataHand.get();
                }

                if (diopterDataHandGet != null) {
                    // read viewModel.diopterDataHand.get().dsRight
                    diopterDataHandDsRight = diopterDataHandGet.dsRight;
                    // read viewModel.diopterDataHand.get().dsLeft
                    diopterDataHandDsLeft = diopterDataHandGet.dsLeft;
                    // read viewModel.diopterDataHand.get().dcLeft
                    diopterDataHandDcLeft = diopterDataHandGet.dcLeft;
                    // read viewModel.diopterDataHand.get().dcRight
                    diopterDataHandDcRight = diopterDataHandGet.dcRight;
                    // read viewModel.diopterDataHand.get().axisLeft
                    diopterDataHandAxisLeft = diopterDataHandGet.axisLeft;
                    // read viewModel.diopterDataHand.get().pupillaryDistance
                    diopterDataHandPupillaryDistance = diopterDataHandGet.pupillaryDistance;
                    // read viewModel.diopterDataHand.get().axisRight
                    diopterDataHandAxisRight = diopterDataHandGet.axisRight;
                }
            }
            // isVisibilityListRight feeds rvRight; the left and right lists are shown and hidden
            // independently.
            if ((dirtyFlags & 0x30800L) != 0) {
                ObservableBoolean viewModelIsVisibilityListRight = null;
                boolean viewModelIsVisibilityListRightGet = false;
                if (viewModel != null) {
                    // read viewModel.isVisibilityListRight
                    viewModelIsVisibilityListRight = viewModel.isVisibilityListRight;
                }
                updateRegistration(11, viewModelIsVisibilityListRight);

                if (viewModelIsVisibilityListRight != null) {
                    // read viewModel.isVisibilityListRight.get()
                    viewModelIsVisibilityListRightGet = viewModelIsVisibilityListRight.get();
                }
                if((dirtyFlags & 0x30800L) != 0) {
                    if(viewModelIsVisibilityListRightGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                // read viewModel.isVisibilityListRight.get() ? View.VISIBLE : View.GONE
                viewModelIsVisibilityListRightViewVISIBLEViewGONE = ((viewModelIsVisibilityListRightGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // testResult feeds tvTestResult; null clears the text.
            if ((dirtyFlags & 0x31000L) != 0) {
                ObservableField<String> viewModelTestResult = null;
                if (viewModel != null) {
                    // read viewModel.testResult
                    viewModelTestResult = viewModel.testResult;
                }
                updateRegistration(12, viewModelTestResult);

                if (viewModelTestResult != null) {
                    // read viewModel.testResult.get()
                    viewModelTestResultGet = viewModelTestResult.get();
                }
            }
            // One observable drives two opposite visibilities, so this pass never leaves
            // rlDiopterTest and rlStu both visible. Example: true shows rlDiopterTest and hides
            // rlStu, while false or a missing field does the reverse.
            if ((dirtyFlags & 0x32000L) != 0) {
                ObservableBoolean viewModelIsUIHeaderTest = null;
                boolean viewModelIsUIHeaderTestGet = false;
                if (viewModel != null) {
                    // read viewModel.isUIHeaderTest
                    viewModelIsUIHeaderTest = viewModel.isUIHeaderTest;
                }
                updateRegistration(13, viewModelIsUIHeaderTest);

                if (viewModelIsUIHeaderTest != null) {
                    // read viewModel.isUIHeaderTest.get()
                    viewModelIsUIHeaderTestGet = viewModelIsUIHeaderTest.get();
                }
                if((dirtyFlags & 0x32000L) != 0) {
                    if(viewModelIsUIHeaderTestGet) {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                }

                // read viewModel.isUIHeaderTest.get() ? View.GONE : View.VISIBLE
                viewModelIsUIHeaderTestViewGONEViewVISIBLE = ((viewModelIsUIHeaderTestGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isUIHeaderTest.get() ? View.VISIBLE : View.GONE
                viewModelIsUIHeaderTestViewVISIBLEViewGONE = ((viewModelIsUIHeaderTestGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // pdStr fills the read-only tvPdV, apart from etPdV, which shows and edits
            // pupillaryDistance of diopterDataHand.
            if ((dirtyFlags & 0x34000L) != 0) {
                ObservableField<String> viewModelPdStr = null;
                if (viewModel != null) {
                    // read viewModel.pdStr
                    viewModelPdStr = viewModel.pdStr;
                }
                updateRegistration(14, viewModelPdStr);

                if (viewModelPdStr != null) {
                    // read viewModel.pdStr.get()
                    viewModelPdStrGet = viewModelPdStr.get();
                }
            }
            // isVisibilityGetDataBtn1 feeds tvStart1's visibility, the counterpart of the Btn2
            // block for tvStart2.
            if ((dirtyFlags & 0x38000L) != 0) {
                ObservableBoolean viewModelIsVisibilityGetDataBtn1 = null;
                boolean viewModelIsVisibilityGetDataBtn1Get = false;
                if (viewModel != null) {
                    // read viewModel.isVisibilityGetDataBtn1
                    viewModelIsVisibilityGetDataBtn1 = viewModel.isVisibilityGetDataBtn1;
                }
                updateRegistration(15, viewModelIsVisibilityGetDataBtn1);

                if (viewModelIsVisibilityGetDataBtn1 != null) {
                    // read viewModel.isVisibilityGetDataBtn1.get()
                    viewModelIsVisibilityGetDataBtn1Get = viewModelIsVisibilityGetDataBtn1.get();
                }
                if((dirtyFlags & 0x38000L) != 0) {
                    if(viewModelIsVisibilityGetDataBtn1Get) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }

                // read viewModel.isVisibilityGetDataBtn1.get() ? View.VISIBLE : View.GONE
                viewModelIsVisibilityGetDataBtn1ViewVISIBLEViewGONE = ((viewModelIsVisibilityGetDataBtn1Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30100L) != 0) {
            // api target 1

            this.bgHeader.setVisibility(viewModelIsVisibilityTestResultViewVISIBLEViewGONE);
            // bgHeader, llTestResult and the unnamed TextView in slot 32 share one visibility from
            // isVisibilityTestResult.
            this.llTestResult.setVisibility(viewModelIsVisibilityTestResultViewVISIBLEViewGONE);
            this.mboundView32.setVisibility(viewModelIsVisibilityTestResultViewVISIBLEViewGONE);
        }
        // Runs only on the full-refresh bit, so click listeners and text watchers are attached by
        // invalidateAll passes. A new view model needs no re-attach, since each listener reads
        // mViewModel when it fires.
        if ((dirtyFlags & 0x20000L) != 0) {
            // api target 1

            this.btnSubmit.setOnClickListener(mCallback5);
            // The before, during and after text hooks are null. The last argument is the listener
            // that copies the text into diopterDataHand's record.
            TextViewBindingAdapter.setTextWatcher(this.etPdV, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etPdVandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvLeftA1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, tvLeftA1androidTextAttrChanged);
            // tvLeftC1 gets both a click callback and a text watcher. A click calls toSelectDs(1),
            // while the watcher stores whatever text the view ends up with.
            this.tvLeftC1.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.tvLeftC1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, tvLeftC1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvLeftS1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, tvLeftS1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvRightA1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, tvRightA1androidTextAttrChanged);
            // The right-hand counterpart: a click on tvRightC1 calls toSelectDs(2), and its
            // watcher writes dcRight.
            this.tvRightC1.setOnClickListener(mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.tvRightC1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, tvRightC1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvRightS1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, tvRightS1androidTextAttrChanged);
            // tvStart1 and tvStart2 get separate callbacks (ids 1 and 2) that lead to the same
            // btnClick action.
            this.tvStart1.setOnClickListener(mCallback1);
            this.tvStart2.setOnClickListener(mCallback2);
        }
        // Writing text here fires the watchers attached above, which copy the same value back into
        // the record, so the record ends up unchanged. TextViewBindingAdapter.setText skips the
        // write when the view already shows the same characters.
        if ((dirtyFlags & 0x30400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPdV, diopterDataHandPupillaryDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftA1, diopterDataHandAxisLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftC1, diopterDataHandDcLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftS1, diopterDataHandDsLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightA1, diopterDataHandAxisRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightC1, diopterDataHandDcRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightS1, diopterDataHandDsRight);
        }
        // eyeStyle's visibility comes from isVisibilityEyeType.
        if ((dirtyFlags & 0x30200L) != 0) {
            // api target 1

            this.eyeStyle.setVisibility(viewModelIsVisibilityEyeTypeViewVISIBLEViewGONE);
        }
        // The three hand layouts receive one shared value, so they change visibility as a group.
        if ((dirtyFlags & 0x30040L) != 0) {
            // api target 1

            this.llHandLeft.setVisibility(viewModelIsDiopterHandViewVISIBLEViewGONE);
            this.llHandPd.setVisibility(viewModelIsDiopterHandViewVISIBLEViewGONE);
            this.llHandRight.setVisibility(viewModelIsDiopterHandViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            // api target 1

            this.llHint.setVisibility(viewModelIsVisibilityHintViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            // api target 1

            this.llPd.setVisibility(viewModelIsVisibilityPdViewVISIBLEViewGONE);
        }
        // rlDiopterTest takes the VISIBLE-when-true value and rlStu the GONE-when-true value from
        // the same flag.
        if ((dirtyFlags & 0x32000L) != 0) {
            // api target 1

            this.rlDiopterTest.setVisibility(viewModelIsUIHeaderTestViewVISIBLEViewGONE);
            this.rlStu.setVisibility(viewModelIsUIHeaderTestViewGONEViewVISIBLE);
        }
        // rvLeft's visibility is applied separately from its adapter, which the 0x30000 block
        // below sets.
        if ((dirtyFlags & 0x30002L) != 0) {
            // api target 1

            this.rvLeft.setVisibility(viewModelIsVisibilityListLeftViewVISIBLEViewGONE);
        }
        // Hands each list its ScaAdapter with the argument 1. A null model passes null adapters to
        // both lists.
        if ((dirtyFlags & 0x30000L) != 0) {
            // api target 1

            RecyclerViewAdapter.setRecyclerView(this.rvLeft, 1, viewModelScaLeft);
            RecyclerViewAdapter.setRecyclerView(this.rvRight, 1, viewModelScaRight);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            // api target 1

            this.rvRight.setVisibility(viewModelIsVisibilityListRightViewVISIBLEViewGONE);
        }
        // All six student texts are written together whenever studentData, the model, or the
        // full-refresh bit changes.
        if ((dirtyFlags & 0x30080L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgeV, studentDataAgeStringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthdayV, studentDataBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClazzV, studentDataClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGenderV, studentDataSexString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGradeV, studentDataGradeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameV, studentDataStudentName);
        }
        // tvDsV shows eyeTestNum as given, with no formatting.
        if ((dirtyFlags & 0x30010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDsV, viewModelEyeTestNumGet);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, viewModelHintGet);
        }
        // tvPdV shows pdStr as given.
        if ((dirtyFlags & 0x34000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPdV, viewModelPdStrGet);
        }
        // Only tvStart1's visibility depends on isVisibilityGetDataBtn1.
        if ((dirtyFlags & 0x38000L) != 0) {
            // api target 1

            this.tvStart1.setVisibility(viewModelIsVisibilityGetDataBtn1ViewVISIBLEViewGONE);
        }
        // Only tvStart2's visibility depends on isVisibilityGetDataBtn2.
        if ((dirtyFlags & 0x30008L) != 0) {
            // api target 1

            this.tvStart2.setVisibility(viewModelIsVisibilityGetDataBtn2ViewVISIBLEViewGONE);
        }
        // tvTestResult is the last view written in the pass.
        if ((dirtyFlags & 0x31000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTestResult, viewModelTestResultGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DiopterViewModel viewModel = mViewModel;



        // sourceId is the id given to the callback in the constructor; an id outside 1 to 5
        // matches no case and does nothing.
        switch(sourceId) {
            // Id 1 comes from tvStart1; with no view model bound, the click is ignored.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.btnClick();
                }
                break;
            }
            // Id 2 comes from tvStart2 and runs the same btnClick as id 1, so both views act
            // alike.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.btnClick();
                }
                break;
            }
            // Id 5 comes from btnSubmit and calls submit on the view model.
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.submit();
                }
                break;
            }
            // Id 4 comes from tvRightC1 and passes 2 to toSelectDs.
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toSelectDs(2);
                }
                break;
            }
            // Id 3 comes from tvLeftC1 and passes 1 to toSelectDs, the left-hand counterpart of id
            // 4.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toSelectDs(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
