/*
 * The page kind of event; it passes src and the name to BaseEvent.
 */
package unnamed;

public class PageEvent extends BaseEvent {
    public PageEvent(int src, String eventName) {
        super(src, eventName);
    }
}
