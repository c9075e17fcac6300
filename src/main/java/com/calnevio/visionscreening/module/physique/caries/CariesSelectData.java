/*
 * Holds one tooth's state for a selection dialog: its tooth number, whether it is visible, whether
 * it is a baby tooth, whether it is selected, and a mark type from ICariesType. getTypeTag turns
 * that type into a letter, lowercase for baby teeth and uppercase otherwise, and getTypeStr puts
 * the letter after the tooth number.
 */
package com.calnevio.visionscreening.module.physique.caries;

/**
 * 选择弹窗对应的bean类
 */
public class CariesSelectData {
    // 牙位
    private int digit;
    // 是否可见
    private boolean isVisibility;
    // 是否儿童牙
    private boolean isBaby;
    // 是否被选择
    private boolean isSelected;
    // 类型，参考 ICariesType
    private int type;

    /**
     * The type starts at 0, which is DIALOG_SELECT_DEFAULT, and isSelected starts false until the
     * setters are called.
     */
    public CariesSelectData(int digit, boolean isVisibility, boolean isBaby) {
        this.digit = digit;
        this.isVisibility = isVisibility;
        this.isBaby = isBaby;
    }

    /**
     * Example: digit 55 on a baby tooth with type DIALOG_SELECT_M gives "55m". With the default
     * type the tag is empty, so the result is just "55".
     */
    public String getTypeStr() {
        return digit + getTypeTag();
    }

    public String getTypeTag() {
        // A type outside 1 to 3, including the default 0, matches no case and leaves this empty
        // string.
        String typeStr = "";
        if (isBaby) {
            switch (type) {
                case ICariesType.DIALOG_SELECT_D:
                    typeStr = ICariesType.d;
                    break;
                case ICariesType.DIALOG_SELECT_M:
                    typeStr = ICariesType.m;
                    break;
                case ICariesType.DIALOG_SELECT_F:
                    typeStr = ICariesType.f;
                    break;
            }
        } else {
            switch (type) {
                case ICariesType.DIALOG_SELECT_D:
                    typeStr = ICariesType.D;
                    break;
                case ICariesType.DIALOG_SELECT_M:
                    typeStr = ICariesType.M;
                    break;
                case ICariesType.DIALOG_SELECT_F:
                    typeStr = ICariesType.F;
                    break;
            }
        }
        return typeStr;
    }

    public boolean isBaby() {
        return isBaby;
    }

    public void setBaby(boolean baby) {
        isBaby = baby;
    }

    public int getDigit() {
        return digit;
    }

    public void setDigit(int digit) {
        this.digit = digit;
    }

    public boolean isVisibility() {
        return isVisibility;
    }

    public void setVisibility(boolean visibility) {
        isVisibility = visibility;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
