/*
 * Converts between the page's JSON and a flat set of task and result fields. transEntity reads
 * each field with a default and never fails, and transJson writes the same fields back, escaped so
 * they fit inside a single-quoted JavaScript string. adConfig is read but not written back.
 */
package com.sylavex.cooperativestorelib.main;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面传来的任务配置，以及回传给页面的结果
 */
public class CallbackEntity {
  public String title;
  public String content;
  public String buttonText;
  public String actionType;
  public String pageTypeVideo;
  public String showFullScreenTip;
  public boolean hasButton;
  public boolean watchAgain;
  public String status;
  public String backMsg;
  public AdConfig adConfig;

  /** 解析页面的json，解析不了时得到空的配置，从不返回null */
  public static CallbackEntity transEntity(String json) {
    CallbackEntity entity = new CallbackEntity();
    JSONObject object;
    try {
      object = new JSONObject(json);
    } catch (JSONException | NullPointerException e) {
      object = new JSONObject();
    }
    entity.title = object.optString("title");
    entity.content = object.optString("content");
    entity.buttonText = object.optString("buttonText");
    entity.actionType = object.optString("actionType");
    entity.pageTypeVideo = object.optString("pageTypeVideo");
    entity.showFullScreenTip = object.optString("showFullScreenTip");
    entity.hasButton = object.optBoolean("hasButton");
    entity.watchAgain = object.optBoolean("watchAgain");
    entity.status = object.optString("status");
    entity.backMsg = object.optString("backMsg");
    // optString turns a nested object into its JSON text, which AdConfig parses again; a missing
    // key gives "", which becomes a null adConfig.
    entity.adConfig = AdConfig.transEntity(object.optString("adConfig"));
    return entity;
  }

  /** 回传给页面的结果，可直接放进JavaScript的引号字符串里 */
  public static String transJson(CallbackEntity entity) {
    JSONObject object = new JSONObject();
    try {
      object.put("title", entity.title);
      object.put("content", entity.content);
      object.put("buttonText", entity.buttonText);
      object.put("actionType", entity.actionType);
      object.put("pageTypeVideo", entity.pageTypeVideo);
      object.put("showFullScreenTip", entity.showFullScreenTip);
      object.put("hasButton", entity.hasButton);
      object.put("watchAgain", entity.watchAgain);
      object.put("status", entity.status);
      object.put("backMsg", entity.backMsg);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Backslashes are doubled before quotes are escaped, so the backslash added in front of a
    // quote is not doubled too: a title it's comes out as it\'s.
    return object.toString().replace("\\", "\\\\").replace("'", "\\'");
  }
}
