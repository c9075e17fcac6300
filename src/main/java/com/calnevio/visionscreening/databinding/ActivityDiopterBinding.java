/*
 * Holds typed references to all 62 id-bearing views of the activity_diopter layout plus a
 * DiopterViewModel slot, and supplies static factories that inflate that layout or wrap a view
 * already inflated from it. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to their component-taking twins, which pass R.layout.activity_diopter to
 * ViewDataBinding, and the library builds the concrete subclass. That subclass must implement
 * setViewModel. getViewModel only reads the protected field, which nothing in this class assigns.
 * The view fields are final and are filled once through the long protected constructor.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.GridRadioGroup;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.module.diopter.DiopterViewModel;

public abstract class ActivityDiopterBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View anchor;

    @NonNull
    public final ImageView bgHeader;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final EditText etPdV;

    @NonNull
    public final RadioButton eyeLeft;

    @NonNull
    public final RadioButton eyeRight;

    /**
     * A GridRadioGroup held separately from the eyeLeft, eyeRight and eyeTwo RadioButtons; this
     * class creates no link between them, so any grouping comes from the layout or the widget
     * itself.
     */
    @NonNull
    public final GridRadioGroup eyeStyle;

    @NonNull
    public final RadioButton eyeTwo;

    @NonNull
    public final ImageView ivHint;

    @NonNull
    public final ImageView ivLeft0;

    @NonNull
    public final ImageView ivRight0;

    @NonNull
    public final LinearLayout llHandLeft;

    @NonNull
    public final LinearLayout llHandLeftBody;

    @NonNull
    public final LinearLayout llHandLeftHead;

    @NonNull
    public final LinearLayout llHandPd;

    @NonNull
    public final LinearLayout llHandRight;

    @NonNull
    public final LinearLayout llHandRightBody;

    @NonNull
    public final LinearLayout llHandRightHead;

    @NonNull
    public final LinearLayout llHint;

    @NonNull
    public final LinearLayout llPd;

    /**
     * Typed RelativeLayout, unlike the LinearLayout fields declared just before it, so casts and
     * layout parameters used with it must match RelativeLayout.
     */
    @NonNull
    public final RelativeLayout llTestResult;

    @NonNull
    public final RelativeLayout rlDiopterTest;

    @NonNull
    public final RelativeLayout rlStu;

    /**
     * Like rvRight, a RecyclerView that lays out nothing until a caller gives it a layout manager
     * and an adapter.
     */
    @NonNull
    public final RecyclerView rvLeft;

    @NonNull
    public final RecyclerView rvRight;

    @NonNull
    public final TitleBar title;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvAgeV;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvBirthdayV;

    @NonNull
    public final TextView tvClazz;

    @NonNull
    public final TextView tvClazzV;

    @NonNull
    public final TextView tvDs;

    @NonNull
    public final TextView tvDsV;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvGenderV;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvGradeV;

    @NonNull
    public final TextView tvHandPd;

    @NonNull
    public final TextView tvHint;

    /**
     * The left-side values come in pairs: each member ending in 0 is a plain TextView and each
     * ending in 1 is an EditText, so only the 1 members take typed input. The right side, from
     * tvRightA0 on, repeats the same pattern.
     */
    @NonNull
    public final TextView tvLeftA0;

    @NonNull
    public final EditText tvLeftA1;

    @NonNull
    public final TextView tvLeftC0;

    @NonNull
    public final EditText tvLeftC1;

    @NonNull
    public final TextView tvLeftS0;

    @NonNull
    public final EditText tvLeftS1;

    @NonNull
    public final TextView tvLeftT;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameV;

    @NonNull
    public final TextView tvPd;

    @NonNull
    public final TextView tvPdV;

    @NonNull
    public final TextView tvRightA0;

    @NonNull
    public final EditText tvRightA1;

    @NonNull
    public final TextView tvRightC0;

    @NonNull
    public final EditText tvRightC1;

    @NonNull
    public final TextView tvRightS0;

    @NonNull
    public final EditText tvRightS1;

    @NonNull
    public final TextView tvRightT;

    @NonNull
    public final TextView tvStart1;

    @NonNull
    public final TextView tvStart2;

    @NonNull
    public final TextView tvTestResult;

    @Bindable
    protected DiopterViewModel mViewModel;

    /**
     * All 62 view parameters are stored by position in field order. Dozens share the TextView
     * type, and several share EditText or LinearLayout, so swapping two arguments of the same type
     * would compile and silently bind the wrong view.
     */
    protected ActivityDiopterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View anchor, ImageView bgHeader, Button btnSubmit, LinearLayout container, EditText etPdV,
            RadioButton eyeLeft, RadioButton eyeRight, GridRadioGroup eyeStyle, RadioButton eyeTwo,
            ImageView ivHint, ImageView ivLeft0, ImageView ivRight0, LinearLayout llHandLeft,
            LinearLayout llHandLeftBody, LinearLayout llHandLeftHead, LinearLayout llHandPd,
            LinearLayout llHandRight, LinearLayout llHandRightBody, LinearLayout llHandRightHead,
            LinearLayout llHint, LinearLayout llPd, RelativeLayout llTestResult,
            RelativeLayout rlDiopterTest, RelativeLayout rlStu, RecyclerView rvLeft,
            RecyclerView rvRight, TitleBar title, TextView tvAge, TextView tvAgeV,
            TextView tvBirthday, TextView tvBirthdayV, TextView tvClazz, TextView tvClazzV,
            TextView tvDs, TextView tvDsV, TextView tvGender, TextView tvGenderV, TextView tvGrade,
            TextView tvGradeV, TextView tvHandPd, TextView tvHint, TextView tvLeftA0,
            EditText tvLeftA1, TextView tvLeftC0, EditText tvLeftC1, TextView tvLeftS0,
            EditText tvLeftS1, TextView tvLeftT, TextView tvName, TextView tvNameV, TextView tvPd,
            TextView tvPdV, TextView tvRightA0, EditText tvRightA1, TextView tvRightC0,
            EditText tvRightC1, TextView tvRightS0, EditText tvRightS1, TextView tvRightT,
            TextView tvStart1, TextView tvStart2, TextView tvTestResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchor = anchor;
        this.bgHeader = bgHeader;
        this.btnSubmit = btnSubmit;
        this.container = container;
        this.etPdV = etPdV;
        this.eyeLeft = eyeLeft;
        this.eyeRight = eyeRight;
        this.eyeStyle = eyeStyle;
        this.eyeTwo = eyeTwo;
        this.ivHint = ivHint;
        this.ivLeft0 = ivLeft0;
        this.ivRight0 = ivRight0;
        this.llHandLeft = llHandLeft;
        this.llHandLeftBody = llHandLeftBody;
        this.llHandLeftHead = llHandLeftHead;
        this.llHandPd = llHandPd;
        this.llHandRight = llHandRight;
        this.llHandRightBody = llHandRightBody;
        this.llHandRightHead = llHandRightHead;
        this.llHint = llHint;
        this.llPd = llPd;
        this.llTestResult = llTestResult;
        this.rlDiopterTest = rlDiopterTest;
        this.rlStu = rlStu;
        this.rvLeft = rvLeft;
        this.rvRight = rvRight;
        this.title = title;
        this.tvAge = tvAge;
        this.tvAgeV = tvAgeV;
        this.tvBirthday = tvBirthday;
        this.tvBirthdayV = tvBirthdayV;
        this.tvClazz = tvClazz;
        this.tvClazzV = tvClazzV;
        this.tvDs = tvDs;
        this.tvDsV = tvDsV;
        this.tvGender = tvGender;
        this.tvGenderV = tvGenderV;
        this.tvGrade = tvGrade;
        this.tvGradeV = tvGradeV;
        this.tvHandPd = tvHandPd;
        this.tvHint = tvHint;
        this.tvLeftA0 = tvLeftA0;
        this.tvLeftA1 = tvLeftA1;
        this.tvLeftC0 = tvLeftC0;
        this.tvLeftC1 = tvLeftC1;
        this.tvLeftS0 = tvLeftS0;
        this.tvLeftS1 = tvLeftS1;
        this.tvLeftT = tvLeftT;
        this.tvName = tvName;
        this.tvNameV = tvNameV;
        this.tvPd = tvPd;
        this.tvPdV = tvPdV;
        this.tvRightA0 = tvRightA0;
        this.tvRightA1 = tvRightA1;
        this.tvRightC0 = tvRightC0;
        this.tvRightC1 = tvRightC1;
        this.tvRightS0 = tvRightS0;
        this.tvRightS1 = tvRightS1;
        this.tvRightT = tvRightT;
        this.tvStart1 = tvStart1;
        this.tvStart2 = tvStart2;
        this.tvTestResult = tvTestResult;
    }

    /**
     * Implemented by the concrete subclass; this class neither stores the argument nor triggers a
     * rebind.
     */
    public abstract void setViewModel(@Nullable DiopterViewModel viewModel);

    /**
     * Returns the protected field unchanged, so it is null until a subclass assigns it.
     */
    @Nullable
    public DiopterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component, which is null if none was registered. attachToRoot
     * true adds the view to root; false only borrows root's layout parameters.
     */
    @NonNull
    public static ActivityDiopterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDiopterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDiopterBinding>inflateInternal(inflater, R.layout.activity_diopter, root, attachToRoot, component);
    }

    /**
     * Passes no parent, so the root view is neither attached nor given container layout
     * parameters.
     */
    @NonNull
    public static ActivityDiopterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDiopterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityDiopterBinding>inflateInternal(inflater, R.layout.activity_diopter, null, false, component);
    }

    /**
     * For a view already inflated from activity_diopter; the layout id passed on tells the library
     * which binding to build.
     */
    public static ActivityDiopterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDiopterBinding bind(@NonNull View view, @Nullable Object component) {
        // The library call is typed as ViewDataBinding, hence the cast.
        return (ActivityDiopterBinding)bind(component, view, R.layout.activity_diopter);
    }
}
