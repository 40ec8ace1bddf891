/*
 * Carries a flag; MyFragment rereads the current nickname only when true.
 */
package com.telteza.lock.event;

public class NickNameEvent {
    public final boolean nickNameChanged;
    public NickNameEvent(boolean nickNameChanged) {
        this.nickNameChanged = nickNameChanged;
    }
}
