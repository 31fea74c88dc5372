/*
 * Shows the list for one topic: it reads the topic code from the launch extras, builds a data
 * source and a display helper for it, and passes each loaded result map to the helper. onCreate
 * must call loadIntentExtras before touching topicHelper or calling loadTopics, because that
 * method creates both objects. Lifecycle events are then forwarded to the helper.
 */
package amodule._general.activity;

import acore.tools.DeviceUtils;
import acore.override.activity.base.BaseAppCompatActivity;
import acore.override.callback.DataCallback;

import amodule._general.model.data.TopicDataSource;
import amodule._general.helper.TopicListHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.xiangha.R;

import java.util.Map;

/**
 * 显示话题下列表
 */
public class TopicListActivity extends BaseAppCompatActivity
{
	public static final String TAG = "TopicListActivity";
	public static final String CODE_KEY = "code";
	public static final String TITLE_KEY = "title";
	public static final String TOPIC_CODE_KEY = "topicCode";
	public static final String TAB_KEY = "tab";
	
	private TopicDataSource dataSource;
	private String topicCode,title,tab;
	TopicListHelper topicHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		initActivity("", 2,0,0, R.layout.a_topic_list);
		int statusBarHeight = DeviceUtils.getStatusBarHeight();
		// The layout flags let content draw under the status bar, so the content view is padded
		// down by the bar's height.
		this.findViewById(android.R.id.content).setPadding(0, statusBarHeight,0,0);

		loadIntentExtras();
		topicHelper.onCreate(savedInstanceState);
		topicHelper.setTitle(title);

		loadTopics(null);
	}

	private void loadIntentExtras()
	{
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			topicCode = bundle.getString(TopicListActivity.CODE_KEY);
			// The code key wins; the topicCode key is read only when it is null or empty.
			if (TextUtils.isEmpty(topicCode))
				topicCode = bundle.getString(TOPIC_CODE_KEY);
			tab = bundle.getString(TAB_KEY);
			title = bundle.getString(TITLE_KEY);
		}

		if (TextUtils.isEmpty(topicCode))
			finish();

		this.dataSource = new TopicDataSource(topicCode,"2");
		topicHelper = new TopicListHelper(this,topicCode,"2");
	}

	/**
	 * 请求话题下的数据，结果交给 topicHelper 显示
	 */
	
	public void loadTopics(String readPageCount)
	{
		dataSource.loadData(readPageCount, new DataCallback<Map<String, String>>()
		{
			@Override
			public void onResult(boolean isReadCache, Map<String, String> object)
			{
				// The helper gets the map whether it came from cache or not, since isReadCache is
				// ignored.
				topicHelper.setData(object);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The same null guard is used by every forwarded lifecycle callback.
		if(topicHelper != null)
			topicHelper.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(topicHelper != null)
			topicHelper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(topicHelper != null)
			topicHelper.onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		if(topicHelper != null)
			topicHelper.onStop();
	}

	@Override
	protected void onDestroy() {
		// Unlike the other callbacks, the helper is torn down before the superclass runs its own
		// destroy step.
		if(topicHelper != null)
			topicHelper.onDestroy();
		super.onDestroy();
	}
}
