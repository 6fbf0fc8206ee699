/*
 * Checks BaseEvent's chained put methods and JSON output, its refusal of reserved keys, its
 * caching by event kind through the statistics singleton, and its discard flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.snail.statics.SnailStaticsAPI;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class BaseEventTest {
    @Test
    public void buildsEventAndGuardsReservedKeys() throws Exception {
        Date date = new Date(0);
        BaseEvent event = new PageEvent(3, "open").putString("name", "crop").putNumber("count", 2)
                .putBoolean("first", true).putDate("at", date).putString("os_type", "android");
        // The expected order is event and src first, then the keys in the order they were put; the
        // date appears as its toString text.
        assertEquals("{\"event\":\"open\",\"src\":3,\"name\":\"crop\",\"count\":2,\"first\":true,\"at\":\""
                + date + "\",\"os_type\":\"android\"}", event.toJson().toString());
        assertTrue(event.isEventNamed("open"));
        assertFalse(event.isEventNamed("close"));
        assertEquals(3, event.getSrc());

        // The key os is expected to be refused with an UnsupportedOperationException whose message
        // names the key, while os_type above was accepted.
        try {
            event.putString("os", "x");
            fail();
        } catch (UnsupportedOperationException e) {
            assertTrue(e.getMessage().startsWith("key:os是默认的"));
        }
        assertEquals("c", new ErrorEvent(1, "e").skipKeyCheck().putString("channel", "c").toJson().get("channel"));
        // Once the check is closed on an existing event, os is accepted.
        assertEquals("x", event.closeKeyCheck().putString("os", "x").toJson().get("os"));
    }

    @Test
    public void cacheEventKeepsPageErrorAndSessionEvents() {
        List<BaseEvent> cached = SnailStaticsAPI.sharedInstance().getEventCache();
        // The cache belongs to a shared singleton, so it is emptied first.
        cached.clear();
        BaseEvent page = new PageEvent(1, "page").cacheEvent();
        BaseEvent error = new ErrorEvent(1, "error").cacheEvent();
        BaseEvent session = new SessionEvent(1, "session").cacheEvent();
        new BaseEvent(1, "other") {
        }.cacheEvent();
        // The anonymous BaseEvent is expected to be left out of the cache.
        assertEquals(Arrays.asList(page, error, session), cached);
    }

    @Test
    public void discardedEventIsNotReported() {
        BaseEvent event = new SessionEvent(1, "session");
        assertTrue(event.shouldReport());
        // setDiscarded returns the event itself, so the check can chain on it.
        assertFalse(event.setDiscarded(true).shouldReport());
    }
}
