package cloud.phone.common.event;

/**
 * Posted on the EventBus when an upload to the object store ends: code 200 with the object's key
 * and address, or another code when the upload failed.
 */
public class ObsUploadEvent {
    public final int code;
    public final String fileKey;
    public final String fileUrl;

    public ObsUploadEvent(int code, String fileKey, String fileUrl) {
        this.code = code;
        this.fileKey = fileKey;
        this.fileUrl = fileUrl;
    }
}
