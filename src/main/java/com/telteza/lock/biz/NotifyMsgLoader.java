/*
 * Wraps a caller-supplied emitter that produces notification messages, running it off the main
 * thread with delivery back on it.
 */
package com.telteza.lock.biz;

import com.telteza.lock.model.NotifyMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class NotifyMsgLoader extends ObjectLoader {

    /**
     * 获取通知消息
     *
     * @param onSubscribe
     * @return
     */
    public Observable<List<NotifyMessage>> loadNotifyMessages(ObservableOnSubscribe onSubscribe) {
        return schedule(Observable.create(onSubscribe));
    }
}
