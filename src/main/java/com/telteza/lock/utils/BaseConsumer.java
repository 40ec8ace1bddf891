/*
 * Adapts a Retrofit call result into the two-callback ObserverResult interface used by the app's
 * network code. accept() checks the HTTP status first, then the business code inside a CommonResp
 * body. It reports success with the body cast to M, or an error with an internal code and message.
 * HTTP failures are mapped to fixed codes with localized messages from StringUtils.
 */
package com.telteza.lock.utils;

import com.telteza.lock.R;
import com.telteza.lock.model.CommonResp;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

/**
 * 自定义BaseConsumer处理网络请求异常结果
 */

public class BaseConsumer<T, M> implements Consumer<T> {

    private ObserverResult<M> observer;

    private int code = 0;
    private String message = "";


    /**
     * Rejects a null observer right away with a RuntimeException, so accept() can call it without
     * checking. The raw parameter type means the M of the observer is not checked at compile time.
     */
    public BaseConsumer(ObserverResult observer) {
        if (null == observer) {
            throw new RuntimeException("no observer founded");
        }
        this.observer = observer;

    }

    /**
     * Consume the given value.
     *
     * @param response t the value
     */
    @Override
    public void accept(T response) {
        // Only Retrofit Response objects are accepted. Anything else, for example an already
        // unwrapped body, makes accept() throw IllegalArgumentException.
        if (response instanceof Response) {
            Response resp = ((Response) response);
            if (resp.isSuccessful()) {
                Object responseBody = resp.body();
                if (responseBody instanceof CommonResp) {
                    CommonResp commonResp = (CommonResp) responseBody;
                    // A body code of 0 means business success. Any other code becomes internal
                    // code 16, carrying the server's message text.
                    if (commonResp.getCode() == 0) {
                        code = 0;
                        observer.onSuccess((M) responseBody);
                    } else {
                        code = 16;
                        message = commonResp.getMsg();
                    }
                } else {
                    ToastUtils.showToast("数据格式异常");
                }

            } else {
                // Non-2xx HTTP statuses map to internal codes 401→19, 404→20, 500→21. Any other
                // status becomes 23, with the status appended: a 503 gives the unknown-error text
                // followed by "--->503".
                int codeResponse = resp.code();
                switch (codeResponse) {
                    case 401:
                        code = 19;
                        message = StringUtils.getString(R.string.authorization_error);
                        break;
                    case 404:
                        code = 20;
                        message = StringUtils.getString(R.string.request_not_found);
                        break;
                    case 500:
                        code = 21;
                        message = StringUtils.getString(R.string.server_error);
                        break;
                    default:
                        code = 23;
                        message = StringUtils.getString(R.string.unknow_error) + "--->" + codeResponse;
                        break;
                }
            }
        } else {
            throw new IllegalArgumentException("参数转换异常");
        }
        observer.onError(code, message);
    }


}
