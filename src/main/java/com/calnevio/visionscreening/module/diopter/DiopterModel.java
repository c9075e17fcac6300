/*
 * Forwards each diopter request to Api.getApiService() and hands back the Observable it returns.
 * Nothing is subscribed here, so no request starts until the caller subscribes. It keeps no state,
 * and saveAnalogRefract is overloaded for an AnalogRefractEntity and for a user id with a
 * DiopterEntity.
 */
package com.calnevio.visionscreening.module.diopter;

import com.calnevio.base.frame.mvvm.BaseModel;
import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.visionscreening.bean.AnalogRefractEntity;
import com.calnevio.visionscreening.bean.DiopterEntity;
import com.calnevio.visionscreening.bean.ScreenInfo;
import com.calnevio.visionscreening.bean.UploadData;
import com.calnevio.visionscreening.database.entity.StudentData;
import com.calnevio.visionscreening.net.Api;

import io.reactivex.rxjava3.core.Observable;

public class DiopterModel extends BaseModel {
     public Observable<BaseResponse<Object>> uploadRefractionInfo(String signature,UploadData data){
        return Api.getApiService().uploadRefractionInfo(signature,data);
    }

    public Observable<BaseResponse<Object>> saveAnalogRefract(AnalogRefractEntity entity){
        return Api.getApiService().saveAnalogRefract(entity);
    }

    public Observable<BaseResponse<ScreenInfo>> getScreeningInfo(int saveType,String cardNo){
        return Api.getApiService().getScreeningInfo(saveType,cardNo);
    }

    public Observable<BaseResponse<Object>> saveAnalogRefract(String userId, DiopterEntity entity){
        return Api.getApiService().saveAnalogRefract(userId, entity);
    }

    /**
     * 保存验光数据信息
     */
    public Observable<BaseResponse<Object>> saveDioptricData(String userId, DiopterEntity entity){
        return Api.getApiService().saveDioptricData(userId, entity);
    }

    /**
     * 不验光原因录入
     */
    public Observable<BaseResponse<Object>> noCheckRefractReason(String userId, String cardNo, String refractReason,
                                                                 Integer eyeType, String oklNakedVisionLeft,
                                                                 String oklNakedVisionRight, String visionReason){
        // Every argument is passed through unchanged, including null for the boxed eyeType.
        return Api.getApiService().noCheckRefractReason(userId, cardNo, refractReason, eyeType,
                oklNakedVisionLeft, oklNakedVisionRight, visionReason);
    }

    /**
     * 保存验光数据
     */
    public Observable<BaseResponse<Object>> saveDioptricInfo(String userId, int saveType,
                                                             StudentData data,
                                                             Integer eyeType, String oklNakedVisionLeft,
                                                             String oklNakedVisionRight, String visionReason){
        // StudentData is spread into separate fields in a fixed order: pupil distance, card
        // number, spot-check flag, then left and right axis, DC, DS and SE, then device name,
        // reason and device number. A null data throws NullPointerException here, before any
        // Observable is built.
        return Api.getApiService().saveDioptricInfo(userId, saveType ,
                data.pupillaryDistance, data.cardNo, data.spotCheckFlag,
                data.axisLeft, data.dcLeft, data.dsLeft, data.seLeft,
                data.axisRight, data.dcRight, data.dsRight, data.seRight,
                data.refractDeviceName,data.refractReason,data.refractDeviceNo,eyeType,
                oklNakedVisionLeft,oklNakedVisionRight,visionReason);
    }
}
