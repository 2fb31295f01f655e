/*
 * Holds one access-log record in public fields and renders it through toString() as one line of
 * twelve columns, each followed by a pipe. The two-argument constructor fills fixed defaults and
 * the creation time; owner and bucket are set afterwards through the setters. The two time columns
 * prefer the preset text fields and otherwise format the Date fields on demand.
 */
package app.log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A single access-log record; {@link #toString()} renders it as a pipe-separated line.
 */
public  class AccessLogEntry {
    public String requestId;
    public String ownerName;
    public String bucketName;
    public String storageType;
    public String protocol;
    public String objectKey;

    public String remark;
    public Date createdDate;
    public Date updatedDate;

    public String version;

    public String createdTimeText;

    public String updatedTimeText;

    public String extra1;

    public String extra2;


    public AccessLogEntry() {
    }

    /**
     * Stamps createdDate with the current time and leaves updatedDate null, so a new entry has no
     * update time until setUpdatedDate is called; path becomes the objectKey column.
     */
    public AccessLogEntry(String requestId, String path) {
        this.remark = "";
        this.version = "1";
        this.storageType = "Storage";
        this.protocol = "HTTP+XML";
        this.createdDate = new Date();
        this.updatedDate = null;
        this.requestId = requestId;
        this.extra1 = "";
        this.extra2 = "";
        this.objectKey = path;
    }

    public String getRemark() {
        return version;
    }


    public String getRequestId() {
        return requestId;
    }

    public String getStorageType() {
        return storageType;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getObjectKey() {
        return objectKey;
    }

    /**
     * Returns createdTimeText when it is set, otherwise formats createdDate as yyyy-MM-dd HH:mm:ss
     * in the default time zone, and returns null when both are null. A new formatter is built on
     * every call, so no formatter is shared between threads.
     */
    public String getCreatedTimeText() {
        if (createdTimeText != null) {
            return createdTimeText;
        }
        if (createdDate != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return dateFormat.format(createdDate);
        }
        return createdTimeText;
    }

    public String getOwnerName() {
        return ownerName;
    }

    /**
     * Uses the same precedence as getCreatedTimeText for the update time; an entry built by the
     * two-argument constructor without a setUpdatedDate call gets null here.
     */
    public String getUpdatedTimeText() {
        if (updatedTimeText != null) {
            return updatedTimeText;
        }
        if (updatedDate != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return dateFormat.format(updatedDate);
        }
        return updatedTimeText;
    }

    public void setUpdatedDate(Date date) {
        this.updatedDate = date;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setOwnerAndBucket(String userName, String bucketName) {
        this.ownerName = userName;
        this.bucketName = bucketName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public String getRemark2() {
        return remark;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The column order is fixed, so inserting a column shifts every later one. Remark, object
        // key and owner fall back to an empty string when null. The other columns go through
        // StringBuilder.append, which writes a null value as the text null. For example, a fresh
        // two-argument entry starts Storage|1|HTTP+XML|<requestId>||| and has null in its
        // update-time column.
        sb.append(getStorageType()).append("|")
                .append(getRemark()).append("|")
                .append(getProtocol()).append("|")
                .append(getRequestId()).append("|")
                .append(getExtra1()).append("|")
                .append(getExtra2()).append("|")
                .append(getRemark2() == null ? "" : getRemark2()).append("|")
                .append(getCreatedTimeText()).append("|")
                .append(getUpdatedTimeText()).append("|")
                .append(getObjectKey() == null ? "" : getObjectKey()).append("|")
                .append(getOwnerName() != null ? getOwnerName() : "").append("|")
                .append(getBucketName()).append("|");
        return sb.toString();
    }
}
