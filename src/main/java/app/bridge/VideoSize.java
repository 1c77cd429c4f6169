package app.bridge;

/**
 * Size of a video popup; type is "SMALL", "FULL_WIDTH" or anything else for the full width.
 */
public final class VideoSize {
    public final String type;

    public VideoSize(String type) {
        this.type = type;
    }
}
