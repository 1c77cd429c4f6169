package app.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A video from the page played over the activity on a dimmed layer with a close button. The layer
 * stays invisible until VideoSizeListener has sized the video; events go to the page as VIDEO_POPUP.
 */
public final class VideoPopup {
    public static VideoView videoView;

    private final Activity activity;
    private final String url;
    public final VideoConfig config;
    // Full-screen dim layer added to the activity's content view.
    public final View videoContainer;
    public final View closeButton;
    // Holds the video; VideoSizeListener constrains the video to its four sides.
    private final ConstraintLayout videoLayout;

    public VideoPopup(Activity activity, String url, VideoConfig config) {
        this.activity = activity;
        this.url = url;
        this.config = config;
        FrameLayout container = new FrameLayout(activity);
        container.setBackgroundColor(0x99000000);
        container.setClickable(true);
        // INVISIBLE, not GONE: the video surface, and so the player, needs a laid-out view.
        container.setVisibility(View.INVISIBLE);
        this.videoLayout = new ConstraintLayout(activity);
        // ConstraintSet needs ids on the layout and on every child.
        this.videoLayout.setId(View.generateViewId());
        videoView = new VideoView(activity);
        videoView.setId(View.generateViewId());
        this.videoLayout.addView(videoView, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this.videoLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(activity);
        close.setText("X");
        close.setTextSize(20.0f);
        close.setTextColor(Color.WHITE);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        close.setPadding(padding, padding, padding, padding);
        close.setVisibility(View.GONE);
        container.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        this.closeButton = close;
        this.videoContainer = container;
    }

    public void show() {
        ViewGroup content = this.activity.findViewById(android.R.id.content);
        content.addView(this.videoContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(new VideoSizeListener(this, this.videoLayout));
        videoView.setOnClickListener(new ControllerClickListener(this, 0));
        this.closeButton.setOnClickListener(new ControllerClickListener(this, 1));
        videoView.setVideoURI(Uri.parse(this.url));
    }

    public void sendEvent(String event, Object data) {
        JSONObject message = new JSONObject();
        try {
            message.put("type", "VIDEO_POPUP");
            message.put("event", event);
            // A null data leaves the key out.
            message.put("data", data);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        WebBridge.dispatch(message);
    }

    public void close() {
        videoView.stopPlayback();
        ViewGroup content = this.activity.findViewById(android.R.id.content);
        content.removeView(this.videoContainer);
    }

    public int widthPercent(int percent) {
        return this.activity.getResources().getDisplayMetrics().widthPixels * percent / 100;
    }

    public int heightPercent(int percent) {
        return this.activity.getResources().getDisplayMetrics().heightPixels * percent / 100;
    }

    // Playback starts once the video is sized and shown.
    public void setVideoReady(boolean ready) {
        if (ready) {
            videoView.start();
        }
    }
}
