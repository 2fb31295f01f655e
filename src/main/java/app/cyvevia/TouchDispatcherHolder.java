package app.cyvevia;

/**
 * The UiListener the player core gives to its input filters: it only names the dispatcher that owns
 * it, which TouchDispatcher.get(owner) returns.
 */
public class TouchDispatcherHolder implements UiListener {

    public final TouchDispatcher owner;

    public TouchDispatcherHolder(TouchDispatcher owner) {
        this.owner = owner;
    }
}
