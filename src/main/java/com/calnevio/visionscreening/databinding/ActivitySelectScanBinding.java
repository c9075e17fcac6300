/*
 * Declares the typed binding for the activity_select_scan layout. It holds final, non-null
 * references to that layout's views, together with a bindable SelectOrScanViewModel. The views
 * include a ZXingView, two RecyclerViews with header text views, a WaveSideBar, a RadioGroup with
 * two RadioButtons, search widgets and two ConstraintLayout Groups. A concrete subclass passes the
 * views in once through the protected constructor and also supplies setViewModel. Callers get an
 * instance from the static inflate or bind factories, each of which reaches ViewDataBinding with
 * R.layout.activity_select_scan and either a given or the default binding component.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.common.widget.WaveSideBar;
import com.calnevio.visionscreening.module.zxing.SelectOrScanViewModel;

/**
 * Abstract so that a subclass decides how the view model reaches the views. This class only stores
 * view references and the current view model.
 */
public abstract class ActivitySelectScanBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clSearch;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final EditText etSearchStudent;
    /**
     * A ConstraintLayout Group applies visibility to every view it references, so one call on
     * groupSearch or groupSelectStudent affects a whole set of widgets at once.
     */
    @NonNull
    public final Group groupSearch;
    @NonNull
    public final Group groupSelectStudent;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton rbQR;
    @NonNull
    public final RadioButton rbSelectStudent;
    /**
     * Each plain header text view has a Search counterpart (tvTableName, tvTableBorn,
     * tvTableGender) except tvTableGradeClazz and tvTableState, which have none.
     */
    @NonNull
    public final RecyclerView rcyStudentData;
    @NonNull
    public final RecyclerView rcyStudentDataSearch;
    @NonNull
    public final WaveSideBar sideBar;
    @NonNull
    public final TitleBar title;
    @NonNull
    public final TextView tvClass;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvSearchCancel;
    @NonNull
    public final TextView tvTableBorn;
    @NonNull
    public final TextView tvTableBornSearch;
    @NonNull
    public final TextView tvTableGender;
    @NonNull
    public final TextView tvTableGenderSearch;
    @NonNull
    public final TextView tvTableGradeClazz;
    @NonNull
    public final TextView tvTableName;
    @NonNull
    public final TextView tvTableNameSearch;
    @NonNull
    public final TextView tvTableState;
    /**
     * viewPosition2, viewPosition3 and viewSearchBg are held only as plain View, so any subtype
     * behaviour needs a cast.
     */
    @NonNull
    public final View viewPosition2;
    @NonNull
    public final View viewPosition3;
    @NonNull
    public final View viewSearchBg;
    @NonNull
    public final ZXingView zxingview;
    /**
     * Null until setViewModel is called on the subclass, so callers of getViewModel must handle
     * null.
     */
    @Bindable
    protected SelectOrScanViewModel mViewModel;

    /**
     * The constructor only stores the views. _localFieldCount goes to ViewDataBinding and sets how
     * many observable fields the subclass may track.
     */
    protected ActivitySelectScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clSearch,
            ConstraintLayout constraintLayout,
            EditText etSearchStudent,
            Group groupSearch,
            Group groupSelectStudent,
            ImageView imgSearch,
            RadioGroup radioGroup,
            RadioButton rbQR,
            RadioButton rbSelectStudent,
            RecyclerView rcyStudentData,
            RecyclerView rcyStudentDataSearch,
            WaveSideBar sideBar,
            TitleBar title,
            TextView tvClass,
            TextView tvGrade,
            TextView tvSearch,
            TextView tvSearchCancel,
            TextView tvTableBorn,
            TextView tvTableBornSearch,
            TextView tvTableGender,
            TextView tvTableGenderSearch,
            TextView tvTableGradeClazz,
            TextView tvTableName,
            TextView tvTableNameSearch,
            TextView tvTableState,
            View viewPosition2,
            View viewPosition3,
            View viewSearchBg,
            ZXingView zxingview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSearch = clSearch;
        this.constraintLayout = constraintLayout;
        this.etSearchStudent = etSearchStudent;
        this.groupSearch = groupSearch;
        this.groupSelectStudent = groupSelectStudent;
        this.imgSearch = imgSearch;
        this.radioGroup = radioGroup;
        this.rbQR = rbQR;
        this.rbSelectStudent = rbSelectStudent;
        this.rcyStudentData = rcyStudentData;
        this.rcyStudentDataSearch = rcyStudentDataSearch;
        this.sideBar = sideBar;
        this.title = title;
        this.tvClass = tvClass;
        this.tvGrade = tvGrade;
        this.tvSearch = tvSearch;
        this.tvSearchCancel = tvSearchCancel;
        this.tvTableBorn = tvTableBorn;
        this.tvTableBornSearch = tvTableBornSearch;
        this.tvTableGender = tvTableGender;
        this.tvTableGenderSearch = tvTableGenderSearch;
        this.tvTableGradeClazz = tvTableGradeClazz;
        this.tvTableName = tvTableName;
        this.tvTableNameSearch = tvTableNameSearch;
        this.tvTableState = tvTableState;
        this.viewPosition2 = viewPosition2;
        this.viewPosition3 = viewPosition3;
        this.viewSearchBg = viewSearchBg;
        this.zxingview = zxingview;
    }

    /**
     * The deprecated overloads take the component explicitly. The non-deprecated ones below
     * delegate to them with DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    public static ActivitySelectScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectScanBinding>inflateInternal(inflater,
                R.layout.activity_select_scan, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form, which inflates with a null parent and attachToRoot
        // false, so the caller must add the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root, and root must then be
        // non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectScanBinding>inflateInternal(inflater,
                R.layout.activity_select_scan, null, false, component);
    }

    /**
     * Use for a view already inflated from activity_select_scan. The result of
     * ViewDataBinding.bind is cast to this type.
     */
    public static ActivitySelectScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectScanBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySelectScanBinding) bind(component, view, R.layout.activity_select_scan);
    }



    /**
     * May return null when no view model has been set yet.
     */
    @Nullable
    public SelectOrScanViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * getViewModel only returns the new model if the implementation writes it to mViewModel.
     */
    public abstract void setViewModel(@Nullable SelectOrScanViewModel viewModel);
}
