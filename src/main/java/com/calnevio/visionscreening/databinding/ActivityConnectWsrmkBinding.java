/*
 * Holds typed references to the thirteen id-bearing views of the activity_connect_wsrmk layout and
 * supplies static factories that either inflate that layout or wrap a view already inflated from
 * it. Each inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to its twin that takes one. That twin passes
 * R.layout.activity_connect_wsrmk to ViewDataBinding, and the library returns whichever subclass
 * it builds for that layout. The view fields are final and are filled exactly once, through the
 * protected constructor.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.TitleBar;

public abstract class ActivityConnectWsrmkBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnIsdone;

    @NonNull
    public final EditText etDeviceType;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TitleBar title;

    @NonNull
    public final TextView tvConnectStyle;

    @NonNull
    public final TextView tvCurDev;

    @NonNull
    public final TextView tvCurDevV;

    @NonNull
    public final TextView tvDevNo;

    @NonNull
    public final TextView tvEqip;

    @NonNull
    public final TextView tvExp;

    @NonNull
    public final TextView tvIp;

    @NonNull
    public final TextView tvNotesIp;

    /**
     * Every field is assigned only here, so a subclass must pass all thirteen views in exactly
     * this parameter order; several share the TextView type, so swapped arguments would still
     * compile and bind the wrong view. _localFieldCount tells ViewDataBinding how many observable
     * fields to track.
     */
    protected ActivityConnectWsrmkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnIsdone, EditText etDeviceType, ImageView ivLeft, ImageView ivRight, TitleBar title,
            TextView tvConnectStyle, TextView tvCurDev, TextView tvCurDevV, TextView tvDevNo, TextView tvEqip,
            TextView tvExp, TextView tvIp, TextView tvNotesIp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnIsdone = btnIsdone;
        this.etDeviceType = etDeviceType;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.title = title;
        this.tvConnectStyle = tvConnectStyle;
        this.tvCurDev = tvCurDev;
        this.tvCurDevV = tvCurDevV;
        this.tvDevNo = tvDevNo;
        this.tvEqip = tvEqip;
        this.tvExp = tvExp;
        this.tvIp = tvIp;
        this.tvNotesIp = tvNotesIp;
    }

    /**
     * Uses whatever component was registered through DataBindingUtil.setDefaultComponent, which is
     * null if none was set. With attachToRoot true the new view is added to root; with false, root
     * only supplies layout parameters.
     */
    @NonNull
    public static ActivityConnectWsrmkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConnectWsrmkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityConnectWsrmkBinding>inflateInternal(inflater, R.layout.activity_connect_wsrmk, root, attachToRoot, component);
    }

    /**
     * With no parent, the inflated root gets no container layout parameters and is not attached
     * anywhere, so the caller must add it or set it as content.
     */
    @NonNull
    public static ActivityConnectWsrmkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConnectWsrmkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityConnectWsrmkBinding>inflateInternal(inflater, R.layout.activity_connect_wsrmk, null, false, component);
    }

    /**
     * For a view already inflated from activity_connect_wsrmk; the layout id passed on below tells
     * the library which binding to build for that view.
     */
    public static ActivityConnectWsrmkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConnectWsrmkBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's static bind is typed as ViewDataBinding, hence the cast to this class.
        return (ActivityConnectWsrmkBinding)bind(component, view, R.layout.activity_connect_wsrmk);
    }
}
