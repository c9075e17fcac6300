/*
 * Wraps the task-progress request: the task code and isGov flag go unchanged to the Api service,
 * and the Observable is returned for HomeViewModel to compose and subscribe.
 */
package com.calnevio.visionscreening.module.home;

import com.calnevio.base.frame.mvvm.BaseModel;
import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.visionscreening.bean.PlanProgressBean;
import com.calnevio.visionscreening.net.Api;

import io.reactivex.rxjava3.core.Observable;

public class HomeModel extends BaseModel {
    public Observable<BaseResponse<PlanProgressBean>> getTaskProgress(String taskCode, boolean isGov) {
        return Api.getApiService().getTaskProgress(taskCode, isGov);
    }
}
