/*
 * Holds the views of the item_sca_header layout, which are an image, the outer row and three text
 * columns, together with an int flag variable. The static inflate and bind methods build or attach
 * the binding through the data binding library, which supplies the concrete subclass. The flag is
 * read through getFlag and written through the abstract setFlag, and no bean is carried.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;

public abstract class ItemScaHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iv;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView tvDa;
    @NonNull
    public final TextView tvDc;
    @NonNull
    public final TextView tvDs;

    /**
     * A primitive int, so it reads 0 until setFlag is called.
     */
    @Bindable
    protected int mFlag;

    /**
     * Three views share the TextView type, so passing them out of order would compile; the order
     * must match the fields.
     */
    protected ItemScaHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iv, LinearLayout ll, TextView tvDa, TextView tvDc, TextView tvDs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.ll = ll;
        this.tvDa = tvDa;
        this.tvDc = tvDc;
        this.tvDs = tvDs;
    }

    public abstract void setFlag(int flag);

    public int getFlag() {
        return mFlag;
    }

    @NonNull
    public static ItemScaHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScaHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only lends layout parameters and the header is
        // attached by the caller.
        return ViewDataBinding.<ItemScaHeaderBinding>inflateInternal(inflater, R.layout.item_sca_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemScaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScaHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the header gets no layout parameters from a container.
        return ViewDataBinding.<ItemScaHeaderBinding>inflateInternal(inflater, R.layout.item_sca_header, null, false, component);
    }

    public static ItemScaHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScaHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_sca_header layout; the cast narrows the
        // binding the library returns.
        return (ItemScaHeaderBinding)bind(component, view, R.layout.item_sca_header);
    }
}
