package app.cyvevia;

/**
 * One chat-room (barrage) line from the cloud: message id, sender uid and text.
 */
public class BarrageMessage {

    public int id;
    public String uid;
    public String text;

    public BarrageMessage(int id, String uid, String text) {
        this.id = id;
        this.uid = uid;
        this.text = text;
    }

    @Override
    public String toString() {
        return "BarrageMessage{id=" + id + ", uid=" + uid + ", text=" + text + "}";
    }
}
