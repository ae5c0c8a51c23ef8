package com.dorrivik.wujigou.event;

/**
 * Posted after the user picks another town. It carries nothing: the new town is already saved in
 * the preferences ("town") when it is posted.
 */
public class LocationChangeEvent {
    public LocationChangeEvent() {
    }
}
