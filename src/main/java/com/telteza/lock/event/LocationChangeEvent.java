/*
 * Carries one location string; IndexFragment shows it in the district selector.
 */
package com.telteza.lock.event;

/**
 *
 * 定位事件 EventBus事件
 *
 */
public class LocationChangeEvent {
    public final String location;
    public LocationChangeEvent(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
