/*
 * Callback asking for more list data; isReload marks a reload request.
 */
package com.sylavex.listener;

public interface LoadMoreListener {

    void onLoadMore(boolean isReload);
}
