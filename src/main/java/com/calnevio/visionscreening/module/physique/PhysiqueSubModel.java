/*
 * Thin model layer that forwards a physique submission, keyed by doctor id, to the shared API
 * service and returns the Observable as is, leaving threading and lifecycle binding to the caller.
 */
package com.calnevio.visionscreening.module.physique;

import com.calnevio.base.frame.mvvm.BaseModel;
import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.visionscreening.bean.PhysiqueEntity;
import com.calnevio.visionscreening.net.Api;

import io.reactivex.rxjava3.core.Observable;

public class PhysiqueSubModel extends BaseModel {

    public Observable<BaseResponse> commitPhysiqueData(String doctorId, PhysiqueEntity physiqueEntity) {
        return Api.getApiService().commitPhysiqueData(doctorId, physiqueEntity);
    }
}
