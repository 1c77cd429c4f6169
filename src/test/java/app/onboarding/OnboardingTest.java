/*
 * Robolectric test that walks through the onboarding cover shown at start, reading and tapping its
 * Compose UI through the semantics tree. The cover is the last child added to the content view.
 * nodes() reaches its semantics owner through the ComposeView's root child, and texts() collects
 * every text in tree order. tap() sends a down and up touch pair at the centre of the matching
 * node. idle() advances the main looper by two seconds after each step so recomposition and
 * delayed work settle.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.web2native.MainActivity;
import com.wnapp.id1717452698061.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @Test
    public void nextStepsThroughPagesThenUncoversLoadedSite() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Added last, the cover sits on top of the web content as the final child.
        ComposeView cover = (ComposeView) content.getChildAt(content.getChildCount() - 1);
        // Lets the first composition and any timed start-up work run before the texts are read.
        idle();
        // Texts come in semantics tree order: the page heading, then the button label.
        assertEquals(List.of("Welcome to the app", "Next"), texts(cover));
        tap(cover, "Next");
        assertEquals(List.of("Shop from your phone", "Next"), texts(cover));
        tap(cover, "Next");
        // Tapping Next on the last page removes the cover from the view tree. The home URL has
        // already loaded beneath it.
        assertNull(cover.getParent());
        assertEquals(activity.getString(R.string.home_url), shadowOf(MainActivity.webView).getLastLoadedUrl());
    }

    private static void idle() {
        // Advances the looper clock as well as running tasks, so work posted with delays up to two
        // seconds also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static List<SemanticsNode> nodes(ComposeView cover) {
        // A ComposeView's first child is its Compose root, which implements RootForTest. The first
        // true asks for the merged semantics tree.
        return SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) cover.getChildAt(0)).getSemanticsOwner(), true, true);
    }

    private static List<String> texts(ComposeView cover) {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes(cover)) {
            // Nodes without text give null rather than an empty list, so they are skipped.
            List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (text != null) {
                text.forEach(s -> texts.add(s.getText()));
            }
        }
        return texts;
    }

    /** A finger down and up on the centre of the node showing label, as the user taps it. */
    private static void tap(ComposeView cover, String label) {
        for (SemanticsNode node : nodes(cover)) {
            List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            // Only the first text of each node is compared with the label.
            if (text != null && text.get(0).getText().equals(label)) {
                Rect r = node.getBoundsInRoot();
                // Root-relative bounds are in the same coordinates the root view takes for touch
                // events.
                float x = (r.getLeft() + r.getRight()) / 2, y = (r.getTop() + r.getBottom()) / 2;
                View root = cover.getChildAt(0);
                long t = SystemClock.uptimeMillis();
                root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                // The up event comes 50 ms after the down at the same point, so the pair reads as
                // a tap.
                root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                idle();
                return;
            }
        }
        // No node shows the label, so the screen is not the one the test expected.
        throw new AssertionError("no " + label);
    }
}
