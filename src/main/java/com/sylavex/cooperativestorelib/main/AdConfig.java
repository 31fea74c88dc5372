/*
 * Turns the ad config JSON into a platform order list plus one Platform for each of five keys, and
 * each Platform into up to three Slots. A missing object becomes a null field, not an empty one,
 * so callers must null-check both the Platform and the Slot. Text that is not a JSON object makes
 * the whole config null.
 */
package com.sylavex.cooperativestorelib.main;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告配置：平台顺序 sort 及各平台的广告位
 */
public class AdConfig {

    /**
     * Kept in JSON order; the strings are stored as given and not checked against the platform
     * fields.
     */
    public List<String> sort = new ArrayList<>();
    public Platform ks;
    public Platform gdt;
    /** 穿山甲，排序里写作 "csj" */
    public Platform cjs;
    public Platform pj;
    public Platform df;

    public static class Platform {
        public Slot configFlow;
        public Slot configFlowTu;
        public Slot configVideo;
    }

    public static class Slot {
        public String advertId;
        public String advertIdentify;
    }

    /**
     * @return null when json is blank or not a JSON object
     */
    public static AdConfig transEntity(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            AdConfig config = new AdConfig();
            JSONArray sort = object.optJSONArray("sort");
            // A missing or non-array "sort" leaves the list empty while the platforms are still
            // read.
            for (int i = 0; sort != null && i < sort.length(); i++) {
                config.sort.add(sort.optString(i));
            }
            config.ks = platform(object.optJSONObject("ks"));
            config.gdt = platform(object.optJSONObject("gdt"));
            config.cjs = platform(object.optJSONObject("cjs"));
            config.pj = platform(object.optJSONObject("pj"));
            config.df = platform(object.optJSONObject("df"));
            return config;
        } catch (Exception e) {
            return null;
        }
    }

    private static Platform platform(JSONObject object) {
        if (object == null) {
            return null;
        }
        Platform platform = new Platform();
        platform.configFlow = slot(object.optJSONObject("configFlow"));
        platform.configFlowTu = slot(object.optJSONObject("configFlowTu"));
        platform.configVideo = slot(object.optJSONObject("configVideo"));
        return platform;
    }

    private static Slot slot(JSONObject object) {
        if (object == null) {
            return null;
        }
        Slot slot = new Slot();
        // optString gives "" for a missing key, so both strings in a Slot are never null.
        slot.advertId = object.optString("advertId");
        slot.advertIdentify = object.optString("advertIdentify");
        return slot;
    }
}
