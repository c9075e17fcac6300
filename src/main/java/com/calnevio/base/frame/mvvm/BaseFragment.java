/*
 * Inflates the binding in onCreateView. Once the view exists, onViewCreated creates the view
 * model, binds it, subscribes to its UI events and runs initData. initParam runs earlier, in
 * onCreate, so only it can run before the view, binding and view model exist.
 */
package com.calnevio.base.frame.mvvm;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Fragment with a data-binding layout and a view model, set up like BaseActivity once the view
 * exists; the loading dialog is the hosting BaseActivity's.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    protected V binding;
    protected VM viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding and viewModel are still null at this point, so initParam must not use them.
        initParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment's container receives the returned root from
        // the fragment manager.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is the store owner, so while the fragment lives, a recreated view gets the
        // same view model instance.
        viewModel = BaseViewModel.create(this, getClass(), requireActivity().getApplication());
        // The activity, not the fragment, is passed as the context, so the view model's
        // getContext() returns the host activity.
        viewModel.injectLifecycleProvider(this, requireActivity());
        // The fragment's lifecycle, not the view's, drives the view model's onResume and
        // onDestroy.
        getLifecycle().addObserver(viewModel);
        binding.setVariable(initVariableId(), viewModel);
        // With the view's lifecycle, bindings stop updating once the view is destroyed, even while
        // the fragment stays on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        registerUiChangeEvents();
        initData();
    }

    private void registerUiChangeEvents() {
        BaseViewModel.UiChangeData uc = viewModel.getUiChangeData();
        // Observers are tied to the view's lifecycle. They are removed with the old view, and each
        // new view registers its own.
        uc.getShowDialogEvent().observe(getViewLifecycleOwner(), title -> {
            // When the host is not a BaseActivity, show and dismiss requests are dropped.
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).showDialog(title);
            }
        });
        uc.getDismissDialogEvent().observe(getViewLifecycleOwner(), v -> {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).dismissDialog();
            }
        });
        uc.getStartActivityEvent().observe(getViewLifecycleOwner(), p -> startActivity(p.first, p.second));
        // A finish request closes the whole host activity, not just this fragment.
        uc.getFinishEvent().observe(getViewLifecycleOwner(), v -> requireActivity().finish());
    }

    /**
     * @return the layout id
     */
    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * @return the BR id of the layout variable that gets the view model (BR._all for none)
     */
    public abstract int initVariableId();

    public void initParam() {
    }

    public void initData() {
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // requireContext() throws when the fragment is not attached.
        Intent intent = new Intent(requireContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
