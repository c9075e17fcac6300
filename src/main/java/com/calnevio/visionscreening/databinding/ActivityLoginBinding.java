/*
 * Gives typed access to the views of the activity_login layout and holds the LoginViewModel that
 * the layout's binding expressions read. Inflation and binding go through ViewDataBinding for
 * activity_login, and a concrete subclass supplies setViewModel.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.module.main.LoginViewModel;

/**
 * Binding for activity_login: account and password fields, the two toggle icons and the login
 * button of a LoginViewModel.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so they refer to the views present
   * when the binding was created.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivRemember;

  @NonNull
  public final LinearLayout layoutAgree;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvHelloHint;

  @NonNull
  public final TextView tvRememberPwd;

  @NonNull
  public final View viewH1;

  @NonNull
  public final View viewH2;

  /**
   * Null until setViewModel stores a model, because the constructor leaves it unset.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Views are taken in alphabetical order of their ids, matching the field order. The first three
   * arguments are passed on to ViewDataBinding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, RelativeLayout container, EditText etAccount, EditText etPwd,
      ImageView ivClearText, ImageView ivRemember, LinearLayout layoutAgree, TitleBar title,
      TextView tvHello, TextView tvHelloHint, TextView tvRememberPwd, View viewH1, View viewH2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.container = container;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivClearText = ivClearText;
    this.ivRemember = ivRemember;
    this.layoutAgree = layoutAgree;
    this.title = title;
    this.tvHello = tvHello;
    this.tvHelloHint = tvHelloHint;
    this.tvRememberPwd = tvRememberPwd;
    this.viewH1 = viewH1;
    this.viewH2 = viewH2;
  }

  /**
   * Implemented by a concrete subclass. The parameter is nullable, so clearing the model is
   * allowed.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, as in LayoutInflater.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_login layout; the default component is used.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Serves callers that pass their own component, and casts whatever binding the base class finds
   * for the layout.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
