/*
 * Request body for one upload of physical-check results. The constructor fixes the part, plan and
 * student card, and the caller then sets the fields it needs. Every optional value is a boxed type
 * or a String so it can stay null. The boxed fields' setters take primitives, so a number once set
 * cannot be returned to null on the same object. The field names are the keys of the body, so
 * renaming a field changes what the server receives, and only saveType and studentCard can be read
 * back.
 */
package com.calnevio.visionscreening.bean;

/**
 * Body of POST /v3/admin/disease/upload. saveType tells which part is sent: 1 height/weight,
 * 3 spinal, 4 caries, 5 blood pressure/puberty/history. Values left unset stay null and are not
 * sent. Caries teeth hold the chosen finding text, e.g. "55m".
 */
public class PhysiqueEntity {
    /**
     * Primitive, so it always has a value. It is fixed by the constructor and has no setter, so
     * one object keeps one saveType for its whole life.
     */
    private int saveType;
    /**
     * Set only by the constructor and never exposed; nothing can change the plan afterwards.
     */
    private String planCode;
    /**
     * Identifies the student and can be read back through getStudentCard.
     */
    private String studentCard;
    /**
     * Stays null unless setDiseaseRecheck runs.
     */
    private String diseaseRecheck;
    /**
     * Boxed so that a value never set differs from a measured 0.0.
     */
    private Float height;
    private Float weight;
    /**
     * Free text that travels with the height and weight values.
     */
    private String hwReason;
    /**
     * The two pressure readings as whole numbers, boxed so that unset differs from zero.
     */
    private Integer bpSbp;
    private Integer bpDbp;
    private String bpReason;
    /**
     * Puberty answers and first-occurrence ages as plain integers. Nothing here checks a range or
     * ties the boy and girl fields to the student.
     */
    private Integer menstruation;
    private Integer wetDream;
    private Integer firstTimeBoyAge;
    private Integer firstTimeGirlAge;
    /**
     * Eight history flags, each an Integer left null unless its setter runs. Their values are
     * passed through unchecked.
     */
    private Integer hepatitis;
    private Integer nephritis;
    private Integer cardiopathy;
    private Integer hypertension;
    private Integer anemia;
    private Integer diabetes;
    private Integer allergicAsthma;
    private Integer disability;
    /**
     * The only snake_case field: its key is sent with the underscore, and its setter keeps the
     * same spelling.
     */
    private Integer sick_tooth_num;
    /**
     * Kept apart from the count above, and nothing here checks that the two agree.
     */
    private String sickTooth;
    /**
     * Tooth fields are named by jaw side, Baby or Permanent, and a two-digit number. The first
     * digit is the quadrant (1 top right, 2 top left, 3 bottom left, 4 bottom right) and the
     * second is the position, 1 to 5 for baby teeth.
     */
    private String toprightBabytooth11;
    private String toprightBabytooth12;
    private String toprightBabytooth13;
    private String toprightBabytooth14;
    private String toprightBabytooth15;
    /**
     * Permanent teeth in the same quadrant use positions 1 to 8. A number such as 11 therefore
     * appears twice, told apart only by the Baby or Permanent part of the name.
     */
    private String toprightPermanentTooth11;
    private String toprightPermanentTooth12;
    private String toprightPermanentTooth13;
    private String toprightPermanentTooth14;
    private String toprightPermanentTooth15;
    private String toprightPermanentTooth16;
    private String toprightPermanentTooth17;
    private String toprightPermanentTooth18;
    /**
     * Quadrant 2, top left, in the same layout: five baby fields, then eight permanent ones.
     */
    private String topleftBabytooth21;
    private String topleftBabytooth22;
    private String topleftBabytooth23;
    private String topleftBabytooth24;
    private String topleftBabytooth25;
    private String topleftPermanentTooth21;
    private String topleftPermanentTooth22;
    private String topleftPermanentTooth23;
    private String topleftPermanentTooth24;
    private String topleftPermanentTooth25;
    private String topleftPermanentTooth26;
    private String topleftPermanentTooth27;
    private String topleftPermanentTooth28;
    /**
     * Quadrant 3, bottom left, in the same layout.
     */
    private String bottomleftBabytooth31;
    private String bottomleftBabytooth32;
    private String bottomleftBabytooth33;
    private String bottomleftBabytooth34;
    private String bottomleftBabytooth35;
    private String bottomleftPermanentTooth31;
    private String bottomleftPermanentTooth32;
    private String bottomleftPermanentTooth33;
    private String bottomleftPermanentTooth34;
    private String bottomleftPermanentTooth35;
    private String bottomleftPermanentTooth36;
    private String bottomleftPermanentTooth37;
    private String bottomleftPermanentTooth38;
    /**
     * Quadrant 4, bottom right. That makes 52 tooth fields in all: 4 × 5 = 20 baby and 4 × 8 = 32
     * permanent.
     */
    private String bottomrightBabytooth41;
    private String bottomrightBabytooth42;
    private String bottomrightBabytooth43;
    private String bottomrightBabytooth44;
    private String bottomrightBabytooth45;
    private String bottomrightPermanentTooth41;
    private String bottomrightPermanentTooth42;
    private String bottomrightPermanentTooth43;
    private String bottomrightPermanentTooth44;
    private String bottomrightPermanentTooth45;
    private String bottomrightPermanentTooth46;
    private String bottomrightPermanentTooth47;
    private String bottomrightPermanentTooth48;
    /**
     * Four spine findings, each paired with a field whose name adds Level. The pairing exists only
     * in the names, so a finding can be set without its level, or the reverse.
     */
    private Integer spineChest;
    private Integer spineChestLevel;
    private Integer spineWaistChest;
    private Integer spineWaistChestLevel;
    private Integer spineWaist;
    private Integer spineWaistLevel;
    private Integer spineFrontBack;
    private Integer spineFrontBackLevel;

    /**
     * The only constructor. It takes the part, plan code and card up front, and every other field
     * starts null.
     */
    public PhysiqueEntity(int saveType, String planCode, String studentCard) {
        this.saveType = saveType;
        this.planCode = planCode;
        this.studentCard = studentCard;
    }

    /**
     * Returns the part fixed at construction; there is no way to change it.
     */
    public int getSaveType() {
        return saveType;
    }

    public String getStudentCard() {
        return studentCard;
    }

    public void setDiseaseRecheck(String diseaseRecheck) {
        this.diseaseRecheck = diseaseRecheck;
    }

    /**
     * Autoboxes the primitive, so passing 0 sends 0.0 rather than leaving height out.
     */
    public void setHeight(float height) {
        this.height = height;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setHwReason(String hwReason) {
        this.hwReason = hwReason;
    }

    /**
     * Like every int setter here, it boxes its argument, so calling it with 0 sends 0 instead of
     * leaving the key out.
     */
    public void setBpSbp(int bpSbp) {
        this.bpSbp = bpSbp;
    }

    public void setBpDbp(int bpDbp) {
        this.bpDbp = bpDbp;
    }

    public void setBpReason(String bpReason) {
        this.bpReason = bpReason;
    }

    /**
     * One call per answer; a puberty answer that is never set stays null.
     */
    public void setMenstruation(int menstruation) {
        this.menstruation = menstruation;
    }

    public void setWetDream(int wetDream) {
        this.wetDream = wetDream;
    }

    public void setFirstTimeBoyAge(int firstTimeBoyAge) {
        this.firstTimeBoyAge = firstTimeBoyAge;
    }

    public void setFirstTimeGirlAge(int firstTimeGirlAge) {
        this.firstTimeGirlAge = firstTimeGirlAge;
    }

    /**
     * Each history setter sets one flag, and flags never set stay null.
     */
    public void setHepatitis(int hepatitis) {
        this.hepatitis = hepatitis;
    }

    public void setNephritis(int nephritis) {
        this.nephritis = nephritis;
    }

    public void setCardiopathy(int cardiopathy) {
        this.cardiopathy = cardiopathy;
    }

    public void setHypertension(int hypertension) {
        this.hypertension = hypertension;
    }

    public void setAnemia(int anemia) {
        this.anemia = anemia;
    }

    public void setDiabetes(int diabetes) {
        this.diabetes = diabetes;
    }

    public void setAllergicAsthma(int allergicAsthma) {
        this.allergicAsthma = allergicAsthma;
    }

    public void setDisability(int disability) {
        this.disability = disability;
    }

    /**
     * The setter name follows the snake_case field rather than the camelCase of its neighbours.
     */
    public void setSick_tooth_num(int sick_tooth_num) {
        this.sick_tooth_num = sick_tooth_num;
    }

    public void setSickTooth(String sickTooth) {
        this.sickTooth = sickTooth;
    }

    /**
     * Tooth setters store the text as given, with no check against any list of findings. Because
     * the parameter is a String, passing null clears a tooth again, which the boxed numeric fields
     * do not allow.
     */
    public void setToprightBabytooth11(String toprightBabytooth11) {
        this.toprightBabytooth11 = toprightBabytooth11;
    }

    public void setToprightBabytooth12(String toprightBabytooth12) {
        this.toprightBabytooth12 = toprightBabytooth12;
    }

    public void setToprightBabytooth13(String toprightBabytooth13) {
        this.toprightBabytooth13 = toprightBabytooth13;
    }

    public void setToprightBabytooth14(String toprightBabytooth14) {
        this.toprightBabytooth14 = toprightBabytooth14;
    }

    public void setToprightBabytooth15(String toprightBabytooth15) {
        this.toprightBabytooth15 = toprightBabytooth15;
    }

    public void setToprightPermanentTooth11(String toprightPermanentTooth11) {
        this.toprightPermanentTooth11 = toprightPermanentTooth11;
    }

    public void setToprightPermanentTooth12(String toprightPermanentTooth12) {
        this.toprightPermanentTooth12 = toprightPermanentTooth12;
    }

    public void setToprightPermanentTooth13(String toprightPermanentTooth13) {
        this.toprightPermanentTooth13 = toprightPermanentTooth13;
    }

    public void setToprightPermanentTooth14(String toprightPermanentTooth14) {
        this.toprightPermanentTooth14 = toprightPermanentTooth14;
    }

    public void setToprightPermanentTooth15(String toprightPermanentTooth15) {
        this.toprightPermanentTooth15 = toprightPermanentTooth15;
    }

    public void setToprightPermanentTooth16(String toprightPermanentTooth16) {
        this.toprightPermanentTooth16 = toprightPermanentTooth16;
    }

    public void setToprightPermanentTooth17(String toprightPermanentTooth17) {
        this.toprightPermanentTooth17 = toprightPermanentTooth17;
    }

    public void setToprightPermanentTooth18(String toprightPermanentTooth18) {
        this.toprightPermanentTooth18 = toprightPermanentTooth18;
    }

    public void setTopleftBabytooth21(String topleftBabytooth21) {
        this.topleftBabytooth21 = topleftBabytooth21;
    }

    public void setTopleftBabytooth22(String topleftBabytooth22) {
        this.topleftBabytooth22 = topleftBabytooth22;
    }

    public void setTopleftBabytooth23(String topleftBabytooth23) {
        this.topleftBabytooth23 = topleftBabytooth23;
    }

    public void setTopleftBabytooth24(String topleftBabytooth24) {
        this.topleftBabytooth24 = topleftBabytooth24;
    }

    public void setTopleftBabytooth25(String topleftBabytooth25) {
        this.topleftBabytooth25 = topleftBabytooth25;
    }

    public void setTopleftPermanentTooth21(String topleftPermanentTooth21) {
        this.topleftPermanentTooth21 = topleftPermanentTooth21;
    }

    public void setTopleftPermanentTooth22(String topleftPermanentTooth22) {
        this.topleftPermanentTooth22 = topleftPermanentTooth22;
    }

    public void setTopleftPermanentTooth23(String topleftPermanentTooth23) {
        this.topleftPermanentTooth23 = topleftPermanentTooth23;
    }

    public void setTopleftPermanentTooth24(String topleftPermanentTooth24) {
        this.topleftPermanentTooth24 = topleftPermanentTooth24;
    }

    public void setTopleftPermanentTooth25(String topleftPermanentTooth25) {
        this.topleftPermanentTooth25 = topleftPermanentTooth25;
    }

    public void setTopleftPermanentTooth26(String topleftPermanentTooth26) {
        this.topleftPermanentTooth26 = topleftPermanentTooth26;
    }

    public void setTopleftPermanentTooth27(String topleftPermanentTooth27) {
        this.topleftPermanentTooth27 = topleftPermanentTooth27;
    }

    public void setTopleftPermanentTooth28(String topleftPermanentTooth28) {
        this.topleftPermanentTooth28 = topleftPermanentTooth28;
    }

    public void setBottomleftBabytooth31(String bottomleftBabytooth31) {
        this.bottomleftBabytooth31 = bottomleftBabytooth31;
    }

    public void setBottomleftBabytooth32(String bottomleftBabytooth32) {
        this.bottomleftBabytooth32 = bottomleftBabytooth32;
    }

    public void setBottomleftBabytooth33(String bottomleftBabytooth33) {
        this.bottomleftBabytooth33 = bottomleftBabytooth33;
    }

    public void setBottomleftBabytooth34(String bottomleftBabytooth34) {
        this.bottomleftBabytooth34 = bottomleftBabytooth34;
    }

    public void setBottomleftBabytooth35(String bottomleftBabytooth35) {
        this.bottomleftBabytooth35 = bottomleftBabytooth35;
    }

    public void setBottomleftPermanentTooth31(String bottomleftPermanentTooth31) {
        this.bottomleftPermanentTooth31 = bottomleftPermanentTooth31;
    }

    public void setBottomleftPermanentTooth32(String bottomleftPermanentTooth32) {
        this.bottomleftPermanentTooth32 = bottomleftPermanentTooth32;
    }

    public void setBottomleftPermanentTooth33(String bottomleftPermanentTooth33) {
        this.bottomleftPermanentTooth33 = bottomleftPermanentTooth33;
    }

    public void setBottomleftPermanentTooth34(String bottomleftPermanentTooth34) {
        this.bottomleftPermanentTooth34 = bottomleftPermanentTooth34;
    }

    public void setBottomleftPermanentTooth35(String bottomleftPermanentTooth35) {
        this.bottomleftPermanentTooth35 = bottomleftPermanentTooth35;
    }

    public void setBottomleftPermanentTooth36(String bottomleftPermanentTooth36) {
        this.bottomleftPermanentTooth36 = bottomleftPermanentTooth36;
    }

    public void setBottomleftPermanentTooth37(String bottomleftPermanentTooth37) {
        this.bottomleftPermanentTooth37 = bottomleftPermanentTooth37;
    }

    public void setBottomleftPermanentTooth38(String bottomleftPermanentTooth38) {
        this.bottomleftPermanentTooth38 = bottomleftPermanentTooth38;
    }

    public void setBottomrightBabytooth41(String bottomrightBabytooth41) {
        this.bottomrightBabytooth41 = bottomrightBabytooth41;
    }

    public void setBottomrightBabytooth42(String bottomrightBabytooth42) {
        this.bottomrightBabytooth42 = bottomrightBabytooth42;
    }

    public void setBottomrightBabytooth43(String bottomrightBabytooth43) {
        this.bottomrightBabytooth43 = bottomrightBabytooth43;
    }

    public void setBottomrightBabytooth44(String bottomrightBabytooth44) {
        this.bottomrightBabytooth44 = bottomrightBabytooth44;
    }

    public void setBottomrightBabytooth45(String bottomrightBabytooth45) {
        this.bottomrightBabytooth45 = bottomrightBabytooth45;
    }

    public void setBottomrightPermanentTooth41(String bottomrightPermanentTooth41) {
        this.bottomrightPermanentTooth41 = bottomrightPermanentTooth41;
    }

    public void setBottomrightPermanentTooth42(String bottomrightPermanentTooth42) {
        this.bottomrightPermanentTooth42 = bottomrightPermanentTooth42;
    }

    public void setBottomrightPermanentTooth43(String bottomrightPermanentTooth43) {
        this.bottomrightPermanentTooth43 = bottomrightPermanentTooth43;
    }

    public void setBottomrightPermanentTooth44(String bottomrightPermanentTooth44) {
        this.bottomrightPermanentTooth44 = bottomrightPermanentTooth44;
    }

    public void setBottomrightPermanentTooth45(String bottomrightPermanentTooth45) {
        this.bottomrightPermanentTooth45 = bottomrightPermanentTooth45;
    }

    public void setBottomrightPermanentTooth46(String bottomrightPermanentTooth46) {
        this.bottomrightPermanentTooth46 = bottomrightPermanentTooth46;
    }

    public void setBottomrightPermanentTooth47(String bottomrightPermanentTooth47) {
        this.bottomrightPermanentTooth47 = bottomrightPermanentTooth47;
    }

    public void setBottomrightPermanentTooth48(String bottomrightPermanentTooth48) {
        this.bottomrightPermanentTooth48 = bottomrightPermanentTooth48;
    }

    /**
     * Spine setters take int, so a finding and its level each need their own call and cannot be
     * cleared once set.
     */
    public void setSpineChest(int spineChest) {
        this.spineChest = spineChest;
    }

    public void setSpineChestLevel(int spineChestLevel) {
        this.spineChestLevel = spineChestLevel;
    }

    public void setSpineWaistChest(int spineWaistChest) {
        this.spineWaistChest = spineWaistChest;
    }

    public void setSpineWaistChestLevel(int spineWaistChestLevel) {
        this.spineWaistChestLevel = spineWaistChestLevel;
    }

    public void setSpineWaist(int spineWaist) {
        this.spineWaist = spineWaist;
    }

    public void setSpineWaistLevel(int spineWaistLevel) {
        this.spineWaistLevel = spineWaistLevel;
    }

    public void setSpineFrontBack(int spineFrontBack) {
        this.spineFrontBack = spineFrontBack;
    }

    /**
     * Level for the front-back finding. If only setSpineFrontBack runs, this stays null.
     */
    public void setSpineFrontBackLevel(int spineFrontBackLevel) {
        this.spineFrontBackLevel = spineFrontBackLevel;
    }
}
