/*
 * Checks two parts of the started activity. The first is how the bottom bar and content react to
 * the soft keyboard and to an ad banner. The second is how app shortcuts from the config are
 * published to ShortcutManager and open their URL. Keyboard height is simulated by shrinking the
 * default display and running a layout pass on the main looper before asserting. The test that
 * swaps MainActivity.appConfig restores the shipped config in finally, so later tests read it
 * unchanged.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.bottomsheet.BottomSheetMenu;
import com.web2native.MainActivity;
import com.wnapp.id1717452698061.R;
import java.util.List;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class KeyboardAndShortcutTest {
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static int margin(View v) {
        // Assumes the view's layout params are MarginLayoutParams; any other params type would
        // throw ClassCastException.
        return ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).bottomMargin;
    }

    /** The keyboard takes the bottom of the visible display frame, then a layout pass runs. */
    static void keyboard(View root, int height) {
        // Visible height is the root height minus the keyboard; for example, a 1000px root and a
        // 151px keyboard leave 849px.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(root.getHeight() - height);
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<ShortcutInfo> shortcuts(MainActivity a) {
        return a.getSystemService(ShortcutManager.class).getDynamicShortcuts();
    }

    @Test
    public void keyboardHidesBarAndLiftsContentUntilItCloses() {
        MainActivity a = start();
        View root = a.findViewById(R.id.root);
        View bar = a.bottomSheetMenu.bottomBar;
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The threshold is 15% of the root height: a keyboard exactly that tall leaves the bar
        // shown, while one pixel more hides it and sets the content's bottom margin to the
        // keyboard height.
        int limit = (int) (root.getHeight() * 0.15);
        keyboard(root, limit);
        assertEquals(View.VISIBLE, bar.getVisibility());
        keyboard(root, limit + 1);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(limit + 1, margin(a.contentContainer));
        // Loading a shop page while the keyboard is open checks that the bar shown again on close
        // has Shop as its first item for this URL.
        MainActivity.webView.loadUrl("file:///android_asset/shop/home.html");
        keyboard(root, 0);
        assertEquals(0, margin(a.contentContainer));
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Shop", ((TextView) a.bottomSheetMenu.bottomBar.getChildAt(0)).getText());
        // without header views the bar comes back with no header offset
        a.headerView = null;
        a.subHeaderView = null;
        keyboard(root, limit + 1);
        keyboard(root, 0);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void bannerLiftsBarByItsLaidOutContainerHeight() {
        MainActivity a = start();
        BottomSheetMenu m = a.bottomSheetMenu;
        // the start's 50dp banner went into the hidden, empty container
        assertEquals(m.dp(10) + m.dp(50), margin(m.bottomBar));
        assertEquals(m.dp(50), a.bannerContainer.getHeight());
        // After the containers are cleared, an 80dp view is passed to the tap callback; the bar
        // margin must follow the new container height, 10dp plus 80dp, not the earlier 50dp.
        a.adBannerController.clearAdContainers();
        View taller = new View(a);
        taller.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, m.dp(80)));
        a.adBannerController.new AdTapCallback().invoke(taller);
        // Idling lets the posted layout pass run so the container has its laid-out height before
        // the margin is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(m.dp(10) + m.dp(80), margin(m.bottomBar));
    }

    @Test
    public void shortcutsArePublishedAndOpenTheirUrl() {
        ShortcutInfo shop = null;
        // The Shop shortcut is found by its id, which equals its label; the shipped config must
        // yield exactly two shortcuts.
        for (ShortcutInfo s : shortcuts(start())) if (s.getId().equals("Shop")) shop = s;
        assertEquals(2, shortcuts(MainActivity.instance).size());
        assertEquals("Shop", shop.getShortLabel());
        assertNotNull(shop.getIcon());
        String url = "file:///android_asset/shop/home.html";
        assertEquals(url, shop.getIntent().getStringExtra("openURL"));
        // Starting with the shortcut's intent makes the start load its openURL extra instead of
        // the home URL.
        Robolectric.buildActivity(MainActivity.class, shop.getIntent()).setup();
        assertEquals(url, shadowOf(MainActivity.webView).getLastLoadedUrl());
    }

    @Test
    public void missingIconAssetAndConfigWithoutShortcuts() {
        MainActivity a = start();
        AppConfig shipped = MainActivity.appConfig;
        Json json = JsonKt.Json(Json.Default, JsonOptionsConfigurator.INSTANCE);
        try {
            MainActivity.appConfig = json.decodeFromString(AppConfig.Companion.serializer(),
                    "{\"appShortcuts\":[{\"label\":\"X\",\"fileName\":\"none.png\",\"url\":\"u\"}]}");
            // Building a ShortcutHelper republishes the dynamic shortcuts from the current
            // appConfig: a missing icon file leaves that shortcut with a null icon, and a config
            // without appShortcuts leaves none.
            new ShortcutHelper(a);
            assertEquals(1, shortcuts(a).size());
            assertNull(shortcuts(a).get(0).getIcon());
            MainActivity.appConfig = json.decodeFromString(AppConfig.Companion.serializer(), "{}");
            new ShortcutHelper(a);
            assertTrue(shortcuts(a).isEmpty());
        } finally {
            MainActivity.appConfig = shipped;
        }
    }
}
