/*
 * Keeps two observable row lists, each with its own adapter built in the constructor from a
 * binding map that the subclass supplies. setItems and setItemsTwo replace the whole content of
 * one list and refresh only that list's adapter.
 */
package com.calnevio.base.frame.binding.viewadapter.rv;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.caesarlib.brvahbinding.CSBravhItemBinding;
import com.caesarlib.brvahbinding.CSItemBindingAdapter;
import com.calnevio.base.frame.mvvm.BaseModel;
import com.calnevio.base.frame.mvvm.BaseViewModel;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * View model of a screen with two bound lists of the same row type, e.g. a full list and a
 * search result.
 */
public abstract class BaseBindingTwoViewModel<M extends BaseModel, T> extends BaseViewModel<M> {

    /**
     * The adapters read these lists directly, so content is replaced in place. The fields are
     * final and are never reassigned.
     */
    public final ObservableArrayList<T> items = new ObservableArrayList<>();
    public final ObservableArrayList<T> itemsTwo = new ObservableArrayList<>();
    public CSItemBindingAdapter<T, BaseViewHolder> bindingAdapter;
    public CSItemBindingAdapter<T, BaseViewHolder> bindingAdapterTwo;
    /**
     * Left null here. A subclass sets it if its lists need a decoration.
     */
    public RecyclerView.ItemDecoration itemDecoration;

    public BaseBindingTwoViewModel(Application application, M model) {
        super(application, model);
        // The abstract binding methods run inside this constructor, before the subclass's field
        // initializers, so they must not read the subclass's own fields.
        bindingAdapter = new CSItemBindingAdapter<>(getItemBinding(), items);
        bindingAdapterTwo = new CSItemBindingAdapter<>(getItemBindingTwo(), itemsTwo);
    }

    protected abstract Map<Integer, CSBravhItemBinding> getItemBinding();

    protected abstract Map<Integer, CSBravhItemBinding> getItemBindingTwo();

    public void setItems(List<T> list) {
        replace(items, list, bindingAdapter);
    }

    public void setItemsTwo(List<T> list) {
        replace(itemsTwo, list, bindingAdapterTwo);
    }

    /**
     * A null list empties the target. Example: 5 rows replaced by a list of 3 leave 3 rows, then
     * one full refresh redraws them.
     */
    private static <T> void replace(List<T> target, List<T> list, CSItemBindingAdapter<T, BaseViewHolder> adapter) {
        target.clear();
        if (list != null) {
            target.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}
