package app.bridge;

/**
 * Options of a video popup as the page sends them.
 */
public final class VideoConfig {
    public final VideoSize size;

    public VideoConfig(VideoSize size) {
        this.size = size;
    }
}
