/*
 * A RecyclerView view holder that carries the data binding inflated for its row, so the adapter
 * can read that binding back on each bind; the binding stays null until setBinding is called.
 */
package com.calnevio.visionscreening.common.adapter.rv;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.base.util.LogUtils;

public class BaseBindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public B getBinding() {
        return binding;
    }

    public void setBinding(B binding) {
        this.binding = binding;
    }

    private B binding;

    public BaseBindingViewHolder(View itemView) {
        super(itemView);

        LogUtils.d("BaseBindingViewHolder"+toString());
    }
}
