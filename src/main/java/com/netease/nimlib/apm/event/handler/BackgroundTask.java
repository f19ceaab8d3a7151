package com.netease.nimlib.apm.event.handler;

/**
 * A task for the event reporter's background thread ({@link BackgroundHandler#post}).
 */
public interface BackgroundTask extends Runnable {
}
