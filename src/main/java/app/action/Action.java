package app.action;

/**
 * A client feature started once the cloud session is up (see CloudClientInternal.flushPendingActions)
 * and stopped with it.
 */
public abstract class Action {

    public final String type;

    protected Action(String type) {
        this.type = type;
    }

    public abstract void start();

    public abstract void stop();
}
