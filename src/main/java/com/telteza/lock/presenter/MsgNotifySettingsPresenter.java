/*
 * Only attaches the notification-settings view through a WeakReference; it makes no requests and
 * never sets disposables.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.IMsgNotifySettingsView;

import java.lang.ref.WeakReference;

public class MsgNotifySettingsPresenter extends BasePresenter<IMsgNotifySettingsView> {

    public MsgNotifySettingsPresenter(IMsgNotifySettingsView msgNotifySettingsView) {
        this.view = new WeakReference<>(msgNotifySettingsView);
    }
}
