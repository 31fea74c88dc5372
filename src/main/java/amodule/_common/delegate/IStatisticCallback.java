/*
 * Lets an object be handed the StatisticCallback it reports events through.
 */
package amodule._common.delegate;

public interface IStatisticCallback {
    void setStatisticCallback(StatisticCallback statisticCallback);
}
