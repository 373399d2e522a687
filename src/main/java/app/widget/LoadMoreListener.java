/*
 * A one-method callback, onLoadMore, with no arguments or result.
 */
package app.widget;

public interface LoadMoreListener {
    void onLoadMore();
}
