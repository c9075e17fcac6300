/*
 * Binds ConnectActivity's views by id and routes clicks to its onViewClicked, as the ButterKnife
 * binding class that ButterKnife.bind locates by its name. The constructor looks up each required
 * view, throwing if one is missing, assigns six fields and installs DebouncingOnClickListeners on
 * three views. unbind reverses this, nulling the fields and removing the listeners.
 */
package com.elsania.visualchartcontrol;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public class ConnectActivity_ViewBinding implements Unbinder {
  private ConnectActivity target;

  private View btnIsDoneView;
  private View ivBackView;

  private View btChangeModeView;
  /**
   * Uses the window's decor view as the search root, so every id must be in the activity's
   * content.
   */
  public ConnectActivity_ViewBinding(ConnectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConnectActivity_ViewBinding(ConnectActivity target, View source) {
    this.target = target;

    target.rlDevices = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_devices, "field 'rlDevices'", RecyclerView.class);
    target.tvConnectMode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_connect_mode, "field 'tvConnectMode'", TextView.class);
    target.svRoot = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
    target.tvPhoneIp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_eqip, "field 'tvPhoneIp'", EditText.class);
    target.tvIpNotes = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_notes_ip, "field 'tvIpNotes'", TextView.class);
    View view;
    // This view is both cast into a field and given a click listener; iv_back and bt_change_mode
    // get only listeners and are kept here solely so unbind can detach them.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_isdone, "field 'btnIsDone' and method 'onViewClicked'");
    target.btnIsDone = butterknife.internal.Utils.castView(view, R.id.btn_isdone, "field 'btnIsDone'", TextView.class);
    btnIsDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
      view = butterknife.internal.Utils.findRequiredView(source, R.id.bt_change_mode, "method 'onViewClicked'");
      btChangeModeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });

  }

  @Override
  public void unbind() {
    ConnectActivity target = this.target;
    // A second unbind throws because the first cleared target; target is dropped before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDevices = null;
    target.tvConnectMode = null;
    target.svRoot = null;
    target.tvPhoneIp = null;
    target.tvIpNotes = null;
    target.btnIsDone = null;

    btnIsDoneView.setOnClickListener(null);
    btnIsDoneView = null;
      ivBackView.setOnClickListener(null);
    ivBackView = null;

      btChangeModeView.setOnClickListener(null);
      btChangeModeView = null;

  }
}
