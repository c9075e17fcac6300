/*
 * View model that exposes one observable task name for data binding; its two constructors hand the
 * application, and optionally a model, to the base view model, and initData delegates to
 * getFromLiveEvent.
 */
package com.calnevio.visionscreening.module.connect;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.calnevio.base.frame.mvvm.BaseModel;
import com.calnevio.base.frame.mvvm.BaseViewModel;

public class ConnectBleViewModel extends BaseViewModel<BaseModel> {

    public ObservableField<String> taskName = new ObservableField<>();
    public ConnectBleViewModel(Application application) {
        super(application);
    }

    public ConnectBleViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    protected void initData() {
        getFromLiveEvent();
    }

    private void getFromLiveEvent() {
    }

    public void toScanActivity(){
    }

}
