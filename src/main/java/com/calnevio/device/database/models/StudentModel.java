/*
 * Per-student record: identity and class fields, the eye-result models added for the student, and
 * the list of screening times. The add methods stamp each child with this student's idCard, and
 * EyeModel and EyeSeModel also get screenMachine when it is non-empty. So setIdCard and
 * setScreenMachine must run before children are added, or the children keep stale or null values.
 * Screening times live both as screenTimeList and as a Gson JSON string in screenTimes; the two
 * convert methods move data between them. equals and hashCode depend only on idCard.
 */
package com.calnevio.device.database.models;

import android.text.TextUtils;

import com.calnevio.base.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class StudentModel {

    private String idCard;//身份证(唯一标识)
    private String name;
    private String age;
    private boolean isMale; //是否男生
    private String studyNumber; //学号
    private String clazzName; //班级账号
    private String school;
    private int spotCheckFlag;//是否抽测   (1--是,0--否)  默认0

    private String planCode; //新增学生带入当前的计划CODE
    private String gradeName;//当前年级名称

    /**
     * Starts at 0; no other values are defined in this class.
     */
    private int screenType = 0;

    private String screenMachine; //屏幕编号
    private String screenTime; //检查时间

    /**
     * Written only by convertScreenTimeToJson and read only by convertScreenTimeFromJson; it has
     * no getter or setter.
     */
    private String screenTimes; //查询时间的List的String

    public int getSpotCheckFlag() {
        return spotCheckFlag;
    }

    public void setSpotCheckFlag(int spotCheckFlag) {
        this.spotCheckFlag = spotCheckFlag;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    /**
     * These lists gather every child ever added and are never reassigned, so the getters return
     * the live lists and changes made by callers show up here.
     */
    private List<EyeSightModel> eyeSightModels = new ArrayList<>(); //暂存EyeSightModel
    private List<EyeModel> eyeModels = new ArrayList<>(); //暂存EyeModel集合
    private List<EyeSeModel> eyeSeModels = new ArrayList<>(); //暂存EyeSeModel集合

    /**
     * Hold the most recent batch passed to addEyeSightModels or addEyeModels (the same list
     * object, not a copy), or the last single EyeSeModel. They stay null until the first add.
     */
    private List<EyeSightModel> currentEyeSightModels; //当前EyeSightModel实体
    private List<EyeModel> currentEyeModels; //当前EyeModel实体
    private EyeSeModel currentEyeSeModel; //当前EyeSeModel实体

    private List<String> screenTimeList = new ArrayList<>(); //筛查次数
    private Gson gson = new Gson();

    public String getScreenMachine() {
        return screenMachine;
    }

    public void setScreenMachine(String screenMachine) {
        this.screenMachine = screenMachine;
    }

    public String getScreenTime() {
        return screenTime;
    }

    /**
     * Appends rather than replaces. For example, [a] followed by setScreenTimeList([a, b]) gives
     * [a, a, b].
     */
    public void setScreenTimeList(List<String> screenTimeList){
        this.screenTimeList.addAll(screenTimeList);
    }

    /**
     * Each call also appends to screenTimeList, so a repeated time is stored twice, while
     * screenTime keeps only the latest.
     */
    public StudentModel setScreenTime(String screenTime) {
        this.screenTimeList.add(screenTime);
        this.screenTime = screenTime;
        return this;
    }

    public String getIdCard() {
        return idCard;
    }

    public StudentModel setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    public String getName() {
        return name;
    }

    public StudentModel setName(String name) {
        this.name = name;
        return this;
    }

    public String getAge() {
        return age;
    }

    public StudentModel setAge(String age) {
        this.age = age;
        return this;
    }

    public boolean isMale() {
        return isMale;
    }

    public StudentModel setMale(boolean male) {
        isMale = male;
        return this;
    }

    public String getStudyNumber() {
        return studyNumber;
    }

    public StudentModel setStudyNumber(String studyNumber) {
        this.studyNumber = studyNumber;
        return this;
    }

    public String getClazzName() {
        return clazzName;
    }

    public StudentModel setClazzName(String clazzName) {
        this.clazzName = clazzName;
        return this;
    }

    public String getSchool() {
        return school;
    }

    public StudentModel setSchool(String school) {
        this.school = school;
        return this;
    }

    public List<EyeSightModel> getEyeSightModels() {
        return eyeSightModels;
    }

    public List<EyeModel> getEyeModels() {
        return eyeModels;
    }

    public List<EyeSightModel> getCurrentEyeSightModel() {
        return currentEyeSightModels;
    }

    public List<EyeModel> getCurrentEyeModels() {
        return currentEyeModels;
    }

    public EyeSeModel getCurrentEyeSeModel() {
        return currentEyeSeModel;
    }

    /**
     * Keeps the given list itself as currentEyeModels. Each item then goes through addEyeModel, so
     * each one gets this student's idCard and, when set, machine.
     */
    public StudentModel addEyeModels(List<EyeModel> eyeModels){
        currentEyeModels = eyeModels;
        for (EyeModel eyeModel : eyeModels) {
            addEyeModel(eyeModel);
        }
        return this;
    }

    /**
     * The screen machine is copied only when non-empty, so a model keeps its own machine if the
     * student has none. It always returns true.
     */
    public boolean addEyeModel(EyeModel eyeModel){
        this.eyeModels.add(eyeModel);
        eyeModel.setIdCard(getIdCard());
        if (!TextUtils.isEmpty(getScreenMachine())){
            eyeModel.setScreenMachine(getScreenMachine());
        }
        return true;
    }

    /**
     * EyeModel does not override equals, so this removes only that exact object. It returns 1
     * whether or not anything was removed.
     */
    public int removeEyeModel(EyeModel eyeModel){
        eyeModels.remove(eyeModel);
        return 1;
    }

    public StudentModel addEyeSightModels(List<EyeSightModel> eyeSightModels){
        currentEyeSightModels = eyeSightModels;
        for (EyeSightModel eyeSightModel : eyeSightModels) {
            addEyeSightModel(eyeSightModel);
        }
        return this;
    }

    /**
     * Unlike addEyeModel, it copies no machine, because EyeSightModel has no such field.
     */
    public boolean addEyeSightModel(EyeSightModel eyeSightModel){
        this.eyeSightModels.add(eyeSightModel);
        eyeSightModel.setIdCard(getIdCard());
        return true;
    }

    /**
     * Removes by object identity, since EyeSightModel does not override equals, and always returns
     * 1.
     */
    public int removeEyeSightModel(EyeSightModel eyeSightModel){
        eyeSightModels.remove(eyeSightModel);
        return 1;
    }

    /**
     * Replaces currentEyeSeModel on every call. After setEyeSeModels([x, y]), the current model is
     * y.
     */
    public boolean addEyeSeModel(EyeSeModel eyeSeModel){
        currentEyeSeModel = eyeSeModel;
        eyeSeModel.setIdCard(getIdCard());
        this.eyeSeModels.add(eyeSeModel);
        if (!TextUtils.isEmpty(getScreenMachine())){
            eyeSeModel.setScreenMachine(getScreenMachine());
        }
        return true;
    }

    /**
     * Removes by object identity, since EyeSeModel does not override equals, and always returns 1.
     */
    public int removeEyeSeModel(EyeSeModel eyeSeModel){
        eyeSeModels.remove(eyeSeModel);
        return 1;
    }

    public List<EyeSeModel> getEyeSeModels() {
        return eyeSeModels;
    }

    /**
     * Appends through addEyeSeModel and keeps the entries already present.
     */
    public StudentModel setEyeSeModels(List<EyeSeModel> eyeSeModels) {
        for (EyeSeModel eyeSeModel : eyeSeModels) {
            addEyeSeModel(eyeSeModel);
        }
        return this;
    }

    public List<String> getScreenTimeList() {
        return screenTimeList;
    }

    /**
     * For example, screenTimeList [t1, t2] becomes the JSON array string ["t1","t2"] in
     * screenTimes.
     */
    public StudentModel convertScreenTimeToJson() {
        screenTimes = gson.toJson(screenTimeList);
        return this;
    }

    /**
     * The parsed list is appended through setScreenTimeList, not assigned. So running
     * convertScreenTimeToJson and then this method on the same object turns [t1, t2] into [t1, t2,
     * t1, t2].
     */
    public void convertScreenTimeFromJson() {
        setScreenTimeList(gson.fromJson(screenTimes, new TypeToken<List<String>>(){}.getType()));
    }


    /**
     * Two students are equal when their idCards match, including when both are null. Each
     * comparison writes a debug log line with both names.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StudentModel that = (StudentModel) o;
        LogUtils.d("TextUtils.equals(idCard,that.idCard) : "+ TextUtils.equals(idCard,that.idCard)
                +" name : "+name + " that.name : "+that.name);
        return TextUtils.equals(idCard, that.idCard);
    }

    /**
     * Matches equals: a null idCard hashes to 0, so all students without an ID card fall into one
     * hash bucket.
     */
    @Override
    public int hashCode() {
        return idCard != null ? idCard.hashCode() : 0;
    }
}
