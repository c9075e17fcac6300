/*
 * Holds the ten text views of the item_student_data_mine_3 layout and a LocalScreeningData
 * variable that a concrete subclass, supplied by the data binding library, uses to fill them. The
 * static inflate and bind methods build the layout or attach to an existing one, and each overload
 * without a component passes the default one. getStudentData reads the protected field, while
 * writes go through the abstract setStudentData so the subclass can schedule a refresh.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.database.entity.LocalScreeningData;

public abstract class ItemStudentDataMine3Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvBlood;
    @NonNull
    public final TextView tvCaries;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvHistory;
    @NonNull
    public final TextView tvSpinal;
    @NonNull
    public final TextView tvTableClass;
    @NonNull
    public final TextView tvTableGender;
    @NonNull
    public final TextView tvTableGrade;
    @NonNull
    public final TextView tvTableName;
    @NonNull
    public final TextView tvWeight;

    /**
     * Bindable, so a change can be announced under its property id; outside the package hierarchy
     * it is changed only through setStudentData.
     */
    @Bindable
    protected LocalScreeningData mStudentData;

    /**
     * All ten views are TextViews, so the compiler cannot catch a misordered argument; a subclass
     * must pass them in exactly this order or values land in the wrong columns.
     */
    protected ItemStudentDataMine3Binding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvBlood, TextView tvCaries, TextView tvHeight,
        TextView tvHistory, TextView tvSpinal, TextView tvTableClass, TextView tvTableGender,
        TextView tvTableGrade, TextView tvTableName, TextView tvWeight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBlood = tvBlood;
        this.tvCaries = tvCaries;
        this.tvHeight = tvHeight;
        this.tvHistory = tvHistory;
        this.tvSpinal = tvSpinal;
        this.tvTableClass = tvTableClass;
        this.tvTableGender = tvTableGender;
        this.tvTableGrade = tvTableGrade;
        this.tvTableName = tvTableName;
        this.tvWeight = tvWeight;
    }

    /**
     * Abstract, so the subclass that owns the dirty flags decides how a new record triggers a
     * rebind.
     */
    public abstract void setStudentData(@Nullable LocalScreeningData studentData);

    @Nullable
    public LocalScreeningData getStudentData() {
        return mStudentData;
    }

    @NonNull
    public static ItemStudentDataMine3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStudentDataMine3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the caller
        // attaches the row.
        return ViewDataBinding.<ItemStudentDataMine3Binding>inflateInternal(inflater, R.layout.item_student_data_mine_3, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStudentDataMine3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout parameters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStudentDataMine3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same layout id as the other overloads; only the parent and attach arguments differ.
        return ViewDataBinding.<ItemStudentDataMine3Binding>inflateInternal(inflater, R.layout.item_student_data_mine_3, null, false, component);
    }

    public static ItemStudentDataMine3Binding bind(@NonNull View view) {
        // Uses the default component for attaching to an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStudentDataMine3Binding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an inflated item_student_data_mine_3 layout; the cast
        // narrows the binding the library returns.
        return (ItemStudentDataMine3Binding)bind(component, view, R.layout.item_student_data_mine_3);
    }
}
