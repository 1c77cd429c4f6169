/*
 * Drives the image popup, the video popup and the full-screen video through WebBridge.postMessage,
 * then checks view sizes, visibility and the result script evaluated in MainActivity.webView. Each
 * test starts a fresh activity and records the display size, because the size rules are fractions
 * of it. Image tests write a real PNG to the cache directory and poll the main looper until Coil
 * shows or removes the popup. Video tests finish preparation by hand with a MediaPlayer that
 * reports chosen dimensions.
 */
package app.bridge;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import com.web2native.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PopupTest {
    private MainActivity activity;
    private int w;
    private int h;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        w = activity.getResources().getDisplayMetrics().widthPixels;
        h = activity.getResources().getDisplayMetrics().heightPixels;
    }

    // The view the request added (a Coil error may remove it before postMessage returns).
    private View open(String json) throws Exception {
        // A one-element array lets the anonymous listener hand the view back; each later addition
        // overwrites it, so it holds the last child added.
        View[] added = new View[1];
        ((ViewGroup) activity.findViewById(android.R.id.content)).setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    public void onChildViewAdded(View parent, View child) {
                        added[0] = child;
                    }

                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
        // Idling runs the work postMessage posted to the main looper before the added view is
        // returned.
        new WebBridge().postMessage(json);
        shadowOf(getMainLooper()).idle();
        return added[0];
    }

    private String js() {
        return shadowOf(MainActivity.webView).getLastEvaluatedJavascript();
    }

    // Shows a width x height PNG (or a missing file) and waits for Coil.
    private View image(String size, int width, int height, boolean exists) throws Exception {
        // The file name carries the size, for example 40x20.png; when exists is false nothing is
        // written, so the load must fail.
        File png = new File(activity.getCacheDir(), width + "x" + height + ".png");
        if (exists) {
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        View wrapper = open("{type:'IMAGE_POPUP',url:'" + png.toURI() + "',size:'" + size + "'}");
        // Polls at most 1000 times, 20 ms apart (about 20 seconds), stopping as soon as the
        // wrapper is shown or detached, because the image load finishes asynchronously.
        for (int i = 0; i < 1000 && wrapper.getParent() != null && wrapper.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        return wrapper;
    }

    private ViewGroup.LayoutParams imageSize(String size, int width, int height) throws Exception {
        View wrapper = image(size, width, height, true);
        // The image view sits two levels down: the wrapper's first child, then that child's first
        // child.
        return ((ViewGroup) ((ViewGroup) wrapper).getChildAt(0)).getChildAt(0).getLayoutParams();
    }

    @Test
    public void imagePopupShowsSizedImageAndReportsSuccess() throws Exception {
        View wrapper = image("SMALL", 40, 20, true);
        assertEquals(View.VISIBLE, wrapper.getVisibility());
        View view = ((ViewGroup) ((ViewGroup) wrapper).getChildAt(0)).getChildAt(0);
        // SMALL makes the width half the screen and scales the height by the same factor; for
        // example, w=320 gives 160 wide and 20*(160/40)=80 high.
        assertEquals(w / 2, view.getLayoutParams().width);
        assertEquals(Math.round(20 * (w / 2 / 40f)), view.getLayoutParams().height);
        assertTrue(js(), js().contains("{\"type\":\"IMAGE_POPUP\",\"status\":\"success\"}"));
        wrapper.performClick();
        assertNull(wrapper.getParent());
    }

    @Test
    public void imageSizeRulesAndLoadError() throws Exception {
        // FULL_WIDTH is 95% of the screen width. An empty size on an image twice the screen width
        // gets width w. Tall images under SMALL or FULL_WIDTH get 45% of the height, and
        // FULL_SCREEN gets the full height. An empty size keeps WRAP_CONTENT (-2) height.
        assertEquals(w * 95 / 100, imageSize("FULL_WIDTH", 40, 20).width);
        assertEquals(w, imageSize("", 2 * w, w).width);
        assertEquals(h * 45 / 100, imageSize("SMALL", 20, h).height);
        assertEquals(h * 45 / 100, imageSize("FULL_WIDTH", 20, h).height);
        assertEquals(h, imageSize("FULL_SCREEN", 20, 40).height);
        assertEquals(-2, imageSize("", 20, 40).height);

        // A missing file detaches and hides the wrapper, leaves the image's parent empty and
        // reports an error whose message begins with the escaped file path.
        View wrapper = image("SMALL", 1, 2, false);
        assertNull(wrapper.getParent());
        assertEquals(View.GONE, wrapper.getVisibility());
        assertEquals(0, ((ViewGroup) ((ViewGroup) wrapper).getChildAt(0)).getChildCount());
        assertTrue(js(), js().contains("\"error\",\"message\":\"\\/tmp"));
    }

    /**
     * Only the reported video size is overridden; that size is what the prepared listener uses to
     * size the view.
     */
    private static MediaPlayer player(int width, int height) {
        return new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return width;
            }

            @Override
            public int getVideoHeight() {
                return height;
            }
        };
    }

    private View video(String size, int width, int height) throws Exception {
        View container = open("{type:'VIDEO_POPUP',url:'file:///v.mp4',size:'" + size + "'}");
        // The test calls the stored prepared listener directly, which is what shows and sizes the
        // popup.
        shadowOf(VideoPopup.videoView).getOnPreparedListener().onPrepared(player(width, height));
        return container;
    }

    @Test
    public void videoPopupSizesShowsAndCloses() throws Exception {
        View container = video("SMALL", 64, 36);
        assertEquals(View.VISIBLE, container.getVisibility());
        // Child 1 of the container is shown after preparing and acts as a second close control:
        // clicking it detaches the popup and stops the video.
        assertEquals(View.VISIBLE, ((ViewGroup) container).getChildAt(1).getVisibility());
        assertEquals(w / 2, VideoPopup.videoView.getLayoutParams().width);
        assertEquals(ShadowVideoView.START, shadowOf(VideoPopup.videoView).getCurrentVideoState());
        assertTrue(js(), js().contains("{\"type\":\"VIDEO_POPUP\",\"event\":\"success\"}"));
        // A click on the video reports an onClick event and also closes the popup.
        VideoPopup.videoView.performClick();
        assertTrue(js(), js().contains("\"event\":\"onClick\""));
        assertNull(container.getParent());

        container = video("SMALL", 64, 36);
        ((ViewGroup) container).getChildAt(1).performClick();
        assertNull(container.getParent());
        assertEquals(ShadowVideoView.STOP, shadowOf(VideoPopup.videoView).getCurrentVideoState());
    }

    private String videoSize(String size, int width, int height) throws Exception {
        video(size, width, height);
        ViewGroup.LayoutParams p = VideoPopup.videoView.getLayoutParams();
        return p.width + "x" + p.height;
    }

    @Test
    public void videoSizeRules() throws Exception {
        // Landscape videos get a width and WRAP_CONTENT (-2) height: 95% of w for FULL_WIDTH and w
        // for an empty size. Portrait videos get WRAP_CONTENT width, with heights of 45% for
        // SMALL, half the height for a very tall FULL_WIDTH video, and MATCH_PARENT (-1) for a
        // shorter one. An empty size still gets width w.
        assertEquals(w * 95 / 100 + "x-2", videoSize("FULL_WIDTH", 64, 36));
        assertEquals(w + "x-2", videoSize("", 64, 36));
        assertEquals("-2x" + h * 45 / 100, videoSize("SMALL", 36, 64));
        assertEquals("-2x" + h / 2, videoSize("FULL_WIDTH", 36, 2 * h));
        assertEquals("-2x-1", videoSize("FULL_WIDTH", 36, 64));
        assertEquals(w + "x-2", videoSize("", 36, 64));
    }

    @Test
    public void videoScreenPlaysInALoop() throws Exception {
        open("{type:'VIDEO_SCREEN',url:'file:///s.mp4'}");
        ShadowVideoView video = shadowOf(VideoScreen.videoView);
        assertEquals("file:///s.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Pausing first and then firing completion shows that the completion listener starts
        // playback again, which is what makes the video loop.
        VideoScreen.videoView.pause();
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
