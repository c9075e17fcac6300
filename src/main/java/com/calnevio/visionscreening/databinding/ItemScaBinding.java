/*
 * Holds the views of the item_sca row layout and the ScaBean whose texts they show, so callers get
 * typed access instead of looking views up by id. The static inflate and bind methods create or
 * attach the binding through the data binding library, which returns the concrete subclass that
 * implements setBean. The bean sits in mBean and is read through getBean, while writes go through
 * the abstract setter so that a change also schedules a view refresh.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.bean.ScaBean;

public abstract class ItemScaBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView tvDa;
    @NonNull
    public final TextView tvDc;
    @NonNull
    public final TextView tvDs;
    @NonNull
    public final TextView tvSeq;

    /**
     * Bindable, so a change can be announced under its property id; only the subclass setter
     * assigns it.
     */
    @Bindable
    protected ScaBean mBean;

    /**
     * The four TextViews share one type, so a subclass passing them in the wrong order would not
     * be caught by the compiler; the order must match the fields.
     */
    protected ItemScaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout ll, TextView tvDa, TextView tvDc, TextView tvDs, TextView tvSeq) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll = ll;
        this.tvDa = tvDa;
        this.tvDc = tvDc;
        this.tvDs = tvDs;
        this.tvSeq = tvSeq;
    }

    public abstract void setBean(@Nullable ScaBean bean);

    @Nullable
    public ScaBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemScaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default component, so most callers can use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters, which suits rows
        // that a list attaches later.
        return ViewDataBinding.<ItemScaBinding>inflateInternal(inflater, R.layout.item_sca, root, attachToRoot, component);
    }

    @NonNull
    public static ItemScaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the row gets no layout parameters from a container and is not
        // attached anywhere.
        return ViewDataBinding.<ItemScaBinding>inflateInternal(inflater, R.layout.item_sca, null, false, component);
    }

    public static ItemScaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScaBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_sca layout; the library returns its
        // binding and the cast narrows the type.
        return (ItemScaBinding)bind(component, view, R.layout.item_sca);
    }
}
