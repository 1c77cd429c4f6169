package app.bridge;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import coil.Coil;
import coil.request.ImageRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A picture from the page shown over the activity on a dimmed layer. The layer stays hidden until
 * ImageLoadListener has sized the image; the result goes back to the page as IMAGE_POPUP.
 */
public final class ImagePopup {
    private final Activity activity;
    private final String url;
    public final ImagePopupConfig config;
    // Full-screen dim layer added to the activity's content view.
    public final View wrapperView;
    // Holds the image; ImageLoadListener constrains the image to its four sides.
    public final ConstraintLayout imageContainer;
    private final ImageView imageView;
    // Size the image gets; WRAP_CONTENT until a scale method sets it.
    public int imageWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int imageHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public ImagePopup(Activity activity, String url, ImagePopupConfig config) {
        this.activity = activity;
        this.url = url;
        this.config = config;
        FrameLayout wrapper = new FrameLayout(activity);
        wrapper.setBackgroundColor(0x99000000);
        wrapper.setClickable(true);
        wrapper.setVisibility(View.GONE);
        this.imageContainer = new ConstraintLayout(activity);
        // ConstraintSet needs ids on the layout and on every child.
        this.imageContainer.setId(View.generateViewId());
        this.imageView = new ImageView(activity);
        this.imageView.setId(View.generateViewId());
        // WRAP_CONTENT lets Coil load the image at its own size, so its intrinsic size is real.
        this.imageContainer.addView(this.imageView, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wrapper.addView(this.imageContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.wrapperView = wrapper;
    }

    // Adds the hidden popup first: Coil only loads into an ImageView attached to a window.
    public void show() {
        ViewGroup content = this.activity.findViewById(android.R.id.content);
        content.addView(this.wrapperView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageRequest request = new ImageRequest.Builder(this.activity)
                .data(this.url)
                .target(this.imageView)
                .allowHardware(false)
                .listener(new ImageLoadListener(this, this.imageView, this.imageContainer))
                .build();
        Coil.imageLoader(this.activity).enqueue(request);
    }

    // A shown image closes on a tap on the dim layer; a failed one takes the popup away at once.
    public void onImageLoaded(boolean loaded) {
        if (loaded) {
            this.wrapperView.setOnClickListener(view -> close());
        } else {
            close();
        }
    }

    private void close() {
        ViewGroup content = this.activity.findViewById(android.R.id.content);
        content.removeView(this.wrapperView);
    }

    public void sendResult(String status, String message) {
        JSONObject result = new JSONObject();
        try {
            result.put("type", "IMAGE_POPUP");
            result.put("status", status);
            // A null message leaves the key out.
            result.put("message", message);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        WebBridge.dispatch(result);
    }

    public int widthPercentToPx(int percent) {
        return this.activity.getResources().getDisplayMetrics().widthPixels * percent / 100;
    }

    public int heightPercentToPx(int percent) {
        return this.activity.getResources().getDisplayMetrics().heightPixels * percent / 100;
    }

    // Fits the image to limit along "width" or "height", keeping its aspect ratio.
    public void scaleDown(int width, int height, int limit, String by) {
        if (by.equals("width")) {
            this.imageWidth = limit;
            this.imageHeight = Math.round(height * (limit / (float) width));
        } else {
            this.imageHeight = limit;
            this.imageWidth = Math.round(width * (limit / (float) height));
        }
    }

    // Enlarging to the limit is the same fit as shrinking to it.
    public void scaleUp(int width, int height, int limit, String by) {
        scaleDown(width, height, limit, by);
    }
}
