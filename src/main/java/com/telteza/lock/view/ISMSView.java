package com.telteza.lock.view;

public interface ISMSView {

    /**
     * Receives the seconds left as a long count.
     */
    void updateCountdown(long seconds);

    void onCountdownStarted();

    void onCountdownFinished();
}
