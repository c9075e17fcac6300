/*
 * Edits the vision test settings: test mode, ending row, test distance and the down-4 option.
 * initData loads each value from DataCenter into a field and checks the matching radio button. It
 * then attaches listeners that only update the fields. Nothing is written back until the save
 * button copies all four fields into DataCenter and closes the page, so leaving without saving
 * discards the edits.
 */
package com.calnevio.visionscreening.module.other;

import android.os.Bundle;

import com.calnevio.base.frame.mvvm.BaseViewModel;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivitySettingVisBinding;

public class SettingVisActivity extends VsBaseActivity<ActivitySettingVisBinding, BaseViewModel> {

    /**
     * These are pending choices, edited by the radio listeners and written to DataCenter only in
     * the save handler.
     */
    int getVisionDistance;
    int mode;
    int visionEnd;
    boolean isDown4;

    @Override
    protected TitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    public void initData() {
        super.initData();

        // Any model type other than 1 becomes mode 0 (fast), so saving also rewrites an unknown
        // stored type as 0.
        if (DataCenter.getInstance().getModelType() == 1){
            mode = 1;
            binding.grVisionMode.check(R.id.rbNormal);
        }else {
            mode = 0;
            binding.grVisionMode.check(R.id.rdFast);
        }

        visionEnd = DataCenter.getInstance().getVisionEnd();
        // A stored value outside 50 to 53 leaves the group unchecked while visionEnd keeps that
        // value, so saving writes it back unchanged.
        switch (visionEnd){
            case 50:
                binding.grVisionEndRow.check(R.id.rb50);
                break;
            case 51:
                binding.grVisionEndRow.check(R.id.rb51);
                break;
            case 52:
                binding.grVisionEndRow.check(R.id.rb52);
                break;
            case 53:
                binding.grVisionEndRow.check(R.id.rb53);
                break;
        }

        getVisionDistance = DataCenter.getInstance().getVisionDistance();
        // The same holds for distance: only codes 2, 3 and 5 have a button.
        switch (getVisionDistance){
            case 2:
                binding.grVisionDistance.check(R.id.rb25m);
                break;
            case 3:
                binding.grVisionDistance.check(R.id.rb30m);
                break;
            case 5:
                binding.grVisionDistance.check(R.id.rb50m);
                break;
        }

        isDown4 = DataCenter.getInstance().isVisionTypeDown4();
        if (isDown4){
            binding.grVisionLess.check(R.id.rbYes);
        }else {
            binding.grVisionLess.check(R.id.rbNo);
        }

        // Listeners are attached after the initial check calls, so loading the stored values never
        // runs setMode, setEnd, setDistance or setDown4.
        binding.grVisionMode.setOnCheckedChangeListener((group, checkedId) -> setMode(checkedId));
        binding.grVisionEndRow.setOnCheckedChangeListener((group, checkedId) -> setEnd(checkedId));
        binding.grVisionDistance.setOnCheckedChangeListener((group, checkedId) -> setDistance(checkedId));
        binding.grVisionLess.setOnCheckedChangeListener((group, checkedId) -> setDown4(checkedId));

        // Saves all four fields at once, whether or not the user changed them.
        binding.btSave.setOnClickListener(view -> {
            DataCenter instance = DataCenter.getInstance();
            instance.setModelType(mode);
            instance.setVisionEnd(visionEnd);
            instance.setVisionDistance(getVisionDistance);
            instance.setVisionTypeIsDown4(isDown4);

            finish();
        });

    }

    public void setMode(int checkedId) {
        // With no default branch, an unrecognised id leaves the field as it was. The same holds
        // for the other setters.
        switch (checkedId) {
            case R.id.rdFast:
                mode = 0;
                break;
            case R.id.rbNormal:
                mode = 1;
                break;
        }
    }

    public void setDistance(int checkedId) {
        switch (checkedId) {
            // Example: choosing rb30m sets the code to 3, matching the case that initData maps
            // back to rb30m.
            case R.id.rb25m:// 25m
                getVisionDistance = 2;
                break;
            case R.id.rb30m://30m
                getVisionDistance = 3;
                break;
            case R.id.rb50m://50m
                getVisionDistance = 5;
                break;
        }
    }

    public void setDown4(int checkedId) {
        switch (checkedId) {
            case R.id.rbYes: // 是
                isDown4 = true;
                break;
            case R.id.rbNo://否
                isDown4 = false;

                break;
        }
    }

    public void setEnd(int checkedId) {
        switch (checkedId) {
            case R.id.rb50:// 50
                visionEnd = 50;
                break;
            case R.id.rb51://51
                visionEnd = 51;
                break;
            case R.id.rb52://52
                visionEnd = 52;
                break;
            case R.id.rb53://53
                visionEnd = 53;
                break;
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting_vis;
    }

    @Override
    public int initVariableId() {
        return 6;
    }
}
