package app.bridge;

/**
 * Element type of AdBannerController.pendingItems; nothing reads its entries.
 */
public final class AdEntry {
}
