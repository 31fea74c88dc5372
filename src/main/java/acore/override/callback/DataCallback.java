package acore.override.callback;

//数据回调，isReadCache 为 true 时数据来自缓存
public interface DataCallback<T> {
    void onResult(boolean isReadCache, T object);
}
