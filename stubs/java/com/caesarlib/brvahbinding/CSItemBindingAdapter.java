// Stand-in for CSBrvahBinding's CSItemBindingAdapter: a BaseQuickAdapter whose rows are data-binding layouts chosen by item type (the library is not served by Maven Central).
package com.caesarlib.brvahbinding;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.Map;

/**
 * The view type of an item is its MultiItemEntity.getItemType(), or 0 for other items; it picks
 * the entry of itemBindings. A map with a single entry serves every item.
 */
public class CSItemBindingAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final Map<Integer, CSBravhItemBinding> itemBindings;

    public CSItemBindingAdapter(Map<Integer, CSBravhItemBinding> itemBindings, List<T> data) {
        super(data);
        this.itemBindings = itemBindings;
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item instanceof MultiItemEntity ? ((MultiItemEntity) item).getItemType() : 0;
    }

    private CSBravhItemBinding bindingOf(int viewType) {
        CSBravhItemBinding binding = itemBindings.get(viewType);
        if (binding == null && itemBindings.size() == 1) {
            binding = itemBindings.values().iterator().next();
        }
        if (binding == null) {
            throw new IllegalStateException("No item binding for view type " + viewType);
        }
        return binding;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(bindingOf(viewType).inflate(parent).getRoot());
    }

    @Override
    protected void convert(K helper, T item) {
        bindingOf(helper.getItemViewType()).bind(DataBindingUtil.getBinding(helper.itemView), item);
    }
}
