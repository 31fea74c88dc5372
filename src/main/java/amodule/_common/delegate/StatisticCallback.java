/*
 * One method receives an id, two level strings and a list position.
 */
package amodule._common.delegate;

//统计回调
public interface StatisticCallback {
    void onStatistic(String id, String twoLevel, String threeLevel, int position);
}
