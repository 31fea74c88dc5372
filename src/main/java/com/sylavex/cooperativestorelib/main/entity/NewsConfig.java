/*
 * Parses the task config JSON the provider page returns. It also builds the small two-key JSON
 * strings sent back to the page: a task list request with cid and resType, and a detail or
 * completion payload with cid and aid.
 */
package com.sylavex.cooperativestorelib.main.entity;

import android.text.TextUtils;

import com.sylavex.cooperativestorelib.main.AdConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯任务的配置，列表页与详情页共用
 */
public class NewsConfig {

    public String cid;
    public String taskTitle;
    public String topDes;
    /** 1：没有下一页 */
    public int endStatus;
    public AdConfig adConfig;
    /** 0：任务未完成，需倒计时 */
    public int ingStatus;
    public int rewardTime;
    public String showMsg;
    public int showAdvert;
    public int advertChangeTIme;

    /**
     * @return null when json is blank or not a JSON object
     */
    public static NewsConfig transEntity(String json) {
        // Blank input returns null here; text that is not a JSON object returns null through the
        // catch below.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            NewsConfig config = new NewsConfig();
            config.cid = object.optString("cid");
            config.taskTitle = object.optString("taskTitle");
            config.topDes = object.optString("topDes");
            // optInt gives 0 for a missing or non-numeric value and converts numeric strings, so
            // "1" counts as 1.
            config.endStatus = object.optInt("endStatus");
            // A missing or bad nested adConfig only leaves that field null; the rest of the config
            // is still read.
            config.adConfig = AdConfig.transEntity(object.optString("adConfig"));
            config.ingStatus = object.optInt("ingStatus");
            config.rewardTime = object.optInt("rewardTime");
            config.showMsg = object.optString("showMsg");
            config.showAdvert = object.optInt("showAdvert");
            config.advertChangeTIme = object.optInt("advertChangeTIme");
            return config;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 请求某个分类的任务，resType 为 "start"（第一页）或 "after"（下一页）
     */
    public static String transJson(String cid, String resType) {
        return pair("cid", cid, "resType", resType);
    }

    public static String transClientData(String cid, String aid) {
        // For cid "7" and aid "42" this gives a JSON object holding "cid":"7" and "aid":"42".
        return pair("cid", cid, "aid", aid);
    }

    private static String pair(String key1, String value1, String key2, String value2) {
        JSONObject object = new JSONObject();
        try {
            object.put(key1, value1);
            object.put(key2, value2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
