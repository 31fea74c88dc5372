/*
 * Single-method entry for pushing data of type T into a view.
 */
package amodule.search.callback;

//搜索页各视图的数据入口
public interface SearchDataSetter<T> {
    void setData(T data);
}
