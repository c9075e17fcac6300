/*
 * Data holder for a biometry request. params holds a list of studyInfo entries, each tagged with
 * an eye and carrying a list of axial measurements, keratometry, pupil distance and
 * white-to-white. Every reading is kept as a string. Apart from AlInfo, the classes have getters
 * only and no setters or defaults, so any level may be null when the input lacks it.
 */
package com.calnevio.device.http.sys;

import java.util.ArrayList;

/**
 * 新视野生物测量仪（102）的 JSON-RPC 请求 submitAxisResult，只保留用到的字段：
 * params.studyInfo[] 中每只眼（eye 为 "OS"/"OD"）的 alInfo[]、ccInfo（k1、k2、ast 的 cd、deg）、pdInfo.pd、wtwInfo.wtw。
 */
public class SysData {
    private Params params;

    public Params getParams() {
        return params;
    }

    public static class Params {
        /**
         * Expect one entry per eye; read getEye to tell which one it is, not the list position.
         */
        private ArrayList<StudyInfo> studyInfo;

        public ArrayList<StudyInfo> getStudyInfo() {
            return studyInfo;
        }
    }

    public static class StudyInfo {
        private String eye;
        /**
         * Several axial measurements per eye may be present, each as its own AlInfo.
         */
        private ArrayList<AlInfo> alInfo;
        private CcInfo ccInfo;
        private PdInfo pdInfo;
        private WtwInfo wtwInfo;

        public String getEye() {
            return eye;
        }

        public ArrayList<AlInfo> getAlInfo() {
            return alInfo;
        }

        public CcInfo getCcInfo() {
            return ccInfo;
        }

        public PdInfo getPdInfo() {
            return pdInfo;
        }

        public WtwInfo getWtwInfo() {
            return wtwInfo;
        }
    }

    /**
     * 一次眼轴测量：前房深度、眼轴、角膜厚度、晶状体厚度
     */
    public static class AlInfo {
        private String acd;
        private String al;
        private String cct;
        private String lt;

        public String getAcd() {
            return acd;
        }

        public void setAcd(String acd) {
            this.acd = acd;
        }

        public String getAl() {
            return al;
        }

        public void setAl(String al) {
            this.al = al;
        }

        public String getCct() {
            return cct;
        }

        public void setCct(String cct) {
            this.cct = cct;
        }

        public String getLt() {
            return lt;
        }

        public void setLt(String lt) {
            this.lt = lt;
        }
    }

    /**
     * 角膜曲率
     */
    public static class CcInfo {
        /**
         * k1, k2 and ast share the CdDeg shape of a power plus a degree value.
         */
        private CdDeg k1;
        private CdDeg k2;
        private CdDeg ast;

        public CdDeg getK1() {
            return k1;
        }

        public CdDeg getK2() {
            return k2;
        }

        public CdDeg getAst() {
            return ast;
        }
    }

    /**
     * 屈光度与轴位
     */
    public static class CdDeg {
        private String cd;
        private String deg;

        public String getCd() {
            return cd;
        }

        public String getDeg() {
            return deg;
        }
    }

    /**
     * PdInfo and WtwInfo each wrap a single string, giving the extra object level seen in
     * pdInfo.pd and wtwInfo.wtw.
     */
    public static class PdInfo {
        private String pd;

        public String getPd() {
            return pd;
        }
    }

    public static class WtwInfo {
        private String wtw;

        public String getWtw() {
            return wtw;
        }
    }
}
