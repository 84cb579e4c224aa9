package com.android.common;

import java.util.ArrayList;

/**
 * Process-wide bus of integer events (codes in EventList). A listener may unregister itself while
 * it is called.
 */
public final class EventBus {

    public interface EventListener {
        void onReceiveEvent(int type, Object... args);
    }

    private static final class Entry {
        final EventListener listener;
        final int type;

        Entry(EventListener listener, int type) {
            this.listener = listener;
            this.type = type;
        }
    }

    private final ArrayList<Entry> entries = new ArrayList<>();

    public synchronized void register(EventListener listener, int type) {
        entries.add(new Entry(listener, type));
    }

    public synchronized void unregister(EventListener listener) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).listener == listener) {
                entries.remove(i);
            }
        }
    }

    /**
     * Calls, in registration order, the listeners registered for type when post was called.
     */
    public void post(int type, Object... args) {
        ArrayList<Entry> copy;
        synchronized (this) {
            copy = new ArrayList<>(entries);
        }
        for (Entry e : copy) {
            if (e.type == type) {
                e.listener.onReceiveEvent(type, args);
            }
        }
    }

    private static final EventBus _bus = new EventBus();

    public static EventBus bus() {
        return _bus;
    }

    private EventBus() {
    }
}
