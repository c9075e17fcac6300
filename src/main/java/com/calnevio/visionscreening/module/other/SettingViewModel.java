/*
 * View model behind the settings screen. It holds the observable flags the layout binds to, opens
 * the vision settings page, logs out, and keeps the update badge in step with the new-version
 * event. isShowRedUpdate starts from DataCenter's stored value and is then overwritten by each
 * EVENT_HAS_NEW_VERSION post.
 */
package com.calnevio.visionscreening.module.other;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;

import com.calnevio.base.frame.app.AppManager;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.module.common.CommonModel;
import com.calnevio.visionscreening.module.common.CommonViewModel;
import com.calnevio.visionscreening.module.main.LoginActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class SettingViewModel extends CommonViewModel<CommonModel> {
    public ObservableBoolean isShowVisionSetting= new ObservableBoolean(true);
    public ObservableField<Boolean> isShowRedUpdate = new ObservableField<>(DataCenter.getInstance().isHasNewVersion());

    public SettingViewModel(Application application, CommonModel model) {
        super(application, model);
    }

    public void visionClick(){//视力模式设置

        startActivity(SettingVisActivity.class);
    }

    public void logout(){
        AppManager.getAppManager().AppExit();
        startActivity(LoginActivity.class);
    }

    public void initData(){


        // The same plan-flag rule as in SettingActivity applies: 2 hides the vision-setting entry,
        // and anything else shows it.
        if (DataCenter.getInstance().getPlanFlag() == 2) {
            isShowVisionSetting.set(false);
        }else {
            isShowVisionSetting.set(true);
        }

        // The observer stops with the lifecycle provider's lifecycle. Each call to initData
        // registers one more observer.
        LiveEventBus.get("EVENT_HAS_NEW_VERSION", Boolean.class).observe(getLifecycleProvider(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The event value is stored as it arrives, so a posted null also ends up in
                // isShowRedUpdate.
                isShowRedUpdate.set(aBoolean);
            }
        });
    }
}
