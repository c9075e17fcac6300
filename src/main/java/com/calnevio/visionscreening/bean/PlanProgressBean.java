/*
 * Holds progress counts at two levels: a task name with overall totals on the outer bean, and
 * per-class counts in ClassInfo entries grouped under String keys in detailData. Both levels use
 * boxed Integers, so a missing count is null rather than zero. Nothing here sums class counts into
 * the outer totals, so callers must fill and keep each level consistent themselves.
 */
package com.calnevio.visionscreening.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PlanProgressBean {
    /**
     * A LinkedHashMap keeps its String keys in insertion order, so iterating it reproduces the
     * order in which groups were added. Each key maps to a list of ClassInfo entries, and a key
     * can map to an empty or null list.
     */
    private LinkedHashMap<String, ArrayList<ClassInfo>> detailData;
    private String taskName;
    private Integer numberOfRefractSifted;
    private Integer numberOfVisionSifted;
    private Integer total;

    /**
     * Returns the stored map itself, not a copy, so edits made through the result change this
     * bean.
     */
    public LinkedHashMap<String, ArrayList<ClassInfo>> getDetailData() {
        return detailData;
    }

    public void setDetailData(LinkedHashMap<String, ArrayList<ClassInfo>> detailData) {
        this.detailData = detailData;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public Integer getNumberOfRefractSifted() {
        return numberOfRefractSifted;
    }

    public void setNumberOfRefractSifted(Integer numberOfRefractSifted) {
        this.numberOfRefractSifted = numberOfRefractSifted;
    }

    public Integer getNumberOfVisionSifted() {
        return numberOfVisionSifted;
    }

    public void setNumberOfVisionSifted(Integer numberOfVisionSifted) {
        this.numberOfVisionSifted = numberOfVisionSifted;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Repeats the three outer counts for a single class and carries its own clazzName and
     * gradeName, so each entry can be read without its map key.
     */
    public static class ClassInfo {
        private String clazzName;
        private String gradeName;
        private Integer total;
        private Integer numberOfVisionSifted;
        private Integer numberOfRefractSifted;

        public String getClazzName() {
            return clazzName;
        }

        public void setClazzName(String clazzName) {
            this.clazzName = clazzName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public Integer getNumberOfVisionSifted() {
            return numberOfVisionSifted;
        }

        public void setNumberOfVisionSifted(Integer numberOfVisionSifted) {
            this.numberOfVisionSifted = numberOfVisionSifted;
        }

        public Integer getNumberOfRefractSifted() {
            return numberOfRefractSifted;
        }

        public void setNumberOfRefractSifted(Integer numberOfRefractSifted) {
            this.numberOfRefractSifted = numberOfRefractSifted;
        }
    }
}
