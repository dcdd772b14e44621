package com.jallemex.will.event;

/**
 * Posted when the server answers that the session token is no longer valid.
 */
public class NeedLoginEvent {
}
