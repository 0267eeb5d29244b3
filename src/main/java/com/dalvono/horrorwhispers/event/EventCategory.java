/*
 * Groups horror events so each group can be switched on or off.
 */
package com.dalvono.horrorwhispers.event;

public enum EventCategory {
    SOUND,
    VISUAL,
    PSYCHOLOGICAL
}
