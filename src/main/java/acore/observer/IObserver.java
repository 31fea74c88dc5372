/*
 * Callback that ObserverManager calls once per notification, for each name under which the
 * observer is registered.
 */
package acore.observer;

//观察者：收到按名字发出的通知
public interface IObserver {
    void notify(ObserverData event);
}
