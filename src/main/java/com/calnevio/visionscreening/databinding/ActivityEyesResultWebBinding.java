/*
 * Holds typed references to the three id-bearing views of the activity_eyes_result_web layout, a
 * Button, a TitleBar and a WebView, and supplies static factories that inflate that layout or wrap
 * a view already inflated from it. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the overloads that take one, which pass the layout id to
 * ViewDataBinding.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.TitleBar;

public abstract class ActivityEyesResultWebBinding extends ViewDataBinding {

    @NonNull
    public final Button btnVision;

    @NonNull
    public final TitleBar title;

    /**
     * Exposed as it is; nothing here loads content into it or changes its settings.
     */
    @NonNull
    public final WebView wbContent;

    /**
     * The three views are stored in the order button, title bar, web view, and a subclass must
     * pass them in that order.
     */
    protected ActivityEyesResultWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnVision, TitleBar title, WebView wbContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVision = btnVision;
        this.title = title;
        this.wbContent = wbContent;
    }

    /**
     * attachToRoot true adds the inflated view to root; false only uses root for layout
     * parameters. The default component is null if none was registered.
     */
    @NonNull
    public static ActivityEyesResultWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEyesResultWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEyesResultWebBinding>inflateInternal(inflater, R.layout.activity_eyes_result_web, root, attachToRoot, component);
    }

    /**
     * Without a parent the root view stays detached, and the caller must attach it.
     */
    @NonNull
    public static ActivityEyesResultWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEyesResultWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityEyesResultWebBinding>inflateInternal(inflater, R.layout.activity_eyes_result_web, null, false, component);
    }

    /**
     * The layout id passed on below tells the library which binding to build for this view.
     */
    public static ActivityEyesResultWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEyesResultWebBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityEyesResultWebBinding)bind(component, view, R.layout.activity_eyes_result_web);
    }
}
