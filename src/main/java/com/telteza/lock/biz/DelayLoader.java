/*
 * Produces an Observable that emits no items and completes after a one-second delay.
 */
package com.telteza.lock.biz;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class DelayLoader extends ObjectLoader {

    private long delayMillis = 1000L;

    /**
     * 空事件延迟发射
     *
     * @return
     */
    public Observable delay() {
        // Observable.empty has no items, so throttleFirst does nothing and subscribers only see
        // onComplete after 1000 ms.
        return schedule(Observable.empty().delay(delayMillis, TimeUnit.MILLISECONDS));
    }
}
