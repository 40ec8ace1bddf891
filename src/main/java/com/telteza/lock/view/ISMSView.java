package com.telteza.lock.view;

public interface ISMSView {

    /**
     * Receives the countdown value as a long millisecond count.
     */
    void updateCountdown(long mMillis);

    void onSmsSent();

    void onSmsError();
}
