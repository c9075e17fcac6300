/*
 * Static accessors keep chart-control settings and eye results in two private SharedPreferences
 * files: "config_info" holds pattern, row range, distance, visual type and pad width as ints, and
 * "visual_result" holds four result strings. Every setter uses apply, so the new value can be read
 * at once while the disk write happens in the background. The start row is stored under a key
 * chosen by the saved visual type, so setVisualType must run before setStartRow or getStartRow for
 * the value to land in the intended slot. Missing int keys read as 0, except pad width, and
 * missing strings read as empty.
 */
package com.elsania.visualchartcontrol;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ConfigModel {


    public static int getPattern(Context context) {
        return context.getSharedPreferences("config_info", Context.MODE_PRIVATE)
                .getInt("pattern", 0);
    }

    public static void setPattern(Context context, int pattern) {
        context.getSharedPreferences("config_info", Context.MODE_PRIVATE)
                .edit().putInt("pattern", pattern).apply();
    }

    /**
     * Reads "start_row_c" when the saved visual type equals VISUAL_C (1) and "start_row" for every
     * other type; e.g. after setVisualType(ctx, 1) and setStartRow(ctx, 5), switching the type to
     * 0 makes this return the other key's value, not 5.
     */
    public static int getStartRow(Context context) {
        int type = ConfigModel.getVisualType(context);
        if (type == ConnectActivity.VISUAL_C) {
            return context.getSharedPreferences("config_info", Context.MODE_PRIVATE)
                    .getInt("start_row_c", 0);
        } else {
            return context.getSharedPreferences("config_info", Context.MODE_PRIVATE)
                    .getInt("start_row", 0);
        }

    }

    /**
     * Writes to the same type-dependent key that getStartRow reads, so both calls must see the
     * same saved visual type.
     */
    public static void setStartRow(Context context, int startRow) {
        int type = ConfigModel.getVisualType(context);
        if (type == ConnectActivity.VISUAL_C) {
            context.getSharedPreferences("config_info", Context.MODE_PRIVATE)
                    .edit().putInt("start_row_c", startRow).apply();
        } else {
            context.getSharedPreferences("config_info", Context.MODE_PRIVATE)
                    .edit().putInt("start_row", startRow).apply();
        }

    }

    /**
     * End row and distance use one key for all visual types, unlike the start row.
     */
    public static int getEndRow(Context context) {
        return context.getSharedPreferences("config_info", Context.MODE_PRIVATE)
                .getInt("end_row", 0);
    }

    public static void setEndRow(Context context, int endRow) {
        context.getSharedPreferences("config_info", Context.MODE_PRIVATE)
                .edit().putInt("end_row", endRow).apply();
    }

    public static int getDistance(Context context) {
        return context.getSharedPreferences("config_info", Context.MODE_PRIVATE)
                .getInt("distance", 0);
    }

    public static void setDistance(Context context, int distance) {
        context.getSharedPreferences("config_info", Context.MODE_PRIVATE)
                .edit().putInt("distance", distance).apply();
    }

    public static void setVisualType(Context context, int type) {
        context.getSharedPreferences("config_info", Context.MODE_PRIVATE)
                .edit().putInt("visualType", type).apply();
    }

    public static int getVisualType(Context context) {
        return context.getSharedPreferences("config_info", Context.MODE_PRIVATE)
                .getInt("visualType", 0);
    }

    /**
     * Falls back to Config.padW when no width has been stored yet.
     */
    public static int getPadWidth(Context context) {
        return context.getSharedPreferences("config_info", Context.MODE_PRIVATE)
                .getInt("pad_width", Config.padW);
    }

    public static void setPadWidth(Context context, int width) {
        context.getSharedPreferences("config_info", Context.MODE_PRIVATE)
                .edit().putInt("pad_width", width).apply();
    }


    /**
     * @return 视力结果文本
     */
    public static Map<String, String> getVisualResult(Context context) {
        // Builds a new map on each call with four fixed keys, each filled from the matching getter
        // below; an eye that was never saved maps to an empty string rather than being left out.
        Map<String, String> map = new HashMap<>();
        String right_luo_yan = ConfigModel.getEyeRight(context);
        String left_luo_yan = ConfigModel.getEyeLeft(context);
        String right_jiao_zheng = ConfigModel.getGlassRight(context);
        String left_jiao_zheng = ConfigModel.getGlassLeft(context);
        map.put("right_luo_yan", right_luo_yan);
        map.put("left_luo_yan", left_luo_yan);
        map.put("right_jiao_zheng", right_jiao_zheng);
        map.put("left_jiao_zheng", left_jiao_zheng);
        return map;
    }

    /**
     * Result strings live in the separate "visual_result" file, apart from the "config_info"
     * settings, and each getter defaults to an empty string.
     */
    public static String getEyeRight(Context context){
        return context.getSharedPreferences("visual_result", Context.MODE_PRIVATE)
                .getString("eye_right", "");
    }
    public static void setEyeRight(Context context,String right_luo_yan) {
        context.getSharedPreferences("visual_result", Context.MODE_PRIVATE)
                .edit().putString("eye_right", right_luo_yan).apply();
    }

    public static String getEyeLeft(Context context){
        return context.getSharedPreferences("visual_result", Context.MODE_PRIVATE)
                .getString("eye_left", "");
    }
    public static void setEyeLeft(Context context,String left_luo_yan) {
        context.getSharedPreferences("visual_result", Context.MODE_PRIVATE)
                .edit().putString("eye_left", left_luo_yan).apply();
    }

    public static String getGlassRight(Context context){
        return context.getSharedPreferences("visual_result", Context.MODE_PRIVATE)
                .getString("glass_right", "");
    }
    public static void setGlassRight(Context context,String right_jiao_zheng) {
        context.getSharedPreferences("visual_result", Context.MODE_PRIVATE)
                .edit().putString("glass_right", right_jiao_zheng).apply();
    }

    public static String getGlassLeft(Context context){
        return context.getSharedPreferences("visual_result", Context.MODE_PRIVATE)
                .getString("glass_left", "");
    }
    public static void setGlassLeft(Context context,String left_jiao_zheng) {
        context.getSharedPreferences("visual_result", Context.MODE_PRIVATE)
                .edit().putString("glass_left", left_jiao_zheng).apply();
    }

}
