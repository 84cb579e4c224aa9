/*
 * Hit maps use plain keys such as "type" and "category", not the library's "&"-prefixed
 * measurement-protocol parameter keys.
 */
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Google Analytics' HitBuilders: builders of hit maps (type, category, action, label, value). */
public class HitBuilders {

    static class HitBuilder {
        final Map<String, String> hit = new LinkedHashMap<>();

        HitBuilder(String type) {
            hit.put("type", type);
        }

        HitBuilder set(String key, String value) {
            hit.put(key, value);
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(hit);
        }
    }

    public static class EventBuilder extends HitBuilder {
        public EventBuilder() {
            super("event");
        }

        public EventBuilder setCategory(String category) {
            return (EventBuilder) set("category", category);
        }

        public EventBuilder setAction(String action) {
            return (EventBuilder) set("action", action);
        }

        public EventBuilder setLabel(String label) {
            return (EventBuilder) set("label", label);
        }

        public EventBuilder setValue(long value) {
            return (EventBuilder) set("value", Long.toString(value));
        }
    }

    public static class ScreenViewBuilder extends HitBuilder {
        public ScreenViewBuilder() {
            super("screenview");
        }
    }
}
