/*
 * Uploads a BioEntity under a study name and study index through the shared API service, and
 * returns the Observable unsubscribed so the caller chooses threading and handling.
 */
package com.calnevio.visionscreening.module.axial;

import com.calnevio.base.frame.mvvm.BaseModel;
import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.visionscreening.bean.BioEntity;
import com.calnevio.visionscreening.net.Api;

import io.reactivex.rxjava3.core.Observable;

public class BioModel extends BaseModel {

    public Observable<BaseResponse<Object>> uploadBioInfo(String printStudyName,
                                                          int studyIndex,
                                                          BioEntity data) {
        return Api.getApiService().uploadBioInfo(printStudyName, studyIndex, data);
    }
}
