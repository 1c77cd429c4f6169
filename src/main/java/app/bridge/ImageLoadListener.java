/*
 * A Coil request listener that finishes showing an ImagePopup. On error it empties and hides the
 * popup's views, then reports the error message. On success it picks a size limit from the popup
 * style and the image's orientation, then has the host scale the image or leave it wrap-content.
 * It centres the image in its container, shows the views and reports success. The start and cancel
 * callbacks do nothing.
 */
package app.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadListener implements coil.request.ImageRequest.Listener {
    public final ImagePopup host;
    public final ImageView image;
    public final ConstraintLayout container;

    public ImageLoadListener( ImagePopup host,  ImageView image,  ConstraintLayout container) {

        this.host = host;
        this.image = image;
        this.container = container;
    }

    @Override
    public void onStart(coil.request.ImageRequest request)
    {
    }

    @Override
    public void onCancel(coil.request.ImageRequest request)
    {
    }

    @Override
    public void onError(coil.request.ImageRequest request, coil.request.ErrorResult e)
    {
        ViewGroup hostContainer = this.host.imageContainer;
        Intrinsics.checkNotNull(hostContainer);
        // The container is emptied before it is hidden, so nothing from a failed load stays in it.
        hostContainer.removeAllViews();
        hostContainer = this.host.imageContainer;
        Intrinsics.checkNotNull(hostContainer);
        hostContainer.setVisibility(View.GONE);
        View wrapper = this.host.wrapperView;
        Intrinsics.checkNotNull(wrapper);
        wrapper.setVisibility(View.GONE);
       // The host is told the load failed before the error result is sent.
       this.host.onImageLoaded(false);


        e.getThrowable().printStackTrace();
        // String.valueOf turns a null message into the text "null" instead of failing.
        this.host.sendResult("error", String.valueOf(e.getThrowable().getMessage()));
    }

    @Override
    public void onSuccess(coil.request.ImageRequest request, coil.request.SuccessResult result)
    {
        // The natural size is read from the drawable now set on the ImageView, not from the result
        // object.
        int originalImageWidth = this.image.getDrawable().getIntrinsicWidth();
        int originalImageHeight = this.image.getDrawable().getIntrinsicHeight();
        int imageWidthLimitInPixel;
        ImagePopupConfig config = this.host.config;
        Intrinsics.checkNotNull(config);
        ImagePopupStyle style = config.style;
        Intrinsics.checkNotNull(style);
        // The width limit is 50% for SMALL, 95% for FULL_WIDTH and 100% for any other size,
        // including null, because Intrinsics.areEqual tolerates null.
        if (Intrinsics.areEqual(style.size, "SMALL")) {
            imageWidthLimitInPixel = this.host.widthPercentToPx(50);
        } else {
            config = this.host.config;
            Intrinsics.checkNotNull(config);
            style = config.style;
            Intrinsics.checkNotNull(style);
            if (!Intrinsics.areEqual(style.size, "FULL_WIDTH")) {
                imageWidthLimitInPixel = this.host.widthPercentToPx(100);
            } else {
                imageWidthLimitInPixel = this.host.widthPercentToPx(95);
            }
        }

        // Square or landscape images are fitted by width. If the width already equals the limit,
        // neither scale call runs, and the host's imageWidth and imageHeight keep whatever values
        // they held before.
        if(originalImageWidth>=originalImageHeight){
            if (originalImageWidth > imageWidthLimitInPixel) {
                this.host.scaleDown(originalImageWidth,originalImageHeight,imageWidthLimitInPixel,"width");
            } else if (originalImageWidth < imageWidthLimitInPixel) {
               this.host.scaleUp(originalImageWidth,originalImageHeight,imageWidthLimitInPixel,"width");

            }
            this.image.setLayoutParams(new ConstraintLayout.LayoutParams(this.host.imageWidth, this.host.imageHeight));



        }else {

            // The height limit is 45% for both SMALL and FULL_WIDTH, and 100% for every other
            // size.
            int heightLimitInPixel;
            config = this.host.config;
            Intrinsics.checkNotNull(config);
            style = config.style;
            Intrinsics.checkNotNull(style);
            if (!Intrinsics.areEqual(style.size, "SMALL")) {
                config = this.host.config;
                Intrinsics.checkNotNull(config);
                style = config.style;
                Intrinsics.checkNotNull(style);
                if (!Intrinsics.areEqual(style.size, "FULL_WIDTH")) {
                    heightLimitInPixel = this.host.heightPercentToPx(100);
                } else {
                    heightLimitInPixel = this.host.heightPercentToPx(45);
                }
            } else {
                heightLimitInPixel = this.host.heightPercentToPx(45);
            }

            if (originalImageHeight > heightLimitInPixel) {
                this.host.scaleDown(originalImageWidth,originalImageHeight,heightLimitInPixel,"height");
            } else {
                config = this.host.config;
                Intrinsics.checkNotNull(config);
                style = config.style;
                Intrinsics.checkNotNull(style);
                // A portrait image at or under the limit is scaled up only for FULL_SCREEN with
                // its height strictly below the limit. Otherwise both dimensions become -2, the
                // WRAP_CONTENT value, so it shows at its natural size. For example, a SMALL image
                // 400 px tall under a larger limit stays wrap-content.
                if (!Intrinsics.areEqual(style.size, "FULL_SCREEN") || originalImageHeight >= heightLimitInPixel) {
                    this.host.imageWidth = -2;
                    this.host.imageHeight = -2;
                } else {
                    this.host.scaleUp(originalImageWidth,originalImageHeight,heightLimitInPixel,"height");
                }
            }

            this.image.setLayoutParams(new ConstraintLayout.LayoutParams(this.host.imageWidth, this.host.imageHeight));



        }


        // Pinning all four sides to the container centres the image within it.
        ConstraintSet constraintSet = new ConstraintSet();

        // Cloning keeps the container's existing constraints, so only the image's four edges
        // change.
        constraintSet.clone(this.container);

        constraintSet.connect(this.image.getId(), ConstraintSet.START, this.container.getId(), ConstraintSet.START);

        constraintSet.connect(this.image.getId(), ConstraintSet.END, this.container.getId(), ConstraintSet.END);

        constraintSet.connect(this.image.getId(), ConstraintSet.TOP, this.container.getId(), ConstraintSet.TOP);

        constraintSet.connect(this.image.getId(), ConstraintSet.BOTTOM, this.container.getId(), ConstraintSet.BOTTOM);


        constraintSet.applyTo(this.container);


        View shownView = this.host.imageContainer;
        Intrinsics.checkNotNull(shownView);
        shownView.setVisibility(View.VISIBLE);
        shownView = this.host.wrapperView;
        Intrinsics.checkNotNull(shownView);
        shownView.setVisibility(View.VISIBLE);
        // On success the result is sent before the host is told the image loaded, the reverse of
        // the error path.
        this.host.sendResult("success", (String)null);
        this.host.onImageLoaded(true);
    }
}
