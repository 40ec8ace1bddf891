/*
 * Carries a login flag; MyFragment reloads name and avatar only when true.
 */
package com.telteza.lock.event;

/**
 * 登陆事件
 */

public class LoginEvent {
    public final boolean loggedIn;
    public LoginEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
