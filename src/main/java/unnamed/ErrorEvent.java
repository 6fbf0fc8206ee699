/*
 * The error kind of event; it passes src and the name to BaseEvent.
 */
package unnamed;

public class ErrorEvent extends BaseEvent {
    public ErrorEvent(int src, String eventName) {
        super(src, eventName);
    }
}
