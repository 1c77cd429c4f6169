package app.bridge;

/**
 * Look of an image popup; size is "SMALL", "FULL_WIDTH" or "FULL_SCREEN".
 */
public final class ImagePopupStyle {
    public final String size;

    public ImagePopupStyle(String size) {
        this.size = size;
    }
}
