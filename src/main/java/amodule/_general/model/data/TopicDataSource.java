/*
 * Posts the topic code, type and, when one is given, readPageCount to the topic list API. On
 * success the first map parsed from the reply goes to the callback with false as its first
 * argument. On failure the server message is shown as a toast and the callback is never called.
 */
package amodule._general.model.data;

import acore.override.XHApplication;
import acore.override.callback.DataCallback;
import acore.tools.StringManager;
import acore.tools.Tools;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import obtarel.basic.InternetCallback;
import obtarel.basic.ReqInternet;

/**
 * 话题下的数据，每次向服务器要一页；readPageCount 为空时要第一页
 */
public class TopicDataSource
{
	private final String code;
	private final String type;

	public TopicDataSource(String code, String type)
	{
		this.code = code;
		this.type = type;
	}

	public void loadData(String readPageCount, final DataCallback<Map<String, String>> callback)
	{
		LinkedHashMap<String, String> params = new LinkedHashMap<>();
		params.put("code", code);
		params.put("type", type);
		// A null or empty key leaves the parameter out of the request entirely.
		if (!TextUtils.isEmpty(readPageCount))
			params.put("readPageCount", readPageCount);
		ReqInternet.in().doPost(StringManager.API_TOPIC_LIST, params, new InternetCallback(XHApplication.in())
		{
			@Override
			public void loaded(boolean ok, String url, String msg)
			{
				if (ok)
					callback.onResult(false, StringManager.getFirstMap(msg));
				else
					Tools.showToast(context, msg);
			}
		});
	}
}
