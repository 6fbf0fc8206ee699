/*
 * The session kind of event; it passes src and the name to BaseEvent.
 */
package unnamed;

public class SessionEvent extends BaseEvent {
    public SessionEvent(int src, String eventName) {
        super(src, eventName);
    }
}
