package com.calnevio.base.frame.binding.viewadapter.rv;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.caesarlib.brvahbinding.CSBravhItemBinding;
import com.caesarlib.brvahbinding.CSItemBindingAdapter;
import com.calnevio.base.frame.mvvm.BaseModel;
import com.calnevio.base.frame.mvvm.BaseViewModel;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * View model of a screen with one bound list: rows come from getItemBinding(), keyed by item
 * type, headers from getHeadBinding().
 */
public abstract class BaseBindingViewModel<M extends BaseModel, T> extends BaseViewModel<M> {

    public final ObservableArrayList<T> items = new ObservableArrayList<>();
    public CSItemBindingAdapter<T, BaseViewHolder> bindingAdapter;
    public RecyclerView.ItemDecoration itemDecoration;

    public BaseBindingViewModel(Application application, M model) {
        super(application, model);
        bindingAdapter = new CSItemBindingAdapter<>(getItemBinding(), items);
    }

    /**
     * Header rows of the list; none by default.
     */
    public ArrayList<CSBravhItemBinding> getHeadBinding() {
        return null;
    }

    protected abstract Map<Integer, CSBravhItemBinding> getItemBinding();

    /**
     * Replaces the rows of the list.
     */
    public void setItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        bindingAdapter.notifyDataSetChanged();
    }
}
