/*
 * Drives a spinal screening form with four independent groups: thoracic, thoracolumbar, lumbar,
 * and a front/back bend group. Each group has mutually exclusive type options plus a three-step
 * grade row. initData takes each NewSelectView from the binding, registers this activity as their
 * click listener and then calls resetData, so the fields must be assigned before any click or
 * reset runs. onClick keeps the on-screen selection and the SpinalViewModel's public int fields in
 * step: a type of 0 means none and forces its grade to 0, while a nonzero type always carries a
 * grade from 1 to 3. SpinalViewModel.prepareData later copies those eight ints into a
 * PhysiqueEntity.
 */
package com.calnevio.visionscreening.module.physique.spinal;

import android.os.Bundle;
import android.view.View;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.common.widget.NewSelectView;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivitySpinalBinding;

/**
 * Handles every option click itself through View.OnClickListener, dispatching on view id; each
 * view field below stays null until initData copies it from the binding, so neither onClick nor
 * resetData may run earlier.
 */
public class SpinalActivity extends VsBaseActivity<ActivitySpinalBinding, SpinalViewModel> implements View.OnClickListener {
    //胸椎
    private NewSelectView svSpineChest0;//正常
    private NewSelectView svSpineChest1;//左胸右腰(左凸右凹)
    private NewSelectView svSpineChest2;//右胸左腰(左凹右凸)
    private NewSelectView svSpineChestLevel1;//轻度
    private NewSelectView svSpineChestLevel2;//中度
    private NewSelectView svSpineChestLevel3;//重度
    //胸腰脊椎
    private NewSelectView svSpineWaistChest0;//正常
    private NewSelectView svSpineWaistChest1;//左胸右腰(左凸右凹)
    private NewSelectView svSpineWaistChest2;//右胸左腰(左凹右凸)
    private NewSelectView svSpineWaistChestLevel1;//轻度
    private NewSelectView svSpineWaistChestLevel2;//中度
    private NewSelectView svSpineWaistChestLevel3;//重度
    //腰椎
    private NewSelectView svWaistChest0;//正常
    private NewSelectView svWaistChest1;//左胸右腰(左凸右凹)
    private NewSelectView svWaistChest2;//右胸左腰(左凹右凸)
    private NewSelectView svWaistChestLevel1;//轻度
    private NewSelectView svWaistChestLevel2;//中度
    private NewSelectView svWaistChestLevel3;//重度
    //脊椎正面观前弯后背
    private NewSelectView svSpineFrontBack0;//无
    private NewSelectView svSpineFrontBack1;//平背
    private NewSelectView svSpineFrontBack2;//异常后凸
    private NewSelectView svSpineFrontBack3;//异常后凹
    private NewSelectView svSpineFrontBackLevel1;//轻度
    private NewSelectView svSpineFrontBackLevel2;//中度
    private NewSelectView svSpineFrontBackLevel3;//重度

    /**
     * Returns the title bar view held by the generated binding.
     */
    @Override
    protected TitleBar getTitleBar() {
        return binding.title;
    }

    /**
     * Right-hand title bar action; here it puts the whole form back into its all-none state
     * through resetData.
     */
    @Override
    protected void rightClick() {
        resetData();
    }

    /**
     * Layout for this screen; the ActivitySpinalBinding fields read in initData are generated from
     * it.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_spinal;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    @Override
    public void initData() {
        super.initData();
        // Runs before resetData at the end of this method, so any values the view model sets for
        // the eight spine fields are overwritten with zeros here.
        viewModel.initData();

        // Cache the views in fields so onClick and resetData can reach them; the blocks follow the
        // group order thoracic, thoracolumbar, lumbar, bend.
        svSpineChest0 = binding.svThoracicScoliosisNo;
        svSpineChest1 = binding.svThoracicLeftLRightH;
        svSpineChest2 = binding.svThoracicRightLLeftH;
        svSpineChestLevel1 = binding.svThoracicGrade1;
        svSpineChestLevel2 = binding.svThoracicGrade2;
        svSpineChestLevel3 = binding.svThoracicGrade3;

        svSpineWaistChest0 = binding.svLtScoliosisNo;
        svSpineWaistChest1 = binding.svLtLeftLRightH;
        svSpineWaistChest2 = binding.svLtRightLLeftH;
        svSpineWaistChestLevel1 = binding.svLtGrade1;
        svSpineWaistChestLevel2 = binding.svLtGrade2;
        svSpineWaistChestLevel3 = binding.svLtGrade3;

        svWaistChest0 = binding.svLumbarScoliosisNo;
        svWaistChest1 = binding.svLumbarLeftLRightH;
        svWaistChest2 = binding.svLumbarRightLLeftH;
        svWaistChestLevel1 = binding.svLumbarGrade1;
        svWaistChestLevel2 = binding.svLumbarGrade2;
        svWaistChestLevel3 = binding.svLumbarGrade3;

        svSpineFrontBack0 = binding.svBendNot;
        svSpineFrontBack1 = binding.svFlatBack;
        svSpineFrontBack2 = binding.svAbnormalHyperlordosis;
        svSpineFrontBack3 = binding.svAbnormalKyphosis;
        svSpineFrontBackLevel1 = binding.svBendLumbarGrade1;
        svSpineFrontBackLevel2 = binding.svBendLumbarGrade2;
        svSpineFrontBackLevel3 = binding.svBendLumbarGrade3;

        // All 25 views share this activity as their listener, so onClick must tell them apart
        // purely by view id.
        svSpineChest0.setOnClickListener(this);
        svSpineChest1.setOnClickListener(this);
        svSpineChest2.setOnClickListener(this);
        svSpineChestLevel1.setOnClickListener(this);
        svSpineChestLevel2.setOnClickListener(this);
        svSpineChestLevel3.setOnClickListener(this);

        svSpineWaistChest0.setOnClickListener(this);
        svSpineWaistChest1.setOnClickListener(this);
        svSpineWaistChest2.setOnClickListener(this);
        svSpineWaistChestLevel1.setOnClickListener(this);
        svSpineWaistChestLevel2.setOnClickListener(this);
        svSpineWaistChestLevel3.setOnClickListener(this);

        svWaistChest0.setOnClickListener(this);
        svWaistChest1.setOnClickListener(this);
        svWaistChest2.setOnClickListener(this);
        svWaistChestLevel1.setOnClickListener(this);
        svWaistChestLevel2.setOnClickListener(this);
        svWaistChestLevel3.setOnClickListener(this);

        svSpineFrontBack0.setOnClickListener(this);
        svSpineFrontBack1.setOnClickListener(this);
        svSpineFrontBack2.setOnClickListener(this);
        svSpineFrontBack3.setOnClickListener(this);
        svSpineFrontBackLevel1.setOnClickListener(this);
        svSpineFrontBackLevel2.setOnClickListener(this);
        svSpineFrontBackLevel3.setOnClickListener(this);
        // Must come after the fields are assigned; it selects the none option in every group,
        // disables every grade row and zeros all eight view model values.
        resetData();
    }

    @Override
    public void onClick(View v) {
        // Every group follows the same pattern of a type choice gating a grade choice; ids not
        // listed here fall through and change nothing.
        switch (v.getId()) {
            // Choosing none selects only this option, zeros both the type and the grade and
            // disables the grade row. A grade can therefore only be picked again after a nonzero
            // type is chosen.
            case R.id.sv_thoracic_scoliosis_no:
                svSpineChest0.setSelect(true);
                svSpineChest1.setSelect(false);
                svSpineChest2.setSelect(false);
                svSpineChestLevel1.setCanClick(false);
                svSpineChestLevel2.setCanClick(false);
                svSpineChestLevel3.setCanClick(false);
                viewModel.spineChest = 0;
                viewModel.spineChestLevel = 0;
                break;
            // Picking a curve direction seeds grade 1 only when no grade is stored. For example,
            // switching from left-convex at grade 3 to right-convex keeps spineChestLevel at 3 and
            // leaves the grade views untouched.
            case R.id.sv_thoracic_left_l_right_h:
                svSpineChest0.setSelect(false);
                svSpineChest1.setSelect(true);
                svSpineChest2.setSelect(false);
                viewModel.spineChest = 1;
                // spineChestLevel is 0 only after a reset or the none option, both of which
                // disabled the grade row, so this branch re-enables the row exactly when it was
                // off.
                if (viewModel.spineChestLevel == 0) {
                    viewModel.spineChestLevel = 1;
                    svSpineChestLevel1.setCanClick(true);
                    svSpineChestLevel2.setCanClick(true);
                    svSpineChestLevel3.setCanClick(true);
                    svSpineChestLevel1.setSelect(true);
                    svSpineChestLevel2.setSelect(false);
                    svSpineChestLevel3.setSelect(false);
                }
                break;
            case R.id.sv_thoracic_right_l_left_h:
                svSpineChest0.setSelect(false);
                svSpineChest1.setSelect(false);
                svSpineChest2.setSelect(true);
                viewModel.spineChest = 2;
                if (viewModel.spineChestLevel == 0) {
                    viewModel.spineChestLevel = 1;
                    svSpineChestLevel1.setCanClick(true);
                    svSpineChestLevel2.setCanClick(true);
                    svSpineChestLevel3.setCanClick(true);
                    svSpineChestLevel1.setSelect(true);
                    svSpineChestLevel2.setSelect(false);
                    svSpineChestLevel3.setSelect(false);
                }
                break;
            // The type check mirrors the disabled grade row in the model, so a grade is never
            // stored next to a type of 0; each grade case selects one view and deselects the other
            // two.
            case R.id.sv_thoracic_grade_1:
                if (viewModel.spineChest != 0) {
                    svSpineChestLevel1.setSelect(true);
                    svSpineChestLevel2.setSelect(false);
                    svSpineChestLevel3.setSelect(false);
                    viewModel.spineChestLevel = 1;
                }
                break;
            case R.id.sv_thoracic_grade_2:
                if (viewModel.spineChest != 0) {
                    svSpineChestLevel1.setSelect(false);
                    svSpineChestLevel2.setSelect(true);
                    svSpineChestLevel3.setSelect(false);
                    viewModel.spineChestLevel = 2;
                }
                break;
            case R.id.sv_thoracic_grade_3:
                if (viewModel.spineChest != 0) {
                    svSpineChestLevel1.setSelect(false);
                    svSpineChestLevel2.setSelect(false);
                    svSpineChestLevel3.setSelect(true);
                    viewModel.spineChestLevel = 3;
                }
                break;

            // Thoracolumbar group: the same rules as the thoracic cases, writing spineWaistChest
            // and spineWaistChestLevel and toggling the svSpineWaistChest views.
            case R.id.sv_lt_scoliosis_no:
                svSpineWaistChest0.setSelect(true);
                svSpineWaistChest1.setSelect(false);
                svSpineWaistChest2.setSelect(false);
                svSpineWaistChestLevel1.setCanClick(false);
                svSpineWaistChestLevel2.setCanClick(false);
                svSpineWaistChestLevel3.setCanClick(false);
                viewModel.spineWaistChest = 0;
                viewModel.spineWaistChestLevel = 0;
                break;
            // As with the thoracic cases, an existing grade survives a change of direction, and
            // only a stored grade of 0 is replaced by 1 together with re-enabling the row.
            case R.id.sv_lt_left_l_right_h:
                svSpineWaistChest0.setSelect(false);
                svSpineWaistChest1.setSelect(true);
                svSpineWaistChest2.setSelect(false);
                viewModel.spineWaistChest = 1;
                if (viewModel.spineWaistChestLevel == 0) {
                    viewModel.spineWaistChestLevel = 1;
                    svSpineWaistChestLevel1.setCanClick(true);
                    svSpineWaistChestLevel2.setCanClick(true);
                    svSpineWaistChestLevel3.setCanClick(true);
                    svSpineWaistChestLevel1.setSelect(true);
                    svSpineWaistChestLevel2.setSelect(false);
                    svSpineWaistChestLevel3.setSelect(false);
                }
                break;
            case R.id.sv_lt_right_l_left_h:
                svSpineWaistChest0.setSelect(false);
                svSpineWaistChest1.setSelect(false);
                svSpineWaistChest2.setSelect(true);
                viewModel.spineWaistChest = 2;
                if (viewModel.spineWaistChestLevel == 0) {
                    viewModel.spineWaistChestLevel = 1;
                    svSpineWaistChestLevel1.setCanClick(true);
                    svSpineWaistChestLevel2.setCanClick(true);
                    svSpineWaistChestLevel3.setCanClick(true);
                    svSpineWaistChestLevel1.setSelect(true);
                    svSpineWaistChestLevel2.setSelect(false);
                    svSpineWaistChestLevel3.setSelect(false);
                }
                break;
            // Grade clicks take effect only while spineWaistChest is nonzero; otherwise the stored
            // level stays 0.
            case R.id.sv_lt_grade_1:
                if (viewModel.spineWaistChest != 0) {
                    svSpineWaistChestLevel1.setSelect(true);
                    svSpineWaistChestLevel2.setSelect(false);
                    svSpineWaistChestLevel3.setSelect(false);
                    viewModel.spineWaistChestLevel = 1;
                }
                break;
            case R.id.sv_lt_grade_2:
                if (viewModel.spineWaistChest != 0) {
                    svSpineWaistChestLevel1.setSelect(false);
                    svSpineWaistChestLevel2.setSelect(true);
                    svSpineWaistChestLevel3.setSelect(false);
                    viewModel.spineWaistChestLevel = 2;
                }
                break;
            case R.id.sv_lt_grade_3:
                if (viewModel.spineWaistChest != 0) {
                    svSpineWaistChestLevel1.setSelect(false);
                    svSpineWaistChestLevel2.setSelect(false);
                    svSpineWaistChestLevel3.setSelect(true);
                    viewModel.spineWaistChestLevel = 3;
                }
                break;
            // Lumbar group, stored in waistChest and waistChestLevel; none zeros both and disables
            // the lumbar grade row.
            case R.id.sv_lumbar_scoliosis_no:
                svWaistChest0.setSelect(true);
                svWaistChest1.setSelect(false);
                svWaistChest2.setSelect(false);
                svWaistChestLevel1.setCanClick(false);
                svWaistChestLevel2.setCanClick(false);
                svWaistChestLevel3.setCanClick(false);
                viewModel.waistChest = 0;
                viewModel.waistChestLevel = 0;
                break;
            // A direction sets waistChest to 1 or 2 and seeds grade 1 only if waistChestLevel is
            // still 0. From right (2) at grade 2, a click here gives waistChest 1 with grade 2
            // kept.
            case R.id.sv_lumbar_left_l_right_h:
                svWaistChest0.setSelect(false);
                svWaistChest1.setSelect(true);
                svWaistChest2.setSelect(false);
                viewModel.waistChest = 1;
                if (viewModel.waistChestLevel == 0) {
                    viewModel.waistChestLevel = 1;
                    svWaistChestLevel1.setCanClick(true);
                    svWaistChestLevel2.setCanClick(true);
                    svWaistChestLevel3.setCanClick(true);
                    svWaistChestLevel1.setSelect(true);
                    svWaistChestLevel2.setSelect(false);
                    svWaistChestLevel3.setSelect(false);
                }
                break;
            case R.id.sv_lumbar_right_l_left_h:
                svWaistChest0.setSelect(false);
                svWaistChest1.setSelect(false);
                svWaistChest2.setSelect(true);
                viewModel.waistChest = 2;
                if (viewModel.waistChestLevel == 0) {
                    viewModel.waistChestLevel = 1;
                    svWaistChestLevel1.setCanClick(true);
                    svWaistChestLevel2.setCanClick(true);
                    svWaistChestLevel3.setCanClick(true);
                    svWaistChestLevel1.setSelect(true);
                    svWaistChestLevel2.setSelect(false);
                    svWaistChestLevel3.setSelect(false);
                }
                break;
            // Lumbar grades require a nonzero waistChest, the same guard as the other groups.
            case R.id.sv_lumbar_grade_1:
                if (viewModel.waistChest != 0) {
                    svWaistChestLevel1.setSelect(true);
                    svWaistChestLevel2.setSelect(false);
                    svWaistChestLevel3.setSelect(false);
                    viewModel.waistChestLevel = 1;
                }
                break;
            case R.id.sv_lumbar_grade_2:
                if (viewModel.waistChest != 0) {
                    svWaistChestLevel1.setSelect(false);
                    svWaistChestLevel2.setSelect(true);
                    svWaistChestLevel3.setSelect(false);
                    viewModel.waistChestLevel = 2;
                }
                break;
            case R.id.sv_lumbar_grade_3:
                if (viewModel.waistChest != 0) {
                    svWaistChestLevel1.setSelect(false);
                    svWaistChestLevel2.setSelect(false);
                    svWaistChestLevel3.setSelect(true);
                    viewModel.waistChestLevel = 3;
                }
                break;


            // The bend group has four type options, so every case here clears three others. None
            // sets spineFrontBack and spineFrontBackLevel to 0 and disables the grade row.
            case R.id.sv_bend_not:
                svSpineFrontBack0.setSelect(true);
                svSpineFrontBack1.setSelect(false);
                svSpineFrontBack2.setSelect(false);
                svSpineFrontBack3.setSelect(false);
                viewModel.spineFrontBack = 0;
                svSpineFrontBackLevel1.setCanClick(false);
                svSpineFrontBackLevel2.setCanClick(false);
                svSpineFrontBackLevel3.setCanClick(false);
                viewModel.spineFrontBackLevel = 0;
                break;
            // Flat back, the hyperlordosis view and the kyphosis view store 1, 2 and 3. Each one
            // seeds grade 1 and re-enables the grade row only when the stored grade is 0.
            case R.id.sv_flat_back:
                svSpineFrontBack0.setSelect(false);
                svSpineFrontBack1.setSelect(true);
                svSpineFrontBack2.setSelect(false);
                svSpineFrontBack3.setSelect(false);
                viewModel.spineFrontBack = 1;
                if (viewModel.spineFrontBackLevel == 0) {
                    viewModel.spineFrontBackLevel = 1;
                    svSpineFrontBackLevel1.setCanClick(true);
                    svSpineFrontBackLevel2.setCanClick(true);
                    svSpineFrontBackLevel3.setCanClick(true);
                    svSpineFrontBackLevel1.setSelect(true);
                    svSpineFrontBackLevel2.setSelect(false);
                    svSpineFrontBackLevel3.setSelect(false);
                }
                break;
            // Value 2 comes from the view bound as hyperlordosis; it follows the same grade
            // seeding rule as flat back.
            case R.id.sv_abnormal_hyperlordosis:
                svSpineFrontBack0.setSelect(false);
                svSpineFrontBack1.setSelect(false);
                svSpineFrontBack2.setSelect(true);
                svSpineFrontBack3.setSelect(false);
                viewModel.spineFrontBack = 2;
                if (viewModel.spineFrontBackLevel == 0) {
                    viewModel.spineFrontBackLevel = 1;
                    svSpineFrontBackLevel1.setCanClick(true);
                    svSpineFrontBackLevel2.setCanClick(true);
                    svSpineFrontBackLevel3.setCanClick(true);
                    svSpineFrontBackLevel1.setSelect(true);
                    svSpineFrontBackLevel2.setSelect(false);
                    svSpineFrontBackLevel3.setSelect(false);
                }
                break;
            // Value 3 comes from the view bound as kyphosis; a grade already chosen under another
            // bend type is kept.
            case R.id.sv_abnormal_kyphosis:
                svSpineFrontBack0.setSelect(false);
                svSpineFrontBack1.setSelect(false);
                svSpineFrontBack2.setSelect(false);
                svSpineFrontBack3.setSelect(true);
                viewModel.spineFrontBack = 3;
                if (viewModel.spineFrontBackLevel == 0) {
                    viewModel.spineFrontBackLevel = 1;
                    svSpineFrontBackLevel1.setCanClick(true);
                    svSpineFrontBackLevel2.setCanClick(true);
                    svSpineFrontBackLevel3.setCanClick(true);
                    svSpineFrontBackLevel1.setSelect(true);
                    svSpineFrontBackLevel2.setSelect(false);
                    svSpineFrontBackLevel3.setSelect(false);
                }
                break;
            // Bend grades apply only once spineFrontBack is nonzero, matching the three scoliosis
            // groups.
            case R.id.sv_bend_lumbar_grade_1:
                if (viewModel.spineFrontBack != 0) {
                    svSpineFrontBackLevel1.setSelect(true);
                    svSpineFrontBackLevel2.setSelect(false);
                    svSpineFrontBackLevel3.setSelect(false);
                    viewModel.spineFrontBackLevel = 1;
                }
                break;
            case R.id.sv_bend_lumbar_grade_2:
                if (viewModel.spineFrontBack != 0) {
                    svSpineFrontBackLevel1.setSelect(false);
                    svSpineFrontBackLevel2.setSelect(true);
                    svSpineFrontBackLevel3.setSelect(false);
                    viewModel.spineFrontBackLevel = 2;
                }
                break;
            case R.id.sv_bend_lumbar_grade_3:
                if (viewModel.spineFrontBack != 0) {
                    svSpineFrontBackLevel1.setSelect(false);
                    svSpineFrontBackLevel2.setSelect(false);
                    svSpineFrontBackLevel3.setSelect(true);
                    viewModel.spineFrontBackLevel = 3;
                }
                break;
        }
    }

    //重置数据
    private void resetData() {
        //胸椎
        svSpineChest0.setSelect(true);
        // Each scoliosis type row returns to its none option, matching the zero values written to
        // the view model below.
        svSpineChest1.setSelect(false);
        svSpineChest2.setSelect(false);
        //胸腰脊椎
        svSpineWaistChest0.setSelect(true);
        svSpineWaistChest1.setSelect(false);
        svSpineWaistChest2.setSelect(false);
        //腰椎
        svWaistChest0.setSelect(true);
        svWaistChest1.setSelect(false);
        svWaistChest2.setSelect(false);

        // Only clickability is changed on the grade rows. When a type is chosen again, the stored
        // level of 0 makes onClick reselect grade 1 and clear the other two grades.
        svSpineChestLevel1.setCanClick(false);
        svSpineChestLevel2.setCanClick(false);
        svSpineChestLevel3.setCanClick(false);
        svSpineWaistChestLevel1.setCanClick(false);
        svSpineWaistChestLevel2.setCanClick(false);
        svSpineWaistChestLevel3.setCanClick(false);
        svWaistChestLevel1.setCanClick(false);
        svWaistChestLevel2.setCanClick(false);
        svWaistChestLevel3.setCanClick(false);

        // Zeroing the levels here is what lets the next direction click seed grade 1 and re-enable
        // its row. If a level kept a nonzero value, the row would stay disabled after a type is
        // picked.
        viewModel.spineChest = 0;
        viewModel.spineChestLevel = 0;
        viewModel.spineWaistChest = 0;
        viewModel.spineWaistChestLevel = 0;
        viewModel.waistChest = 0;
        viewModel.waistChestLevel = 0;

        //脊椎正面观前弯后背
        svSpineFrontBack0.setSelect(true);
        // The bend group is reset separately with the same steps, including its fourth option.
        svSpineFrontBack1.setSelect(false);
        svSpineFrontBack2.setSelect(false);
        svSpineFrontBack3.setSelect(false);
        svSpineFrontBackLevel1.setCanClick(false);
        svSpineFrontBackLevel2.setCanClick(false);
        svSpineFrontBackLevel3.setCanClick(false);

        // Both bend values return to 0, so SpinalViewModel.prepareData reports none for every
        // group until the user picks again.
        viewModel.spineFrontBack = 0;
        viewModel.spineFrontBackLevel = 0;
    }
}
