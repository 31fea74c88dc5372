/*
 * Immutable holder of one stat event's three strings. StatUtils in the same package reads its
 * fields to build a counter key.
 */
package acore.logic.stat;

//一条统计事件：页面、位置、内容
public class StatEventBuilder {
    final String page;
    final String id;
    final String text;

    private StatEventBuilder(String page, String id, String text) {
        this.page = page;
        this.id = id;
        this.text = text;
    }

    public static StatEventBuilder create(String page, String id, String text) {
        return new StatEventBuilder(page, id, text);
    }
}
