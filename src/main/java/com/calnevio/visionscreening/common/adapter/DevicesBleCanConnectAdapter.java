/*
 * Binds DevicesSection rows for Bluetooth devices: statusConnect decides what the state area
 * shows, then the MAC address and a display name are written.
 */
package com.calnevio.visionscreening.common.adapter;

import android.text.TextUtils;
import android.view.View;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.bean.DevicesSection;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DevicesBleCanConnectAdapter extends BaseQuickAdapter<DevicesSection, BaseViewHolder> {
    public DevicesBleCanConnectAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicesSection item) {
        // Rows without a device return before any view is set.
        if (item.getDevice() == null) return;
        // Values -1, 0 and 2 show text in tv_ble_state and hide qlv_ble_state; 1 does the reverse,
        // showing the connecting view with no text. Any other value leaves both views as the
        // reused holder last had them.
        if (item.getStatusConnect() == -1) {//empty
            helper.getView(R.id.qlv_ble_state).setVisibility(View.GONE);
            helper.getView(R.id.tv_ble_state).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_ble_state, "");
        } else if (item.getStatusConnect() == 0) {//unconnected
            helper.getView(R.id.qlv_ble_state).setVisibility(View.GONE);
            helper.getView(R.id.tv_ble_state).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_ble_state, mContext.getResources().getString(R.string.text_ble_paired));
        } else if (item.getStatusConnect() == 2) {//connected
            helper.getView(R.id.qlv_ble_state).setVisibility(View.GONE);
            helper.getView(R.id.tv_ble_state).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_ble_state ,mContext.getResources().getString(R.string.text_ble_connected));
        } else if (item.getStatusConnect() == 1) {//connecting
            helper.getView(R.id.qlv_ble_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_ble_state).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_ble_mac, mContext.getResources().getString(R.string.ble_mac, item.getDevice().getMac()));
        // An empty or null name falls back to the MAC, so the row always has a label.
        helper.setText(R.id.tv_ble_name, TextUtils.isEmpty(item.getDevice().getName()) ? item.getDevice().getMac() : item.getDevice().getName());
    }
}
