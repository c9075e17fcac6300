/*
 * Shows a list of plain strings in the item_popup_select layout, writing each one into tvSelect,
 * with no click or selection handling of its own.
 */
package com.calnevio.visionscreening.common.adapter;

import com.calnevio.visionscreening.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PopupSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PopupSelectAdapter() {
        super(R.layout.item_popup_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvSelect,item);
    }
}
