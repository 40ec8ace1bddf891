/*
 * Callback contract for the outcome of a network request: one result per request, either the
 * parsed model or an error code with a message.
 */
package com.telteza.lock.utils;

/**
 * 处理接口请求结果
 */

public interface ObserverResult<M> {
    void onSuccess(M model);

    /**
     * errorCode is an app-internal code, not the raw HTTP status. BaseConsumer uses 16 for a
     * business error, 19, 20 and 21 for HTTP 401, 404 and 500, and 23 for other statuses.
     */
    void onError(int errorCode, String errorMsg);
}
