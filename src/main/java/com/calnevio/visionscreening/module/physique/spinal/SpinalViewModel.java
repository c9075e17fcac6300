package com.calnevio.visionscreening.module.physique.spinal;

import android.app.Application;

import com.calnevio.visionscreening.bean.PhysiqueEntity;
import com.calnevio.visionscreening.module.physique.PhysiqueSubViewModel;

//脊椎侧弯
public class SpinalViewModel extends PhysiqueSubViewModel {
    //正面观之胸椎
    public int spineChest = 0;//0无 1左胸右腰(左凸右凹) 2右胸左腰(左凹右凸)
    public int spineChestLevel = 0;//0无  1轻度 2中度 3重度
    //正面观之胸腰脊椎
    public int spineWaistChest = 0;//0无 1左胸右腰(左凸右凹) 2右胸左腰(左凹右凸)
    public int spineWaistChestLevel = 0;//0无  1轻度 2中度 3重度
    //正面观之腰椎
    public int waistChest = 0;//0无 1左腰右胸(左凸右凹) 2右腰左胸(左凹右凸)
    public int waistChestLevel = 0;//0无  1轻度 2中度 3重度

    //后面观之后背
    public int spineFrontBack = 0;//0无 1平背 2异常后凸 3异常后凹
    public int spineFrontBackLevel = 0;//0无  1轻度 2中度 3重度

    public SpinalViewModel(Application application) {
        super(application);
    }

    @Override
    protected PhysiqueEntity prepareData() {
        // studentData must already hold a student, since its value is dereferenced for plan code
        // and card number. The ints are copied as they stand; only the activity keeps type and
        // grade paired.
        PhysiqueEntity physiqueEntity = new PhysiqueEntity(3, studentData.get().getPlanCode(), studentData.get().getCardNo());
        physiqueEntity.setSpineChest(spineChest);
        physiqueEntity.setSpineChestLevel(spineChestLevel);
        physiqueEntity.setSpineWaistChest(spineWaistChest);
        physiqueEntity.setSpineWaistChestLevel(spineWaistChestLevel);
        // The lumbar pair goes to the SpineWaist setters.
        physiqueEntity.setSpineWaist(waistChest);
        physiqueEntity.setSpineWaistLevel(waistChestLevel);
        physiqueEntity.setSpineFrontBack(spineFrontBack);
        physiqueEntity.setSpineFrontBackLevel(spineFrontBackLevel);
        return physiqueEntity;
    }
}
