// Stand-in for CSBrvahBinding's CSBravhItemBinding: which layout a row or header inflates and which binding variables it sets (the library is not served by Maven Central).
package com.caesarlib.brvahbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A row gets its item set as variableId. A header gets the fixed data instead. When an action is
 * given it is set as actionId as well.
 */
public class CSBravhItemBinding<T> {

    final int variableId;
    final int layoutRes;
    private final Object data;
    private final int actionId;
    private final Object action;

    public CSBravhItemBinding(int variableId, int layoutRes) {
        this(variableId, layoutRes, null, 0, null);
    }

    public CSBravhItemBinding(int variableId, int layoutRes, Object data) {
        this(variableId, layoutRes, data, 0, null);
    }

    public CSBravhItemBinding(int variableId, int layoutRes, int actionId, Object action) {
        this(variableId, layoutRes, null, actionId, action);
    }

    private CSBravhItemBinding(int variableId, int layoutRes, Object data, int actionId, Object action) {
        this.variableId = variableId;
        this.layoutRes = layoutRes;
        this.data = data;
        this.actionId = actionId;
        this.action = action;
    }

    ViewDataBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false);
    }

    void bind(ViewDataBinding binding, Object item) {
        if (item != null) {
            binding.setVariable(variableId, item);
        }
        if (action != null) {
            binding.setVariable(actionId, action);
        }
        binding.executePendingBindings();
    }

    /**
     * Inflates this header layout bound to its data.
     */
    View createHeader(ViewGroup parent) {
        ViewDataBinding binding = inflate(parent);
        bind(binding, data);
        return binding.getRoot();
    }
}
