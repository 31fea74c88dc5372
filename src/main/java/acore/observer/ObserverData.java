/*
 * Immutable event handed to observers, so an observer registered under several names can tell
 * which one fired.
 */
package acore.observer;

//一条通知：名字和携带的数据
public class ObserverData {
    public final String name;
    public final Object data;

    public ObserverData(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}
