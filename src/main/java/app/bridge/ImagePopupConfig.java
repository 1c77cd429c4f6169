package app.bridge;

/**
 * Options of an image popup as the page sends them.
 */
public final class ImagePopupConfig {
    public final ImagePopupStyle style;

    public ImagePopupConfig(ImagePopupStyle style) {
        this.style = style;
    }
}
