/*
 * One shared INSTANCE reads the static VideoScreen.videoView again on each completion.
 */
package app.bridge;

import android.media.MediaPlayer;
import android.widget.VideoView;

import kotlin.jvm.internal.Intrinsics;

// Restarts the video whenever playback reaches the end.
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public static final VideoCompletionListener INSTANCE = new VideoCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoView videoView = VideoScreen.videoView;
        // videoView must be set by the time playback ends; otherwise checkNotNull throws a
        // NullPointerException.
        Intrinsics.checkNotNull(videoView);
        videoView.start();
    }
}
