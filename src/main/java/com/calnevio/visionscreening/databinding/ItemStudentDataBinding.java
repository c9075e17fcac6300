/*
 * Holds the views of the item_student_data row, which are name, gender, birthday and state texts
 * plus a frame, and two bindable variables: the StudentData shown and an ItemClickListener from
 * SelectOrScanViewModel. The static inflate and bind methods create or attach the binding through
 * the data binding library, which supplies the subclass implementing both setters. Getters return
 * the protected fields directly, while writes go through the setters so a view refresh can be
 * scheduled.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.database.entity.StudentData;
import com.calnevio.visionscreening.module.zxing.SelectOrScanViewModel;

public abstract class ItemStudentDataBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flTemp;
    @NonNull
    public final TextView tvTableBorn;
    @NonNull
    public final TextView tvTableGender;
    @NonNull
    public final TextView tvTableName;
    @NonNull
    public final TextView tvTableState;

    /**
     * Read when the row is clicked; it may stay null, in which case a click does nothing.
     */
    @Bindable
    protected SelectOrScanViewModel.ItemClickListener mAction;
    /**
     * The student shown in the row; null is allowed and leaves the texts empty or defaulted.
     */
    @Bindable
    protected StudentData mStudentData;

    /**
     * Four TextViews arrive in a fixed order that matches the fields; a swap would compile but
     * show values in the wrong columns.
     */
    protected ItemStudentDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flTemp, TextView tvTableBorn, TextView tvTableGender, TextView tvTableName,
        TextView tvTableState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTemp = flTemp;
        this.tvTableBorn = tvTableBorn;
        this.tvTableGender = tvTableGender;
        this.tvTableName = tvTableName;
        this.tvTableState = tvTableState;
    }

    /**
     * Abstract, so the concrete subclass can mark the action dirty and request a rebind.
     */
    public abstract void setAction(@Nullable SelectOrScanViewModel.ItemClickListener action);

    @Nullable
    public SelectOrScanViewModel.ItemClickListener getAction() {
        return mAction;
    }

    /**
     * Abstract for the same reason: setting the student must also schedule a refresh of the texts.
     */
    public abstract void setStudentData(@Nullable StudentData studentData);

    @Nullable
    public StudentData getStudentData() {
        return mStudentData;
    }

    @NonNull
    public static ItemStudentDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers without a custom one can stay on this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStudentDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters, as a list adapter
        // needs for a row it will attach itself.
        return ViewDataBinding.<ItemStudentDataBinding>inflateInternal(inflater, R.layout.item_student_data, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStudentDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStudentDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the row gets no container layout parameters.
        return ViewDataBinding.<ItemStudentDataBinding>inflateInternal(inflater, R.layout.item_student_data, null, false, component);
    }

    public static ItemStudentDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStudentDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_student_data layout; the library finds its
        // binding and the cast narrows it.
        return (ItemStudentDataBinding)bind(component, view, R.layout.item_student_data);
    }
}
