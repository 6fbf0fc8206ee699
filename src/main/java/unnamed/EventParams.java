/*
 * Collects event keys and values in a LinkedHashMap and turns them into a JSONObject. Putting a
 * key again replaces its value but keeps its first position.
 */
package unnamed;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The keys and values of one event, in the order they were put.
 */
public class EventParams {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    /** Keeps the order of the keys; a Date becomes its text. */
    public JSONObject toJson() {
        return new JSONObject(values);
    }
}
