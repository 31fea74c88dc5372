/*
 * Gets what the provider page sends back: the parsed config, which is null when its JSON is blank
 * or invalid, the tab list, and each page of tasks along with its raw config string.
 */
package com.sylavex.callback;

import com.sylavex.cooperativestorelib.main.entity.NewsConfig;
import com.sylavex.cooperativestorelib.main.entity.NewsTabEntity;
import com.sylavex.cooperativestorelib.main.entity.TaskEntity;

import java.util.List;

/**
 * 任务页面的回调，NewsProviderManager 在主线程调用
 */
public interface NewsListCallback {

    void onNewsConfig(NewsConfig config);

    void onTabList(List<NewsTabEntity> tabEntities);

    void onTaskList(String json, List<TaskEntity> taskEntities);
}
