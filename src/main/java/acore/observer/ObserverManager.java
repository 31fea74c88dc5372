/*
 * Static registry that maps an event name to its observers. register adds an observer under each
 * given name without duplicates, and unregister removes it from every name. notify builds one
 * ObserverData and hands that same object to each observer of the name.
 */
package acore.observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

//按名字注册观察者，发通知时交给注册了这个名字的每个观察者
public class ObserverManager {
    private static final Map<String, List<IObserver>> observers = new ConcurrentHashMap<>();

    public static void register(IObserver observer, String... names) {
        for (String name : names) {
            List<IObserver> list = observers.get(name);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                observers.put(name, list);
            }
            // Registering the same observer twice under one name keeps a single entry, so it is
            // notified once.
            if (!list.contains(observer))
                list.add(observer);
        }
    }

    public static void unregister(IObserver observer) {
        for (List<IObserver> list : observers.values())
            list.remove(observer);
    }

    public static void notify(String name, Object data) {
        List<IObserver> list = observers.get(name);
        // Notifying a name that nobody registered does nothing.
        if (list == null)
            return;
        ObserverData event = new ObserverData(name, data);
        // Iterating over a copy means an observer that registers or unregisters during its
        // callback does not change this round.
        for (IObserver observer : new ArrayList<>(list))
            observer.notify(event);
    }
}
