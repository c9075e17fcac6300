/*
 * Screen for recording a student's blood pressure and past illnesses. For students whose grade is
 * not in the kindergarten list, it also records whether first menstruation or first nocturnal
 * emission has occurred and at what age. initData initialises the view model and fills the
 * eight-item illness list shared with the adapter. It then words the puberty question by sex and
 * resets the form through clearData, which the title bar's right action also calls. The commit
 * handler validates the inputs and copies them, with the illness selections, into a
 * PhysiqueEntity. It submits the entity through the view model, or first asks for a reason in a
 * dialog when the blood pressure is outside set limits.
 */
package com.calnevio.visionscreening.module.physique;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnevio.base.util.ScreenUtil;
import com.calnevio.base.util.ToastUtils;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.bean.PhysiqueEntity;
import com.calnevio.visionscreening.bean.StudentGrade;
import com.calnevio.visionscreening.common.dialog.InputReasonWithEditDialog;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivityMedicalHistoryBinding;

import java.util.ArrayList;
import java.util.Objects;

public class MedicalHistoryActivity extends VsBaseActivity<ActivityMedicalHistoryBinding,PhysiqueViewModel> {

    private SelectMedicalHistoryAdapter adapter;
    /**
     * Same list instance the adapter displays. Commit reads positions 0 to 7 back from it, so the
     * order from prepareData fixes which illness each entity field receives.
     */
    private ArrayList<SelectMedicalHistoryAdapter.MedicalHistory> datas = new ArrayList<>();
    /**
     * Changed only by the yes/no selectors and clearData. True means the puberty question was
     * answered yes, so the age field must be filled.
     */
    private boolean statusYes = false;
    /**
     * Set in initData from the grade name. When true, the puberty fields are neither validated nor
     * written to the entity.
     */
    private boolean isNursery = false;

    @Override
    protected TitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    protected void rightClick() {
        clearData();
    }

    @Override
    public void initData() {
        // The view model is initialised before studentData is read for the grade and sex checks
        // below.
        viewModel.initData();
        prepareData();

        isNursery = StudentGrade.kinderSchoolGrade.contains(viewModel.studentData.get().getGradeName());
        if (isNursery) {
            //学龄前不需要问月经或者遗精的问题
            binding.tvPhysicalStatusAge.setVisibility(View.GONE);
        } else {
            // Sex 1, or missing student data (see isMale), gets the emission wording; everyone
            // else gets the menstruation wording.
            if (isMale()) {
                binding.tvPhysicalStatus.setText("是否遗精");
                binding.tvPhysicalStatusAge.setText("首次遗精年龄：");
            } else {
                binding.tvPhysicalStatus.setText("是否来月经");
                binding.tvPhysicalStatusAge.setText("首次月经年龄：");
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvMedicalHistory.setLayoutManager(layoutManager);
        // The adapter gets the datas list itself, so the item objects that commit reads are the
        // same ones the adapter displays.
        adapter = new SelectMedicalHistoryAdapter(this, datas);
        binding.rvMedicalHistory.setAdapter(adapter);
        // clearData must run after the adapter is assigned, because it calls notifyDataSetChanged
        // on it.
        clearData();
    }

    /**
     * Restores the default form: no illness ticked, the puberty answer set to No with the age
     * field emptied and disabled, and both blood pressure fields blank.
     */
    private void clearData() {
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setSelected(false);
        }
        adapter.notifyDataSetChanged();
        binding.svPhysicalStatusNo.setSelect(true);
        binding.svPhysicalStatusYes.setSelect(false);
        statusYes = false;
        binding.etPhysicalStatusAge.setText("");
        binding.etPhysicalStatusAge.setHint("");
        binding.etPhysicalStatusAge.setEnabled(false);
        binding.etDbpValue.setText("");
        binding.etSbpValue.setText("");

    }

    /**
     * Positions here match the setters at commit, from 0 for hepatitis through 7 for disability.
     */
    private void prepareData() {
        //既往病史选项
        datas.add(new SelectMedicalHistoryAdapter.MedicalHistory("（1）肝炎", false));
        datas.add(new SelectMedicalHistoryAdapter.MedicalHistory("（2）肾炎", false));
        datas.add(new SelectMedicalHistoryAdapter.MedicalHistory("（3）心脏病", false));
        datas.add(new SelectMedicalHistoryAdapter.MedicalHistory("（4）高血压", false));
        datas.add(new SelectMedicalHistoryAdapter.MedicalHistory("（5）贫血", false));
        datas.add(new SelectMedicalHistoryAdapter.MedicalHistory("（6）糖尿病", false));
        datas.add(new SelectMedicalHistoryAdapter.MedicalHistory("（7）过敏性哮喘", false));
        datas.add(new SelectMedicalHistoryAdapter.MedicalHistory("（8）身体残疾", false));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_medical_history;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.btnCommit.setOnClickListener(view -> {

            int sbp, dbp;
            try {
                // Both readings are trimmed, and an empty diastolic value is reported before an
                // empty systolic one.
                String dbpStr = binding.etDbpValue.getText().toString().trim();
                String sbpStr = binding.etSbpValue.getText().toString().trim();
                if (TextUtils.isEmpty(dbpStr)) {
                    ToastUtils.showShort("请输入舒张压");
                    return;
                }
                if (TextUtils.isEmpty(sbpStr)) {
                    ToastUtils.showShort("请输入收缩压");
                    return;
                }
                // Non-numeric text makes parseInt throw into the catch, which shows an input-error
                // toast and aborts the commit.
                sbp = Integer.parseInt(sbpStr);
                dbp = Integer.parseInt(dbpStr);
            } catch (Exception e) {
                ToastUtils.showShort("输入有误");
                return;
            }

            int menstruation = 0;
            int wetDream = 0;
            int age = 0;
            // Puberty data is validated only for non-kindergarten students who answered yes.
            // Otherwise all three values stay 0.
            if (!isNursery && statusYes) {
                // Exactly one of the two flags becomes 1, chosen by sex.
                menstruation = isMale() ? 0 : 1;
                wetDream = isMale() ? 1 : 0;
                String ageStr = binding.etPhysicalStatusAge.getText().toString().trim();
                if (TextUtils.isEmpty(ageStr)) {
                    ToastUtils.showShort(isMale() ? "请输入首次遗精年龄" : "请输入首次月经年龄");
                    return;
                }
                age = Integer.parseInt(ageStr);
                // Two checks, in order: the age must not exceed the student's age, and it must be
                // within 5-20. For a 12-year-old, 13 fails the first check, 4 fails the second and
                // 11 passes both.
                if (age > viewModel.studentData.get().getAge()) {
                    ToastUtils.showShort("请输入的年龄不能大于学生的年龄");
                    return;
                }
                if (age < 5 || age > 20) {
                    ToastUtils.showShort("请输入正确的年龄");
                    return;
                }
            }
            PhysiqueEntity entity = new PhysiqueEntity(5,viewModel.studentData.get().getPlanCode(), viewModel.studentData.get().getCardNo());

            entity.setBpDbp(dbp);
            entity.setBpSbp(sbp);
            // Kindergarten students get no menstruation or emission fields set. Other students get
            // both flags, plus the first-time age for their sex only when the answer was yes.
            if (!isNursery) {
                entity.setMenstruation(menstruation);
                entity.setWetDream(wetDream);
                if (statusYes) {
                    if (isMale()) {
                        entity.setFirstTimeBoyAge(age);
                    } else {
                        entity.setFirstTimeGirlAge(age);
                    }
                }
            }
            // Each illness is stored as 1 when ticked and 0 otherwise, read by its fixed position
            // in datas.
            entity.setHepatitis(datas.get(0).isSelected()?1:0);
            entity.setNephritis(datas.get(1).isSelected()?1:0);
            entity.setCardiopathy(datas.get(2).isSelected()?1:0);
            entity.setHypertension(datas.get(3).isSelected()?1:0);
            entity.setAnemia(datas.get(4).isSelected()?1:0);
            entity.setDiabetes(datas.get(5).isSelected()?1:0);
            entity.setAllergicAsthma(datas.get(6).isSelected()?1:0);
            entity.setDisability(datas.get(7).isSelected()?1:0);

            // Any reading outside its limits, or a systolic-diastolic gap under 10, requires a
            // reason. 120/80 submits directly, while 120/115 (gap 5) or 280/90 opens the dialog,
            // and the values are then submitted as entered.
            boolean needReason = false;

            //血压
            if (sbp < 60 || sbp > 270 || dbp < 0 || dbp > 150 || Math.abs(sbp - dbp) < 10) {
                needReason = true;
            }

            if (needReason) {
                inputReasonEditDialog(entity);
            } else {
                submit(entity);
            }

        });
        // Yes enables the age field, shows its hint and sets statusYes, which makes commit require
        // an age.
        binding.svPhysicalStatusYes.setOnClickListener(view -> {
            binding.svPhysicalStatusYes.setSelect(true);
            binding.svPhysicalStatusNo.setSelect(false);
            binding.etPhysicalStatusAge.setEnabled(true);
            binding.etPhysicalStatusAge.setHint(R.string.input_age_hint);
            statusYes = true;
        });
        // No returns the age field to its cleared, disabled state, so an age typed earlier is not
        // kept.
        binding.svPhysicalStatusNo.setOnClickListener(view -> {
            binding.svPhysicalStatusYes.setSelect(false);
            binding.svPhysicalStatusNo.setSelect(true);
            binding.etPhysicalStatusAge.setText("");
            binding.etPhysicalStatusAge.setHint("");
            binding.etPhysicalStatusAge.setEnabled(false);
            statusYes = false;
        });
    }

    private void submit(PhysiqueEntity entity) {
        viewModel.submitEntity(entity);
    }

    /**
     * The confirmed text is stored as bpReason, and the entity is submitted only from this confirm
     * callback.
     */
    private void inputReasonEditDialog(final PhysiqueEntity entity) {
        InputReasonWithEditDialog reasonEditDialog = new InputReasonWithEditDialog(this, new InputReasonWithEditDialog.EnsureListener() {
            @Override
            public void ensure(String reason) {
                entity.setBpReason(reason);
                MedicalHistoryActivity.this.submit(entity);
            }
        }, "血压合理值范围：收缩压60-270mmHg，舒张压0-150mmHg，压差>10mmHg");
        reasonEditDialog.show();
        ScreenUtil.setDialogWidthMathParent(this, reasonEditDialog, 60);
    }

    //无学生数据时按男生处理
    private boolean isMale() {
        // Sex value 1 counts as male; any other value is treated as female.
        return viewModel.studentData.get() == null || Objects.requireNonNull(viewModel.studentData.get()).getSex() == 1;
    }

}
