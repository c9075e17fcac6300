/*
 * Supplies caries data to the physique sub view model by asking the hosting CariesActivity to
 * build the entity.
 */
package com.calnevio.visionscreening.module.physique.caries;

import android.app.Application;

import com.calnevio.visionscreening.bean.PhysiqueEntity;
import com.calnevio.visionscreening.module.physique.PhysiqueSubViewModel;

public class CariesViewModel extends PhysiqueSubViewModel {
    public CariesViewModel(Application application) {
        super(application);
    }

    @Override
    protected PhysiqueEntity prepareData() {
        // If the context is missing or is not a CariesActivity, no entity can be built, so null is
        // returned.
        if (getContext() == null || !(getContext() instanceof CariesActivity)) {
            return null;
        }
        return ((CariesActivity) getContext()).prepare();
    }
}
