/*
 * Plays a video from a URL on a black layer that covers the whole activity. Each show call builds
 * a new layer, stores its new VideoView in the static field, adds the layer over the content view,
 * hands the player to VideoCompletionListener and starts playback.
 */
package app.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * A video played over the whole activity in a loop: VideoCompletionListener restarts it at its end.
 */
public final class VideoScreen {
    /**
     * Static and replaced by each show call, so it always refers to the player of the most
     * recently shown screen.
     */
    public static VideoView videoView;

    private final Activity activity;
    private final String url;

    public VideoScreen(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public void show() {
        FrameLayout screen = new FrameLayout(this.activity);
        screen.setBackgroundColor(Color.BLACK);
        // Clickable so taps on the black layer stop there instead of reaching the WebView beneath.
        screen.setClickable(true);
        videoView = new VideoView(this.activity);
        screen.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        ViewGroup content = this.activity.findViewById(android.R.id.content);
        content.addView(screen, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setOnCompletionListener(VideoCompletionListener.INSTANCE);
        videoView.setVideoURI(Uri.parse(this.url));
        // start can be called right after setVideoURI; VideoView waits until the player is
        // prepared before it begins playback.
        videoView.start();
    }
}
