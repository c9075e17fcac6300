/*
 * Binds each DevicesSection to a Bluetooth device row in a BaseQuickAdapter list, choosing between
 * a status text and the qlv_ble_state view from the item's connection status and filling in the
 * device address and name.
 */
package com.elsania.visualchartcontrol.adapter;

import android.text.TextUtils;
import android.view.View;

import com.elsania.visualchartcontrol.R;
import com.elsania.visualchartcontrol.entity.DevicesSection;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DevicesBleCanConnectAdapter extends BaseQuickAdapter<DevicesSection, BaseViewHolder> {

    public DevicesBleCanConnectAdapter(int layoutResId, List<DevicesSection> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicesSection item) {
        // Items with no device bind nothing, so the row keeps whatever its recycled views last
        // showed.
        if(item.getDevice() == null){
            return;
        }
        // Status 0 shows paired text, 2 shows connected text and 1 shows qlv_ble_state instead;
        // any other status changes neither view's visibility.
        if(item.getStatusConnect() == 0){
            helper.getView(R.id.qlv_ble_state).setVisibility(View.GONE);
            helper.getView(R.id.tv_ble_state).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_ble_state, mContext.getResources().getString(R.string.text_ble_paired));
        }else if(item.getStatusConnect() == 2){
            helper.getView(R.id.qlv_ble_state).setVisibility(View.GONE);
            helper.getView(R.id.tv_ble_state).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_ble_state, mContext.getResources().getString(R.string.text_ble_connected));
        }else if(item.getStatusConnect() == 1){
            helper.getView(R.id.qlv_ble_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_ble_state).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_ble_mac, mContext.getResources().getString(R.string.ble_mac, item.getDevice().getAddress()));
        // A null or empty name falls back to the address, so an unnamed device shows its address
        // in both fields.
        helper.setText(R.id.tv_ble_name, TextUtils.isEmpty(item.getDevice().getName()) ? item.getDevice().getAddress() : item.getDevice().getName());
    }
}
