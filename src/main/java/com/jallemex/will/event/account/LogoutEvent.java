package com.jallemex.will.event.account;

/**
 * Posted by UserManager.logout once the session is cleared.
 */
public class LogoutEvent {
}
