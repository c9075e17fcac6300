/*
 * Binds ScaBean rows through data binding on BaseBindingDataAdapter, using flag to choose between
 * a header layout and an item layout and, for headers, which eye image to show.
 */
package com.calnevio.visionscreening.common.adapter;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.bean.ScaBean;
import com.calnevio.visionscreening.common.adapter.rv.BaseBindingDataAdapter;
import com.calnevio.visionscreening.databinding.ItemScaBinding;
import com.calnevio.visionscreening.databinding.ItemScaHeaderBinding;

import java.util.ArrayList;

public class ScaAdapter extends BaseBindingDataAdapter<ScaBean,ItemScaHeaderBinding,ItemScaBinding> {

    public ScaAdapter() {
    }

    public ScaAdapter(int flag) {
        this.flag = flag;
    }

    /**
     * Replaces the contents of mItems in place; no notify call is made here, so the caller must
     * refresh the list.
     */
    public void setItemData(ArrayList<ScaBean> data) {
        mItems.clear();
        mItems.addAll(data);
    }

    @Override
    protected void onBindItem(ItemScaBinding binding, ScaBean item, int position) {
        binding.setBean(item);
    }

    @Override
    protected void onBindItemHeader(ItemScaHeaderBinding binding,int flag) {
        binding.setFlag(flag);
        // Flag 1 shows the left-eye image and flag 2 the right; other values leave the image as
        // the layout defines it.
        if (flag == 1) {
            //左眼
            binding.iv.setImageResource(R.drawable.ic_left_2);
        } else if (flag == 2) {
            //右眼
            binding.iv.setImageResource(R.drawable.ic_right_2);
        }
    }

    @Override
    protected int getItemLayout(int flag) {
        // Flag 0 selects the header layout; any other flag selects the item layout.
        return flag == 0 ?R.layout.item_sca_header : R.layout.item_sca;
    }
}
