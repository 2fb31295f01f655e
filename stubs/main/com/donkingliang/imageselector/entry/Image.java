package com.donkingliang.imageselector.entry;

/**
 * Stand-in for donkingliang ImageSelector's Image entry (the library is not served): one picture on the
 * device, by file path, with the time it was added, its display name and MIME type.
 */
public class Image {
    private final String path;
    private final long time;
    private final String name;
    private final String mimeType;

    public Image(String path, long time, String name, String mimeType) {
        this.path = path;
        this.time = time;
        this.name = name;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public long getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }
}
