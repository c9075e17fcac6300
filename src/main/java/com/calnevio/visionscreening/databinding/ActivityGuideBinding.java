/*
 * Holds typed references to the fifteen id-bearing views of the activity_guide layout and supplies
 * static factories that inflate that layout or wrap a view already inflated from it. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward to twins that
 * pass R.layout.activity_guide to ViewDataBinding, and the library builds the concrete subclass.
 * There is no variable or view model here. Callers only get final view references, filled once by
 * the protected constructor.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.TitleBar;

public abstract class ActivityGuideBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivSteps1;

    @NonNull
    public final ImageView ivSteps2;

    @NonNull
    public final ImageView ivTitle;

    /**
     * rlDiopter, rlPhysique and rlVision are three sibling RelativeLayout fields; whatever they do
     * on click is set up by callers, not here.
     */
    @NonNull
    public final RelativeLayout rlDiopter;

    @NonNull
    public final RelativeLayout rlPhysique;

    @NonNull
    public final RelativeLayout rlVision;

    @NonNull
    public final TitleBar title;

    @NonNull
    public final TextView tvLog;

    /**
     * There are three step TextViews and three step-number TextViews but only two step ImageViews,
     * so code that walks the steps cannot assume one image per step.
     */
    @NonNull
    public final TextView tvSteps1;

    @NonNull
    public final TextView tvSteps2;

    @NonNull
    public final TextView tvSteps3;

    @NonNull
    public final TextView tvStepsNo1;

    @NonNull
    public final TextView tvStepsNo2;

    @NonNull
    public final TextView tvStepsNo3;

    /**
     * Views are stored by position, and eight of them are TextViews, so swapping two TextView
     * arguments would compile and bind the wrong view.
     */
    protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, ImageView ivSteps1, ImageView ivSteps2, ImageView ivTitle,
            RelativeLayout rlDiopter, RelativeLayout rlPhysique, RelativeLayout rlVision,
            TitleBar title, TextView tvLog, TextView tvSteps1, TextView tvSteps2, TextView tvSteps3,
            TextView tvStepsNo1, TextView tvStepsNo2, TextView tvStepsNo3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivSteps1 = ivSteps1;
        this.ivSteps2 = ivSteps2;
        this.ivTitle = ivTitle;
        this.rlDiopter = rlDiopter;
        this.rlPhysique = rlPhysique;
        this.rlVision = rlVision;
        this.title = title;
        this.tvLog = tvLog;
        this.tvSteps1 = tvSteps1;
        this.tvSteps2 = tvSteps2;
        this.tvSteps3 = tvSteps3;
        this.tvStepsNo1 = tvStepsNo1;
        this.tvStepsNo2 = tvStepsNo2;
        this.tvStepsNo3 = tvStepsNo3;
    }

    /**
     * The default component is null unless one was registered. attachToRoot true adds the new view
     * to root; false only borrows root's layout parameters.
     */
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the inflated root is detached and must be attached by the caller.
     */
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
    }

    /**
     * For a view already inflated from activity_guide; the layout id passed on tells the library
     * which binding to build.
     */
    public static ActivityGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a ViewDataBinding, hence the cast to this class.
        return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
    }
}
