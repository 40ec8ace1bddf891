/*
 * Carries a flag; MyFragment reloads the avatar only when true.
 */
package com.telteza.lock.event;

public class UserPicEvent {
    public final boolean picChanged;
    public UserPicEvent(boolean picChanged) {
        this.picChanged = picChanged;
    }
}
