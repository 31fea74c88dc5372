/*
 * Is one category tab: cid and name come from the provider's JSON, while selected is set only
 * locally and drives the highlight in TabAdapter.
 */
package com.sylavex.cooperativestorelib.main.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class NewsTabEntity {

    public String cid;
    public String name;
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * @return the tabs of a JSON array; empty when json is not one
     */
    public static List<NewsTabEntity> transList(String json) {
        List<NewsTabEntity> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws on an element that is not an object, and the outer catch
                // keeps the tabs already read, so [{"cid":"1"},5,{"cid":"2"}] gives one tab.
                JSONObject object = array.getJSONObject(i);
                NewsTabEntity entity = new NewsTabEntity();
                entity.cid = object.optString("cid");
                // Missing keys become "" rather than null.
                entity.name = object.optString("name");
                list.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
