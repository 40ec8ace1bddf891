/*
 * Turns a caller-supplied emitter into an Observable of strings run through schedule, so cache
 * reading happens on the io thread.
 */
package com.telteza.lock.biz;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class CacheManageLoader extends ObjectLoader {
    /**
     * 获取缓存
     *
     * @param onSubscribe
     * @return
     */
    public Observable<String> loadCache(ObservableOnSubscribe onSubscribe) {
        return schedule(Observable.create(onSubscribe));
    }
}
