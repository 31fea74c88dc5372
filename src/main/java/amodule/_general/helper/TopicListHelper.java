/*
 * Runs a topic list screen for TopicListActivity, and onCreate must come first to find the views,
 * build the adapter and watch scrolling. Each setData call appends one page of rows and stores the
 * next page key. Reaching the last row hands that key once to the activity's loadTopics.
 */
package amodule._general.helper;

import acore.tools.StringManager;

import amodule._general.activity.TopicListActivity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.xiangha.R;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 话题列表页：标题和话题下的列表，列表滑到底且还有下一页时加载下一页
 */
public class TopicListHelper
{
	private final Activity activity;
	/**
	 * The adapter reads this list and shows each map's title value in text1; pages are only
	 * appended, so rows from earlier pages stay.
	 */
	private final List<Map<String, String>> items = new ArrayList<>();
	private SimpleAdapter adapter;
	private TextView titleView;
	/** 下一页的 readPageCount，为空时没有下一页 */
	private String nextPage;

	public TopicListHelper(Activity activity, String code, String type)
	{
		this.activity = activity;
	}

	public void onCreate(Bundle savedInstanceState)
	{
		// The activity must have set its content view already, or these lookups return null and
		// later calls fail.
		titleView = activity.findViewById(R.id.topic_title);
		ListView listView = activity.findViewById(R.id.topic_list);
		adapter = new SimpleAdapter(activity, items, android.R.layout.simple_list_item_1,
				new String[]{"title"}, new int[]{android.R.id.text1});
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
			{
				// True when the last row is on screen: with rows 10 to 19 visible out of 20, 10 +
				// 10 >= 20. The totalItemCount check keeps an empty list from triggering a load.
				if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount)
					loadNextPage();
			}
		});
	}

	public void setTitle(String title)
	{
		titleView.setText(title);
	}

	public void setData(Map<String, String> data)
	{
		try
		{
			// A missing or malformed list throws and is swallowed. Rows parsed before a failure
			// are kept, and the page key below is still stored.
			JSONArray list = new JSONArray(data.get("list"));
			for (int i = 0; i < list.length(); i++)
				items.add(StringManager.getFirstMap(list.opt(i)));
		}
		catch (Exception ignored)
		{
		}
		nextPage = data.get("readPageCount");
		adapter.notifyDataSetChanged();
	}

	private void loadNextPage()
	{
		if (TextUtils.isEmpty(nextPage))
			return;
		String page = nextPage;
		// Cleared before the call, so the scroll callbacks that keep arriving return early until
		// setData stores a new key.
		nextPage = null;
		((TopicListActivity) activity).loadTopics(page);
	}

	public void onStart()
	{
	}

	public void onResume()
	{
	}

	public void onPause()
	{
	}

	public void onStop()
	{
	}

	public void onDestroy()
	{
	}
}
