package com.calnevio.visionscreening.bean;

/**
 * 版本更新 描述
 */
public class AppVersionInfo {
    //版本说明
    public String description;
    //是否强制更新
    public boolean isForcedUpdate;
    //是否需要更新
    public boolean isUpdate;
    //链接地址
    public String linkAddress;
    //型号
    public int appType;
    //版本号
    public String versionNumber;

    /**
     * 更新历史信息
     *
     * @param appType        设备型号
     * @param isForcedUpdate 是否强制更新
     * @param isUpdate       是否需要更新
     * @param linkAddress    更新地址
     * @param versionNumber  版本号
     * @param description    更新描述
     */
    public AppVersionInfo( int appType, boolean isForcedUpdate,boolean isUpdate,
                     String linkAddress
            , String versionNumber
            , String description) {
        // Parameter order differs from field order: appType comes first and description last. The
        // two booleans have the same type, and so do the strings, so swapping them compiles
        // without error.
        this.appType = appType;
        this.isForcedUpdate = isForcedUpdate;
        this.isUpdate = isUpdate;
        this.linkAddress = linkAddress;
        this.versionNumber = versionNumber;
        this.description = description;
    }
}
