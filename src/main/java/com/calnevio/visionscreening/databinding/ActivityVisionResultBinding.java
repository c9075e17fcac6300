/*
 * Declares the typed view references and the bindable VisionResultViewModel for the
 * activity_vision_result layout, and leaves setViewModel to a concrete subclass that does the
 * actual binding. Every static inflate and bind method resolves to that same layout resource; the
 * variants without a component argument pass DataBindingUtil's default component. The views are
 * fixed at construction, while the view model is the only mutable state and is null until a
 * subclass sets it.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 眼视力  检查结果
 */
public abstract class ActivityVisionResultBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View anchor2;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.ImageView ivLeft;
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    public final android.widget.RelativeLayout rlLeft;
    @NonNull
    public final android.widget.RelativeLayout rlRight;
    @NonNull
    public final com.calnevio.visionscreening.common.widget.TitleBar title;
    @NonNull
    public final android.widget.TextView tvGlass;
    @NonNull
    public final android.widget.EditText tvLeftGlass;
    @NonNull
    public final android.widget.EditText tvLeftNaked;
    @NonNull
    public final android.widget.TextView tvNaked;
    @NonNull
    public final android.widget.EditText tvRightGlass;
    @NonNull
    public final android.widget.EditText tvRightNaked;
    /**
     * Returned by getViewModel; null until a subclass's setViewModel assigns it.
     */
    @Bindable
    protected com.calnevio.visionscreening.module.vision.VisionResultViewModel mViewModel;

    protected ActivityVisionResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View anchor2
        , android.widget.Button btnSubmit
        , android.widget.RelativeLayout container
        , android.widget.ImageView ivLeft
        , android.widget.ImageView ivRight
        , android.widget.RelativeLayout rlLeft
        , android.widget.RelativeLayout rlRight
        , com.calnevio.visionscreening.common.widget.TitleBar title
        , android.widget.TextView tvGlass
        , android.widget.EditText tvLeftGlass
        , android.widget.EditText tvLeftNaked
        , android.widget.TextView tvNaked
        , android.widget.EditText tvRightGlass
        , android.widget.EditText tvRightNaked
    ) {
        // _localFieldCount tells the base class how many observables this binding may register;
        // each view argument is then stored as given in its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.anchor2 = anchor2;
        this.btnSubmit = btnSubmit;
        this.container = container;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.rlLeft = rlLeft;
        this.rlRight = rlRight;
        this.title = title;
        this.tvGlass = tvGlass;
        this.tvLeftGlass = tvLeftGlass;
        this.tvLeftNaked = tvLeftNaked;
        this.tvNaked = tvNaked;
        this.tvRightGlass = tvRightGlass;
        this.tvRightNaked = tvRightNaked;
    }
    public abstract void setViewModel(@Nullable com.calnevio.visionscreening.module.vision.VisionResultViewModel viewModel);
    @Nullable
    public com.calnevio.visionscreening.module.vision.VisionResultViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityVisionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; root and attachToRoot follow the
        // usual LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVisionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit-component overloads all inflate the same activity_vision_result resource
        // through inflateInternal.
        return ViewDataBinding.<ActivityVisionResultBinding>inflateInternal(inflater, com.calnevio.visionscreening.R.layout.activity_vision_result, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVisionResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, since the overload below passes a null root and false for
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVisionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVisionResultBinding>inflateInternal(inflater, com.calnevio.visionscreening.R.layout.activity_vision_result, null, false, component);
    }
    @NonNull
    public static ActivityVisionResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVisionResultBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from this layout, using the given
        // component, and casts the result to this type.
        return (ActivityVisionResultBinding)bind(component, view, com.calnevio.visionscreening.R.layout.activity_vision_result);
    }
}
