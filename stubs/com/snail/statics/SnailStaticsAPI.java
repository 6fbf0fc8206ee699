/*
 * A single shared instance holds a random sample value and an in-memory list of events.
 */
package com.snail.statics;

import java.util.ArrayList;
import java.util.Random;

import unnamed.BaseEvent;

/**
 * Stand-in for the outside statistics SDK: it keeps cached events in memory and sends nothing.
 */
public class SnailStaticsAPI {
    private static final SnailStaticsAPI INSTANCE = new SnailStaticsAPI();
    private final Config config = new Config();
    private final EventCache eventCache = new EventCache();

    public static SnailStaticsAPI sharedInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public EventCache getEventCache() {
        return eventCache;
    }

    public static class Config {
        // Drawn once and kept, as the SDK keeps one number per install.
        private final int installValue = new Random().nextInt(Integer.MAX_VALUE);

        public int getSampleValue() {
            return installValue;
        }
    }

    /** The cached events in the order they were added. */
    public static class EventCache extends ArrayList<BaseEvent> {
    }
}
