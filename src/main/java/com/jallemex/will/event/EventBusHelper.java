package com.jallemex.will.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: the default EventBus. A registered object needs at least one @Subscribe
 * method.
 */
public class EventBusHelper {

    private static final EventBusHelper instance = new EventBusHelper();

    private EventBusHelper() {
    }

    public static EventBusHelper getInstance() {
        return instance;
    }

    public void register(Object subscriber) {
        // EventBus throws if the same object registers twice, so a repeated register is skipped.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        // There is no such check here; EventBus only logs an object that was never registered.
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        // By default also delivered to subscribers of the event's supertypes.
        EventBus.getDefault().post(event);
    }
}
