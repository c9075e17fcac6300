/*
 * A RecyclerView adapter base that puts one header row ahead of the data list. Position 0 is view
 * type 0 and is bound through onBindItemHeader with the flag field. Each later position p is view
 * type 1 and is bound with mItems.get(p - 1). Subclasses supply the layout for each view type and
 * the two bind steps, and the holder keeps the inflated binding so onBindViewHolder can cast it
 * back to H or B.
 */
package com.calnevio.visionscreening.common.adapter.rv;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;

public abstract class BaseBindingDataAdapter<M, H extends ViewDataBinding, B extends ViewDataBinding> extends BaseDataAdapter<M, BaseBindingViewHolder<B>> {
    public interface BaseOnItemClickListener {
    }

    public static final int FLAG_LEFT = 0;
    public static final int FLAG_RIGHT = 1;
    /**
     * Holds a drawable resource id rather than FLAG_LEFT or FLAG_RIGHT. It is handed to
     * onBindItemHeader on every header bind.
     */
    public int flag = R.drawable.ic_left;


    @Override
    public BaseBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both branches inflate in the same way; the view type only picks the layout through
        // getItemLayout(viewType).
        if (viewType == 0) {

            ViewDataBinding rootBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    getItemLayout(viewType), parent, false);

            BaseBindingViewHolder holder = new BaseBindingViewHolder(rootBinding.getRoot());
            holder.setBinding(rootBinding);
            return holder;
        } else {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    getItemLayout(viewType), parent, false);
            BaseBindingViewHolder holder = new BaseBindingViewHolder(binding.getRoot());
            holder.setBinding(binding)  ;
            return   holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position) {

        // The list index is the position minus one, so position 3 shows mItems.get(2). The casts
        // are unchecked, so the header layout must produce an H binding and the item layout a B
        // binding.
        if (position == 0) {
            onBindItemHeader((H) holder.getBinding(), flag);

        } else {
            onBindItem((B) holder.getBinding(), mItems.get(position - 1), position);
        }
    }

    protected abstract int getItemLayout(int viewType);

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: 5 items give a count of 6, and an empty list still shows
        // the header.
        return mItems.size() + 1;
    }

    protected abstract void onBindItemHeader(H binding, int flag);

    protected abstract void onBindItem(B binding, M item, int position);

    protected BaseOnItemClickListener getClickListener() {
        return null;
    }

}
