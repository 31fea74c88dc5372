/*
 * Is one row of the task list: the text fields come from the provider's JSON, type picks a news
 * row or an ad row in TaskListAdapter, and transList never sets adView.
 */
package com.sylavex.cooperativestorelib.main.entity;

import com.sylavex.adview.AdViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TaskEntity {

    /** "news" 或 "advert" */
    public String type;
    public String url;
    public String cid;
    public String aid;
    public String detailBackActive;
    public String title;
    public String image;
    /** 广告行显示的广告，加载后填入 */
    public AdViewHolder adView;

    /**
     * @return the tasks of a JSON array; empty when json is not one
     */
    public static List<TaskEntity> transList(String json) {
        List<TaskEntity> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // As with tabs, a non-object element ends the loop, and the rows read before it
                // are still returned.
                JSONObject object = array.getJSONObject(i);
                TaskEntity entity = new TaskEntity();
                // The adapter compares this exactly with "advert", so a missing type ("") is shown
                // as a news row.
                entity.type = object.optString("type");
                entity.url = object.optString("url");
                entity.cid = object.optString("cid");
                entity.aid = object.optString("aid");
                entity.detailBackActive = object.optString("detailBackActive");
                entity.title = object.optString("title");
                entity.image = object.optString("image");
                list.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
