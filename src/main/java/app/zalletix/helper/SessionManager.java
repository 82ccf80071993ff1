/*
 * One shared map of flow values, reached through getInstance; reset clears every entry at once.
 */
package app.zalletix.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * The values an H5 flow (an order and its payment in the in-app web page) keeps while it runs.
 * The web page resets them when the member goes back or cancels a payment.
 */
public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    /**
     * Keys are strings and values may be of any type; reset clears this map in place, so the same
     * map lasts as long as the process.
     */
    private final Map<String, Object> values = new HashMap<>();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** Forgets every value of the flow. */
    public void reset() {
        values.clear();
    }
}
