package com.calnevio.base.frame.mvvm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Activity with a data-binding layout and a view model. onCreate sets the layout, creates the view
 * model, binds it under initVariableId(), follows its UI events, then runs initParam(),
 * initData() and initViewObservable().
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    protected V binding;
    protected VM viewModel;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initBeforeOnCreate();
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = BaseViewModel.create(this, getClass(), getApplication());
        viewModel.injectLifecycleProvider(this, this);
        getLifecycle().addObserver(viewModel);
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        registerUiChangeEvents();
        initParam();
        initData();
        initViewObservable();
    }

    private void registerUiChangeEvents() {
        BaseViewModel.UiChangeData uc = viewModel.getUiChangeData();
        uc.getShowDialogEvent().observe(this, title -> showDialog(title));
        uc.getDismissDialogEvent().observe(this, v -> dismissDialog());
        uc.getStartActivityEvent().observe(this, p -> startActivity(p.first, p.second));
        uc.getFinishEvent().observe(this, v -> finish());
    }

    /**
     * @return the layout id
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * @return the BR id of the layout variable that gets the view model (BR._all for none)
     */
    public abstract int initVariableId();

    /**
     * Runs before super.onCreate.
     */
    public void initBeforeOnCreate() {
    }

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    /**
     * Shows the loading dialog with this text.
     */
    public void showDialog(String title) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        dismissDialog();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(title)
                .create(false);
        loadingDialog.show();
    }

    /**
     * Closes the loading dialog; callable from any thread.
     */
    public void dismissDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(this::dismissDialog);
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
}
