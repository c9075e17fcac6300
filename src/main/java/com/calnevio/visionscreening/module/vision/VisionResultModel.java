/*
 * Passes the view model's upload calls to the shared API service and returns the resulting
 * Observable as is; the caller adds lifecycle binding and threading before subscribing.
 * saveVisionResult spreads one StudentData into separate request arguments.
 */
package com.calnevio.visionscreening.module.vision;

import com.calnevio.base.frame.mvvm.BaseModel;
import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.visionscreening.bean.UploadData;
import com.calnevio.visionscreening.database.entity.StudentData;
import com.calnevio.visionscreening.net.Api;

import io.reactivex.rxjava3.core.Observable;

public class VisionResultModel extends BaseModel {

    /**
     * 上传视力信息
     *
     * @param signature 签名参数
     * @param data      数据
     */
    public Observable<BaseResponse<Object>> uploadVisionInfo(String signature, UploadData data) {
        return Api.getApiService()
                  .uploadVisionInfo(signature, data);
    }

    public Observable<BaseResponse<Object>> saveVisionResult(String userId, int saveType, StudentData data, String refractReason) {

        // Corrected values are sent only when glassesType is 1; any other type sends null for
        // both, even if the fields hold values. visionReason and refractReason go as separate
        // arguments.
        return Api.getApiService()
                  .saveVisionResult(userId,
                          saveType,
                          data.glassesType,
                          data.cardNo,
                          data.visionDeviceName,
                          data.visionDeviceNo,
                          data.nakedVisionLeft,
                          data.nakedVisionRight,
                          data.glassesType == 1 ? data.correctVisionLeft : null,
                          data.glassesType == 1 ? data.correctVisionRight : null,
                          data.okDegreesLeft,
                          data.okDegreesRight,
                          data.visionReason,
                          refractReason
                  );
    }
}
