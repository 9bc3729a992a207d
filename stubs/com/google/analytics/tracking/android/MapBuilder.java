// Stand-in for Google Analytics v3's MapBuilder: builds a hit's parameters, keyed as the measurement protocol names them.
package com.google.analytics.tracking.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapBuilder {
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        MapBuilder event = new MapBuilder().set("&t", "event").set("&ec", category).set("&ea", action).set("&el", label);
        return value == null ? event : event.set("&ev", value.toString());
    }

    public static MapBuilder createAppView() {
        return new MapBuilder().set("&t", "appview");
    }

    public MapBuilder set(String name, String value) {
        params.put(name, value);
        return this;
    }

    public Map<String, String> build() {
        return new LinkedHashMap<String, String>(params);
    }
}
