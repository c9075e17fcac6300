/*
 * Mutable holder for twelve values taken from the last row of the export:
 * NetShareZeissCenter.decodeFile fills it through its setters from tab-separated fields 4 to 15,
 * then passes it to CallbackUI.onResponse. Every value stays the raw string from the file, without
 * numeric parsing, trimming or validation, so callers must convert and check values themselves.
 * Fields come in Od and Os pairs filled from neighbouring columns, and any field not set stays
 * null.
 */
package com.calnevio.device.netshare;

/**
 * zeiss导出数据
 */
public class ZeissExportEntity {
    /**
     * Filled from tab field 4, while OsAl below comes from field 5.
     */
    private String OdAl;
    private String OsAl;

    /**
     * OdK1, OdK2 and OdAx come from fields 6, 7 and 8.
     */
    private String OdK1;
    private String OdK2;
    private String OdAx;

    /**
     * OsK1, OsK2 and OsAx come from fields 9, 10 and 11.
     */
    private String OsK1;
    private String OsK2;
    private String OsAx;

    /**
     * OdAcd and OsAcd come from fields 12 and 13.
     */
    private String OdAcd;
    private String OsAcd;

    /**
     * OdWtw and OsWtw come from fields 14 and 15.
     */
    private String OdWtw;
    private String OsWtw;

    public String getOdAl() {
        return OdAl;
    }

    public void setOdAl(String odAl) {
        OdAl = odAl;
    }

    public String getOsAl() {
        return OsAl;
    }

    public void setOsAl(String osAl) {
        OsAl = osAl;
    }

    public String getOdK1() {
        return OdK1;
    }

    public void setOdK1(String odK1) {
        OdK1 = odK1;
    }

    public String getOdK2() {
        return OdK2;
    }

    public void setOdK2(String odK2) {
        OdK2 = odK2;
    }

    public String getOdAx() {
        return OdAx;
    }

    public void setOdAx(String odAx) {
        OdAx = odAx;
    }

    public String getOsK1() {
        return OsK1;
    }

    public void setOsK1(String osK1) {
        OsK1 = osK1;
    }

    public String getOsK2() {
        return OsK2;
    }

    public void setOsK2(String osK2) {
        OsK2 = osK2;
    }

    public String getOsAx() {
        return OsAx;
    }

    public void setOsAx(String osAx) {
        OsAx = osAx;
    }

    public String getOdAcd() {
        return OdAcd;
    }

    public void setOdAcd(String odAcd) {
        OdAcd = odAcd;
    }

    public String getOsAcd() {
        return OsAcd;
    }

    public void setOsAcd(String osAcd) {
        OsAcd = osAcd;
    }

    public String getOdWtw() {
        return OdWtw;
    }

    public void setOdWtw(String odWtw) {
        OdWtw = odWtw;
    }

    public String getOsWtw() {
        return OsWtw;
    }

    public void setOsWtw(String osWtw) {
        OsWtw = osWtw;
    }

    @Override
    public String toString() {
        // Used by decodeFile for debug logging; unset fields print as 'null'.
        return "ZeissExportEntity{" +
                "OdAl='" + OdAl + '\'' +
                ", OsAl='" + OsAl + '\'' +
                ", OdK1='" + OdK1 + '\'' +
                ", OdK2='" + OdK2 + '\'' +
                ", OdAx='" + OdAx + '\'' +
                ", OsK1='" + OsK1 + '\'' +
                ", OsK2='" + OsK2 + '\'' +
                ", OsAx='" + OsAx + '\'' +
                ", OdAcd='" + OdAcd + '\'' +
                ", OsAcd='" + OsAcd + '\'' +
                ", OdWtw='" + OdWtw + '\'' +
                ", OsWtw='" + OsWtw + '\'' +
                '}';
    }
}
