/*
 * Checks how the app's configuration JSON becomes AppConfig objects. It covers four cases: the
 * real start reading the shipped asset, direct decoding of small hand-written snippets through one
 * shared Json instance, the equivalence of three Json configurators, and the fallback to an empty
 * config when the asset is missing or cut short. Snippets use single quotes and are converted
 * before decoding, so they stay readable inside Java strings. SwappedAssetsActivity's static field
 * must be set before that activity is built, and it is cleared after every test.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetManager;

import com.web2native.MainActivity;
import com.wnapp.id1717452698061.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigDecodeTest {
    /**
     * Built once from Json.Default and JsonOptionsConfigurator, the same pairing the keyboard test
     * builds for itself; the configurator test below checks that it ignores unknown keys.
     */
    private static final Json JSON = JsonKt.Json(Json.Default, JsonOptionsConfigurator.INSTANCE);

    /**
     * Every single quote is replaced, so a snippet cannot carry a literal apostrophe inside a
     * value; for example {'a':'b'} is decoded as {"a":"b"}.
     */
    private static <T> T decode(KSerializer<T> serializer, String text) {
        return JSON.decodeFromString(serializer, text.replace('\'', '"'));
    }

    /** The start with its config assets swapped: only the config read sees them. */
    public static class SwappedAssetsActivity extends MainActivity {
        /**
         * Static because Robolectric constructs the activity itself; getAssets hands back whatever
         * the test assigned, null included.
         */
        static AssetManager assets;

        @Override
        public AssetManager getAssets() {
            return assets;
        }
    }

    @After
    public void resetAssets() {
        SwappedAssetsActivity.assets = null;
    }

    @Test
    public void startDecodesEveryPartOfTheShippedConfig() {
        // setup runs the whole start, which reads the shipped asset into the static
        // MainActivity.appConfig that every assertion below reads.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppConfig c = MainActivity.appConfig;
        assertNotNull(c.onboarding);
        assertNotNull(c.iapScreenData);
        assertNotNull(c.navigationLoader);
        assertNotNull(c.connectData);
        assertEquals("#FFFFFF", c.noInternetData.bgColor);
        assertNotNull(c.noInternetData.pages.get(0));
        assertNotNull(c.noInternetData.actionButtons.get(0));
        assertEquals(Arrays.asList("file:///android_asset/.*"), c.regexInternalExternal.internalRegex);
        assertEquals(Boolean.TRUE, c.stickyFooter.enable);
        assertEquals(".*/shop/checkout.*", c.stickyFooter.data.get(1).url);
        assertEquals(Integer.valueOf(0), c.splashTiming);
        assertNotNull(c.admobAds.data.get(0));
        assertEquals(1, c.floatingActionButtonData.size());
        ShortcutConfig shop = c.appShortcuts.get(1);
        assertEquals(Arrays.asList("Shop", "shop.png", "file:///android_asset/shop/home.html"),
                Arrays.asList(shop.label, shop.fileName, shop.url));
        // The empty config also holds "" here, so this assertion alone does not show the key was
        // present in the file.
        assertEquals("", c.cssValue);
        MenuGroup group = c.secondaryFooter.groups.get(1);
        assertEquals(Arrays.asList(".*/shop.*", "#43A047", "#000000", "Cart", "file:///android_asset/shop/cart.html"),
                Arrays.asList(group.url, group.backgroundColor, group.textColor, group.items.get(1).title, group.items.get(1).url));
        assertEquals(Boolean.FALSE, c.offerCard.enabled);
        assertEquals(".*/popup/.*", c.multiWindowSupport.openWindow.get(0).regex);
        assertEquals(".*/index.html.*", c.multiWindowSupport.closeWindow.get(0).regex);
    }

    @Test
    public void absentNullListEntriesAndUnknownKeys() {
        // An empty object must equal the no-argument AppConfig, so the defaults come from that
        // constructor: cssValue starts as "" while multiWindowSupport stays null.
        AppConfig empty = decode(AppConfig.Companion.serializer(), "{}");
        assertEquals(new AppConfig(), empty);
        assertEquals("", empty.cssValue);
        assertNull(empty.multiWindowSupport);

        // An explicit null overrides a default (cssValue becomes null, not ""), null list entries
        // are kept as null elements, and keys the classes do not declare, such as newPart, extra
        // and y, are skipped at every nesting level.
        AppConfig c = decode(AppConfig.Companion.serializer(), "{'cssValue':null,'splashTiming':null,'newPart':{'x':[1]},"
                + "'noInternetData':{'pages':[null,{'k':1}],'actionButtons':[null],'extra':2},"
                + "'stickyFooter':{'data':[null,{'url':'u','y':0}]},'secondaryFooter':{'groups':[null]},'admobAds':{'data':[null]}}");
        assertNull(c.cssValue);
        assertNull(c.splashTiming);
        // noInternetData is present but has no bgColor, so that field is null, unlike the
        // "#FFFFFF" read from the shipped file.
        assertNull(c.noInternetData.bgColor);
        assertNull(c.noInternetData.pages.get(0));
        assertNotNull(c.noInternetData.pages.get(1));
        assertNull(c.noInternetData.actionButtons.get(0));
        assertNull(c.stickyFooter.enable);
        assertNull(c.stickyFooter.data.get(0));
        assertEquals("u", c.stickyFooter.data.get(1).url);
        assertNull(c.secondaryFooter.groups.get(0));
        assertNull(c.admobAds.data.get(0));
    }

    @Test
    public void classesDecodedAloneKeepTheirElementOrder() {
        // The unknown z key inside the element is ignored, while its six known fields and the
        // page's three scalars must come back with the values the assertions list.
        IapPage page = decode(IapPage.Companion.serializer(), "{'elements':[null,{'fontSize':1,'fontWeight':2,'textColor':'c',"
                + "'type':'t','fileName':'f','value':'v','z':0}],'topMarginPercent':5,'productId':'p','isProductAutoRenewable':true}");
        Element e = page.elements.get(1);
        assertNull(page.elements.get(0));
        assertEquals(Arrays.asList(1, 2, "c", "t", "f", "v"), Arrays.asList(e.fontSize, e.fontWeight, e.textColor, e.type, e.fileName, e.value));
        assertEquals(Arrays.asList(5, "p", true), Arrays.asList(page.topMarginPercent, page.productId, page.isProductAutoRenewable));
        assertNull(decode(IapPage.Companion.serializer(), "{'elements':[{'value':null}]}").elements.get(0).value);
        assertNull(decode(IapPage.Companion.serializer(), "{}").productId);

        // data decodes to non-null when the object is present, even with extra nested content, and
        // to null when the key is absent.
        assertNotNull(decode(OfferCardData.Companion.serializer(), "{'data':{'title':'t','n':{'a':[]}}}").data);
        assertNull(decode(OfferCardData.Companion.serializer(), "{}").data);
        assertEquals(Boolean.TRUE, decode(OfferCardJson.Companion.serializer(), "{'enabled':true}").enabled);
        assertNull(decode(OfferCardJson.Companion.serializer(), "{'other':1}").enabled);

        // A window entry without regex gives a null regex, and an absent closeWindow list is null
        // rather than empty.
        MultiWindowConfig windows = decode(MultiWindowConfig.Companion.serializer(), "{'closeWindow':[{'regex':'c'}],'openWindow':[{'regex':'o'},{}]}");
        assertEquals("o", windows.openWindow.get(0).regex);
        assertNull(windows.openWindow.get(1).regex);
        assertEquals("c", windows.closeWindow.get(0).regex);
        assertNull(decode(MultiWindowConfig.Companion.serializer(), "{'openWindow':[]}").closeWindow);
    }

    @Test
    public void theThreeConfiguratorsBuildTheSameJson() {
        // The printed JsonConfiguration is compared, so every option it prints must match across
        // the three configurators, not only ignoreUnknownKeys.
        String expected = JSON.getConfiguration().toString();
        assertTrue(JSON.getConfiguration().getIgnoreUnknownKeys());
        assertEquals(expected, JsonKt.Json(Json.Default, JsonConfig.INSTANCE).getConfiguration().toString());
        assertEquals(expected, JsonKt.Json(Json.Default, JsonOptionsConfiguratorAlt.INSTANCE).getConfiguration().toString());
    }

    @Test
    public void missingOrMalformedFileStartsWithEmptyConfig() throws Exception {
        // A fresh AssetManager with no asset path added gives the start no appConfig.json, and the
        // start must fall back to the empty config.
        SwappedAssetsActivity.assets = new AssetManager();
        MainActivity activity = Robolectric.buildActivity(SwappedAssetsActivity.class).setup().get();
        assertEquals(new AppConfig(), MainActivity.appConfig);
        // Even with the empty config, the start still loads the home_url string resource into the
        // web view.
        assertEquals(activity.getString(R.string.home_url), shadowOf(MainActivity.webView).getLastLoadedUrl());

        // A temporary zip laid out like an APK, with the file under assets/, lets addAssetPath
        // serve a real appConfig.json.
        File apk = File.createTempFile("config", ".zip");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/appConfig.json"));
            // The JSON stops right after cssValue's key, so decoding fails; the start must end
            // with the empty config rather than keep splashTiming 3.
            zip.write("{\"splashTiming\": 3, \"cssValue\": ".getBytes(StandardCharsets.UTF_8));
        }
        SwappedAssetsActivity.assets = new AssetManager();
        SwappedAssetsActivity.assets.addAssetPath(apk.getPath());
        Robolectric.buildActivity(SwappedAssetsActivity.class).setup();
        assertEquals(new AppConfig(), MainActivity.appConfig);
    }
}
