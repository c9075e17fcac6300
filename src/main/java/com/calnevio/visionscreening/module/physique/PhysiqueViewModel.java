/*
 * Concrete view model that takes a ready-built PhysiqueEntity instead of assembling one.
 * submitEntity stores it in tempPhysiqueEntity, which prepareData returns, and then runs the
 * inherited submit. For saveType 1 with a card number, the DataCenter disease-recheck value is
 * attached first.
 */
package com.calnevio.visionscreening.module.physique;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.bean.PhysiqueEntity;

public class PhysiqueViewModel extends PhysiqueSubViewModel {
    public PhysiqueViewModel(@NonNull Application application) {
        super(application);
    }

    public void submitEntity(PhysiqueEntity entity) {
        if (entity.getSaveType() == 1 && entity.getStudentCard() != null) {
            entity.setDiseaseRecheck(DataCenter.getInstance().getDiseaseRecheck(entity.getStudentCard()));
        }
        this.tempPhysiqueEntity = entity;
        submit();
    }

    @Override
    protected PhysiqueEntity prepareData() {
        return tempPhysiqueEntity;
    }
}
