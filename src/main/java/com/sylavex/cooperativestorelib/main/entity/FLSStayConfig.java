/*
 * Reads title and content from the page's JSON; bad or null input falls back to an empty object.
 */
package com.sylavex.cooperativestorelib.main.entity;

import com.sylavex.cooperativestorelib.main.AdConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 挽留弹窗的配置
 */
public class FLSStayConfig {
  public String title;
  public String content;
  public AdConfig adConfig;

  /** 解析页面的json，解析不了时得到空的配置 */
  public static FLSStayConfig transJson(String json) {
    FLSStayConfig config = new FLSStayConfig();
    JSONObject object;
    try {
      object = new JSONObject(json);
    } catch (JSONException | NullPointerException e) {
      object = new JSONObject();
    }
    // optString gives "" for a missing key, so neither field is ever null.
    config.title = object.optString("title");
    config.content = object.optString("content");
    return config;
  }
}
