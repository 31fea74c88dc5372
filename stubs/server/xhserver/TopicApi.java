package xhserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Server replacement: topics, their items held per topic code, served a page at a time with the
 * next page's count (readPageCount; empty after the last page).
 */
public class TopicApi {
    public static final int PAGE_SIZE = 10;
    /** topic code → its items (title) */
    public static final Map<String, List<Map<String, String>>> topics = new ConcurrentHashMap<>();

    static void register() {
        addTopic("1", "红烧肉", "糖醋排骨", "番茄炒蛋");
        AppServer.route("/topic/list", (params, body) -> {
            List<Map<String, String>> items = topics.get(String.valueOf(params.get("code")));
            if (items == null)
                return AppServer.fail("话题不存在");
            String count = params.get("readPageCount");
            int page = count == null || count.isEmpty() ? 0 : Integer.parseInt(count);
            int from = Math.min(page * PAGE_SIZE, items.size());
            int to = Math.min(from + PAGE_SIZE, items.size());
            JSONArray list = new JSONArray();
            for (Map<String, String> item : items.subList(from, to))
                list.put(new JSONObject(item));
            return AppServer.ok(new JSONObject().put("list", list)
                    .put("readPageCount", to < items.size() ? String.valueOf(page + 1) : ""));
        });
    }

    /** Adds a topic with items of the titles given; tests and the start command use it. */
    public static void addTopic(String code, String... titles) {
        List<Map<String, String>> items = new ArrayList<>();
        for (String title : titles) {
            Map<String, String> item = new ConcurrentHashMap<>();
            item.put("title", title);
            items.add(item);
        }
        topics.put(code, items);
    }
}
