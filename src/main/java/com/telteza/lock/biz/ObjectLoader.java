/*
 * Base class for every loader. Its schedule method wraps any Observable the same way.
 */
package com.telteza.lock.biz;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ObjectLoader {
    /**
     * 封装线程管理和订阅的过程
     *
     * @param observable
     * @return
     */
    protected Observable schedule(Observable observable) {
        // Work runs on io and results arrive on the main thread. Within a one-second window only
        // the first item passes, which leaves single-response calls unchanged.
        return observable
                .throttleFirst(1, TimeUnit.SECONDS) //防抖动
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
