/*
 * Holds one row of four display Strings, seq, ds, dc and da, in public fields. The constructors
 * differ only in how they fill the cells that are not passed in.
 */
package com.calnevio.visionscreening.bean;

public class ScaBean {
    public static final String EMPTY_V = "\u2014";

    public ScaBean() {
    }

    public ScaBean(String seq, String ds, String dc, String da) {
        this.seq = seq;
        this.ds = ds;
        this.dc = dc;
        this.da = da;
    }

    public ScaBean(String seq) {
        this.seq = seq;
        ds = EMPTY_V;
        dc = EMPTY_V;
        da = EMPTY_V;
    }

    public String seq, ds, dc, da;

    /**
     * Here dc and da get two spaces instead of EMPTY_V, so this row shows blank cells rather than
     * the placeholder.
     */
    public ScaBean(String seq, String ds) {
        this.seq = seq;
        this.ds = ds;
        dc = "  ";
        da = "  ";
    }
}
