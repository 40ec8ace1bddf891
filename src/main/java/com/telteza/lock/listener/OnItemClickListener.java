/*
 * Callback that is handed the single item of type T that was clicked.
 */
package com.telteza.lock.listener;

public interface OnItemClickListener<T> {
    void onItemClick(T t);
}
