package app.cyvevia;

/**
 * Marker for the object a video or camera input filter reports its view events to. The player core
 * hands out a TouchDispatcherHolder, whose owner is the dispatcher that sends the events on.
 */
public interface UiListener {
}
