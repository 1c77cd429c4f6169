/*
 * Runs when a VideoPopup's MediaPlayer is prepared. It sizes the popup's shared static video view
 * from the video's orientation and the configured size type, then centres it in the given
 * ConstraintLayout. It finally sends a success event, shows the video container and close button,
 * and marks the video ready.
 */
package app.bridge;

import android.media.MediaPlayer;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import kotlin.jvm.internal.Intrinsics;

public final class VideoSizeListener implements MediaPlayer.OnPreparedListener {

    public final ConstraintLayout videoLayout;
    public final VideoPopup owner;

    public VideoSizeListener(VideoPopup ownerParam, ConstraintLayout constraintLayout) {
        this.owner = ownerParam;
        this.videoLayout = constraintLayout;
    }

    /**
     * All sizes come from owner.widthPercent and owner.heightPercent, or from the wrap and match
     * constants.
     */
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoPopup owner = this.owner;
        ConstraintLayout videoLayout = this.videoLayout;
        int layoutWidth;
        int layoutHeight;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(videoLayout, "$videoLayout");
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT.
        if (mediaPlayer.getVideoWidth() > mediaPlayer.getVideoHeight()) {
            // A landscape video, wider than it is tall, gets width 50 for SMALL, 95 for FULL_WIDTH
            // and 100 for any other type, with the height wrapped.
            VideoConfig sizeConfig = owner.config;
            // config must be set before the player is prepared, or this check throws.
            Intrinsics.checkNotNull(sizeConfig);
            if (Intrinsics.areEqual(sizeConfig.size.type, "SMALL")) {
                layoutWidth = owner.widthPercent(50);
            } else {
                VideoConfig fullWidthConfig = owner.config;
                Intrinsics.checkNotNull(fullWidthConfig);
                if (Intrinsics.areEqual(fullWidthConfig.size.type, "FULL_WIDTH")) {
                    layoutWidth = owner.widthPercent(95);
                } else {
                    layoutWidth = owner.widthPercent(100);
                }
            }
            layoutHeight = -2;
        } else {
            // A square video also lands here, because equal width and height is not greater.
            VideoConfig sizeConfig = owner.config;
            Intrinsics.checkNotNull(sizeConfig);
            if (Intrinsics.areEqual(sizeConfig.size.type, "SMALL")) {
                layoutWidth = -2;
                // A SMALL portrait video has its height fixed at heightPercent(45), with the width
                // wrapped.
                layoutHeight = owner.heightPercent(45);
            } else {
                VideoConfig fullWidthConfig = owner.config;
                Intrinsics.checkNotNull(fullWidthConfig);
                if (Intrinsics.areEqual(fullWidthConfig.size.type, "FULL_WIDTH")) {
                    layoutWidth = -2;
                    // With L = heightPercent(50), a video taller than L gets h / (h / L), which is
                    // L after float rounding and int truncation; for example h 1920 and L 800
                    // gives 1920 / 2.4, about 800. Any shorter video matches the parent.
                    layoutHeight = mediaPlayer.getVideoHeight() > owner.heightPercent(50) ? (int) (mediaPlayer.getVideoHeight() / ((float) mediaPlayer.getVideoHeight() / owner.heightPercent(50))) : -1;
                } else {
                    // Any other size type gets the full width percent, with the height wrapped.
                    layoutWidth = owner.widthPercent(100);
                    layoutHeight = -2;
                }
            }
        }
        // videoView is a static field of VideoPopup, read anew for each use, and it must be
        // non-null.
        View videoView = VideoPopup.videoView;
        Intrinsics.checkNotNull(videoView);
        // The new params are set before clone, so the cloned set starts from these sizes and the
        // connects below add the constraints.
        videoView.setLayoutParams(new ConstraintLayout.LayoutParams(layoutWidth, layoutHeight));
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(videoLayout);
        View view = VideoPopup.videoView;
        Intrinsics.checkNotNull(view);
        // Pinning both opposite pairs of sides centres the view.
        constraintSet.connect(view.getId(), ConstraintSet.START, videoLayout.getId(), ConstraintSet.START);
        View view2 = VideoPopup.videoView;
        Intrinsics.checkNotNull(view2);
        constraintSet.connect(view2.getId(), ConstraintSet.TOP, videoLayout.getId(), ConstraintSet.TOP);
        View view3 = VideoPopup.videoView;
        Intrinsics.checkNotNull(view3);
        constraintSet.connect(view3.getId(), ConstraintSet.END, videoLayout.getId(), ConstraintSet.END);
        View view4 = VideoPopup.videoView;
        Intrinsics.checkNotNull(view4);
        constraintSet.connect(view4.getId(), ConstraintSet.BOTTOM, videoLayout.getId(), ConstraintSet.BOTTOM);
        // applyTo writes the cloned and connected constraints back onto the layout's children.
        constraintSet.applyTo(videoLayout);
        // The success event is sent after the layout is applied and before the container and close
        // button are shown.
        owner.sendEvent("success", null);
        View view5 = owner.videoContainer;
        Intrinsics.checkNotNull(view5);
        view5.setVisibility(View.VISIBLE);
        View view6 = owner.closeButton;
        Intrinsics.checkNotNull(view6);
        view6.setVisibility(View.VISIBLE);
        // Runs last, so the popup is marked ready only after every null check above has passed.
        owner.setVideoReady(true);
    }
}
