/*
 * Runs BottomSheetMenu under Robolectric against a real MainActivity. Bars come either from
 * page-finished events fed through the WebView's client, or from a BottomSheetMenu built straight
 * from a JSON secondaryFooter config with updateBottomBar called by hand. menu() builds on
 * MainActivity.instance, so the tests call start() before it. The helpers read the result back:
 * bar() as text, icon() as the view holding a sheet card's image or letter badge, and margin() and
 * barColor() from the bar's layout and background.
 */
package app.bottomsheet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import app.bridge.AppConfig;
import app.bridge.JsonOptionsConfigurator;
import com.web2native.MainActivity;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetMenuTest {
    static final String A = "file:///android_asset/";

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void pageFinished(String url) {
        // Calls the activity's installed WebViewClient as a finished load would, so the bar is
        // rebuilt for that URL.
        shadowOf(MainActivity.webView).getWebViewClient().onPageFinished(MainActivity.webView, url);
    }

    static String bar(BottomSheetMenu m) {
        StringBuilder s = new StringBuilder(m.bottomBar.getVisibility() == View.VISIBLE ? "" : "GONE ");
        for (int i = 0; i < m.bottomBar.getChildCount(); i++) {
            View v = m.bottomBar.getChildAt(i);
            // Non-TextView children print "^". So "Home|News|Offers^" reads as Home, |, News, |,
            // Offers and a chevron at index 5, and a hidden bar starts with "GONE ".
            s.append(v instanceof TextView ? ((TextView) v).getText() : "^");
        }
        return s.toString();
    }

    static int margin(BottomSheetMenu m) {
        return ((ViewGroup.MarginLayoutParams) m.bottomBar.getLayoutParams()).bottomMargin;
    }

    static int barColor(BottomSheetMenu m) {
        return ((GradientDrawable) m.bottomBar.getBackground()).getColor().getDefaultColor();
    }

    /** The icon holder of the sheet card at (column, row). */
    static ViewGroup icon(BottomSheetMenu m, int column, int row) {
        // Columns are menusLayout's children and cards are theirs; a card's first child's first
        // child holds the icon.
        ViewGroup card = (ViewGroup) ((ViewGroup) m.menusLayout.getChildAt(column)).getChildAt(row);
        return (ViewGroup) ((ViewGroup) card.getChildAt(0)).getChildAt(0);
    }

    static BottomSheetMenu menu(String groups) {
        Json json = JsonKt.Json(Json.Default, JsonOptionsConfigurator.INSTANCE);
        AppConfig c = json.decodeFromString(AppConfig.Companion.serializer(),
                ("{'secondaryFooter':{'groups':[" + groups + "]}}").replace('\'', '"'));
        return new BottomSheetMenu(MainActivity.instance, c);
    }

    static int columns(int items) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < items; i++) s.append(i == 0 ? "" : ",").append("{'title':'T").append(i).append("'}");
        BottomSheetMenu m = menu("{'url':'.*','backgroundColor':'#000000','textColor':'#FFFFFF','items':[" + s + "]}");
        m.updateBottomBar(A, 0);
        // Index 5 is the chevron after three titles and two separators; clicking it builds the
        // sheet.
        m.bottomBar.getChildAt(5).performClick();
        return m.menusLayout.getChildCount();
    }

    @Test
    public void pageLoadShowsBarWhoseTitlesAndSheetCardsLoadTheirUrls() {
        BottomSheetMenu m = start().bottomSheetMenu;
        pageFinished(A + "index.html");
        assertEquals("Home|News|Offers^", bar(m));
        m.bottomBar.getChildAt(2).performClick();
        assertEquals(A + "news.html", shadowOf(MainActivity.webView).getLastLoadedUrl());

        m.bottomBar.getChildAt(5).performClick();
        assertTrue(m.dialog.isShowing());
        // Cards go row by row, with item i in column i % 3 here. So News, item 1, heads column 1
        // and shows the letter N.
        assertEquals(3, m.menusLayout.getChildCount());
        assertEquals(2, ((ViewGroup) m.menusLayout.getChildAt(1)).getChildCount());
        assertEquals("N", ((TextView) icon(m, 1, 0).getChildAt(0)).getText());
        ((ViewGroup) m.menusLayout.getChildAt(2)).getChildAt(0).performClick();
        assertEquals(A + "offers.html", shadowOf(MainActivity.webView).getLastLoadedUrl());
        assertFalse(m.dialog.isShowing());
        // Dismissing keeps the built sheet: the chevron shows the same dialog again.
        Object dialog = m.dialog;
        View column = m.menusLayout.getChildAt(0);
        m.bottomBar.getChildAt(5).performClick();
        assertSame(dialog, m.dialog);
        assertSame(column, m.menusLayout.getChildAt(0));
        assertTrue(m.dialog.isShowing());

        // A shop/ URL matches another group: the bar takes that group's titles and colour, and the
        // old sheet's columns are removed.
        pageFinished(A + "shop/home.html");
        assertEquals("Shop|Cart", bar(m));
        assertEquals(Color.parseColor("#43A047"), barColor(m));
        assertEquals(0, m.menusLayout.getChildCount());
    }

    @Test
    public void stickyFooterUrlLiftsBar53dp() {
        MainActivity a = start();
        BottomSheetMenu m = a.bottomSheetMenu;
        pageFinished(A + "shop/home.html");
        int plain = margin(m);
        // Plain pages sit 10dp plus the banner container's height above the bottom; cart.html adds
        // 53dp.
        assertEquals(m.dp(10) + a.bannerContainer.getHeight(), plain);
        pageFinished(A + "shop/cart.html");
        assertEquals(plain + m.dp(53), margin(m));
    }

    @Test
    public void columnCountFollowsItsRule() {
        start();
        // Pairs of {items, expected columns}: for example, 5 items give 3 columns, 7 give 2 and 14
        // give 3.
        int[][] portrait = {{4, 2}, {5, 3}, {6, 3}, {7, 2}, {13, 2}, {14, 3}};
        for (int[] c : portrait) assertEquals("items " + c[0], c[1], columns(c[0]));
        RuntimeEnvironment.setQualifiers("+land");
        // Rebuilt so the landscape cases use an activity created under the new qualifiers.
        start();
        int[][] landscape = {{6, 3}, {7, 4}, {8, 4}};
        for (int[] c : landscape) assertEquals("land items " + c[0], c[1], columns(c[0]));
    }

    @Test
    public void titlesBadgesNoMatchAndGroupChange() {
        start();
        BottomSheetMenu m = menu(
                "{'url':'.*/p1','backgroundColor':'#000000','textColor':'#FFFFFF','items':[{'title':'Fifteen chars!!'},"
                + "{'title':'Fourteen chars','icon':'home.png'},{'title':'Cc','icon':'none.png'},{'title':'Dd'}]},"
                + "{'url':'.*/p2','backgroundColor':'#43A047','textColor':'#000000','items':[{'title':'Fifteen chars!!'},{'title':'E'}]}");
        m.updateBottomBar("https://s/p1", 0);
        // With four items, only three titles fit before the chevron. The 15-character title
        // becomes its first 11 characters plus "..", while the 14-character one stays whole.
        assertEquals("Fifteen cha..|Fourteen chars|Cc^", bar(m));
        m.bottomBar.getChildAt(5).performClick();
        assertEquals(Color.BLACK, ((ColorDrawable) m.bottomSheetLayout.getBackground()).getColor());
        assertNotNull(((ImageView) icon(m, 1, 0).getChildAt(0)).getDrawable());
        for (int[] at : new int[][] {{0, 1}, {1, 1}}) {   // missing asset "none.png", then no icon
            // With two columns, item 2 (Cc) sits at column 0 row 1 and item 3 (Dd) at column 1 row
            // 1.
            ViewGroup holder = icon(m, at[0], at[1]);
            TextView badge = (TextView) holder.getChildAt(holder.getChildCount() - 1);
            assertEquals(at[0] == 0 ? "C" : "D", badge.getText());
            // A badge is drawn in the group's background colour on a card of the group's text
            // colour.
            assertEquals(Color.BLACK, badge.getCurrentTextColor());
            assertEquals(Color.WHITE, ((CardView) holder).getCardBackgroundColor().getDefaultColor());
        }
        m.updateBottomBar("https://s/p3", 0);
        // No group's pattern matches p3, so the bar is hidden and empty.
        assertEquals("GONE ", bar(m));

        Object first = m.dialog;
        m.updateBottomBar("https://s/p2", 0);
        // In this two-item group the same 15-character title is not shortened.
        assertEquals("Fifteen chars!!|E", bar(m));
        BottomSheetMenu.openSheet(m);
        // The group change drops the old sheet, so openSheet builds a new dialog in the new
        // colour, with two columns for two items.
        assertNotSame(first, m.dialog);
        assertEquals(Color.parseColor("#43A047"), ((ColorDrawable) m.bottomSheetLayout.getBackground()).getColor());
        assertEquals(2, m.menusLayout.getChildCount());
    }
}
