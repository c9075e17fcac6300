/*
 * Mutable holder for one device's code, name, type, screen type, connect type, description and
 * connected flag. DeviceList builds its entries with the five-argument constructor, and
 * DeviceCenter keeps one instance as the current device, using its name as the key for stored
 * types.
 */
package com.calnevio.device.base;

public class DeviceInfo {

    private int devCode;//设备代码

    private String devName;//设备名称

    private String devType;//设备类型

    private int screenType;//屏幕类型

    private int connectType;//连接方式

    private String connectExp;//设备说明

    /**
     * Package-private, so classes in this package can set it directly as well as through
     * setConnected; it defaults to false.
     */
    boolean isConnected;

    public DeviceInfo() {

    }

    /**
     * Leaves devType null and isConnected false; devType is only filled later through setDevType.
     */
    public DeviceInfo(int devCode, String devName, int screenType, int connectType, String connectExp) {
        this.devCode = devCode;
        this.devName = devName;
        this.screenType = screenType;
        this.connectType = connectType;
        this.connectExp = connectExp;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public int getDevCode() {
        return devCode;
    }

    public void setDevCode(int devCode) {
        this.devCode = devCode;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public int getConnectType() {
        return connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public String getConnectExp() {
        return connectExp;
    }

    public void setConnectExp(String connectExp) {
        this.connectExp = connectExp;
    }
}
