/*
 * Binds DeviceInfo rows for a device chooser. A connected device's name is wrapped in the
 * text_format_machine_name string and colored green across its whole length. The device code picks
 * a label and a background color for the flag area; codes other than the three handled hide the
 * label and make the background transparent.
 */
package com.calnevio.visionscreening.common.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.calnevio.base.util.Utils;
import com.calnevio.device.base.DeviceInfo;
import com.calnevio.device.base.DeviceList;
import com.calnevio.visionscreening.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChooseDeviceAdapter extends BaseQuickAdapter<DeviceInfo, BaseViewHolder> {

    public ChooseDeviceAdapter(int layoutResId, List<DeviceInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfo item) {
        // A null entry returns before any view is set.
        if (item == null) {
            return;
        }

        if (item.isConnected()) {
            String s = Utils.getContext().getResources().getString(R.string.text_format_machine_name, item.getDevName());
            SpannableStringBuilder textSpannable = new SpannableStringBuilder(s);
            int length = s.length();
            // The span runs from 0 to the full length of the formatted string, so the whole text
            // turns green, not just the name.
            textSpannable.setSpan(new ForegroundColorSpan(Utils.getColor(R.color.green_12)), 0, length
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tvName, textSpannable);
        } else {
            helper.setText(R.id.tvName, item.getDevName());
        }


        if (item.getDevCode() == DeviceList.DEV_CODE.V_VISION_HAND) {
            helper.setText(R.id.tvFlag, "视力表");
            helper.setVisible(R.id.tvFlag, true);
            helper.setBackgroundColor(R.id.ll, Utils.getColor(R.color.blue_1));
        } else if (item.getDevCode() == DeviceList.DEV_CODE.D_DIOPTER_HAND) {
            helper.setText(R.id.tvFlag, "屈光仪");
            helper.setVisible(R.id.tvFlag, true);
            helper.setBackgroundColor(R.id.ll, Utils.getColor(R.color.blue_2));
        } else if (item.getDevCode() == DeviceList.DEV_CODE.A_HUOYAN) {
            // The newline splits this label onto two lines.
            helper.setText(R.id.tvFlag, "测量仪\n生物");
            helper.setVisible(R.id.tvFlag, true);
            helper.setBackgroundColor(R.id.ll, Utils.getColor(R.color.blue_3));
        } else {
            // Resetting visibility and background here matters because holders are reused; without
            // it, a recycled row would keep a previous device's label and color.
            helper.setVisible(R.id.tvFlag, false);
            helper.setBackgroundColor(R.id.ll, Utils.getColor(R.color.transparent));
        }
    }
}
