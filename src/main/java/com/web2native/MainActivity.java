/*
 * Shows the site in a WebView and wires native features around it from assets/appConfig.json.
 * onCreate loads the configuration and publishes the activity and the WebView through static
 * fields that WebBridge, ViewRunnable and HeightRunnable read. It then registers the
 * activity-result launchers and builds the optional parts the configuration asks for, and it loads
 * a shortcut's URL or the home URL last. PageClient keeps http, https and file links inside the
 * WebView and hands every other scheme to externalLauncher. ChromeClient routes file choosers,
 * location prompts and page titles. A location answer needs geolocationOrigin and
 * geolocationCallback, which carry the prompt over to the permission result.
 */
package com.web2native;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import app.bottomsheet.BottomSheetMenu;
import app.bridge.ActionCallback;
import app.bridge.ActivityHolder;
import app.bridge.AdBannerController;
import app.bridge.AppConfig;
import app.bridge.DismissClickListener;
import app.bridge.FileChooserSheet;
import app.bridge.HttpAuthClickListener;
import app.bridge.HttpAuthHolder;
import app.bridge.JsonOptionsConfigurator;
import app.bridge.KeyEventCallback;
import app.bridge.KeyboardLayoutListener;
import app.bridge.LocationPermissionHelper;
import app.bridge.LocationSettingsContract;
import app.bridge.NavigationCallback;
import app.bridge.NavigationLoader;
import app.bridge.PurchaseCheckCallback;
import app.bridge.ShortcutHelper;
import app.bridge.SmsRetrieverReceiver;
import app.bridge.UrlRegexData;
import app.bridge.UrlViewContract;
import app.bridge.WebBridge;
import app.billing.BillingStandIn;
import app.core.WebViewHelper;
import app.onboarding.OnboardingScreen;
import app.util.AppUtils;

import overlay.OverlayScreen;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.web2native.iap.PurchaseAndSubscriptionActivity;
import com.wnapp.id1717452698061.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.Json;

/** The start: the site in a WebView, with the configured native parts around it. */
public class MainActivity extends AppCompatActivity {
    /**
     * Both fields point at the most recently created activity, so code that has no reference to
     * it, such as ViewRunnable, can still reach it.
     */
    public static MainActivity instance;
    public static MainActivity mActivity;
    /**
     * HeightRunnable reads this field to get the current URL.
     */
    public static WebView webView;
    public static Context appContext;
    public static AppConfig appConfig;
    public static View bottomNavigation;
    public static boolean bottomNavigationEnabled;
    public static boolean bottomSheetEnabled;
    public static ActivityResultLauncher<String> captureLauncher;
    public static ActivityResultLauncher<String> cameraPermissionLauncher;
    public static ActivityResultLauncher<String> pickerLauncher;
    /**
     * When the camera permission is granted, this value is passed to captureLauncher.
     */
    public static String captureType;
    public static View mainView;
    public static NavigationLoader navigationLoader;
    public static String pageTitle;
    public static RelativeLayout relativeLayout;
    /**
     * This comes from the config's regexInternalExternal field and may be null, and UrlFilter lets
     * every URL through when it is.
     */
    public static UrlRegexData urlRules;

    public View bannerView;
    public RelativeLayout bannerContainer;
    public BottomSheetMenu bottomSheetMenu;
    public View contentContainer;
    public Boolean keyboardVisible;
    public Boolean bottomNavigationShown;
    public View headerView;
    public View subHeaderView;
    public Object header;
    public boolean hasPurchase;
    public boolean hasSubscription;
    public ActivityResultLauncher<Unit> purchaseLauncher;
    public ActivityResultLauncher<String> externalLauncher;
    public ActivityResultLauncher<String> locationSettingsLauncher;
    public ActivityResultLauncher<String[]> locationPermissionLauncher;
    /**
     * These two fields hold the pending prompt until allowGeolocation answers it, which may happen
     * only after the permission dialog returns.
     */
    public String geolocationOrigin;
    public GeolocationPermissions.Callback geolocationCallback;
    public SmsRetrieverReceiver smsReceiver;
    public AdBannerController adBannerController;

    /** Runs once the purchase check found an active purchase. */
    public static final class PurchaseVerifiedRunnable implements Runnable {
        public final MainActivity activity;

        public PurchaseVerifiedRunnable(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The run method only sets the flag; it does not open or refresh any screen.
            activity.hasPurchase = true;
        }
    }

    public void setBottomNavigationShown(Boolean shown) {
        bottomNavigationShown = shown;
    }

    /** Decodes assets/appConfig.json; a missing or unreadable file gives an empty configuration. */
    public static AppConfig loadConfig(Context context) {
        // The Json instance is built from the default settings, adjusted by
        // JsonOptionsConfigurator.
        Json json = JsonKt.Json(Json.Default, JsonOptionsConfigurator.INSTANCE);
        String text = WebViewHelper.readAppConfig(context);
        try {
            // decodeFromString reports malformed JSON and rejected content as RuntimeExceptions,
            // such as SerializationException, so the catch covers both cases.
            return json.decodeFromString(AppConfig.Companion.serializer(), text == null ? "{}" : text);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json.decodeFromString(AppConfig.Companion.serializer(), "{}");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        mActivity = this;
        appContext = getApplicationContext();
        // The layout has to be set before any of the findViewById calls below.
        setContentView(R.layout.activity_main);
        appConfig = loadConfig(this);
        urlRules = appConfig.regexInternalExternal;
        ActionCallback.activityHandler.invoke(appConfig.navigationLoader);

        webView = findViewById(R.id.webView);
        mainView = webView;
        contentContainer = findViewById(R.id.swipe_container);
        headerView = findViewById(R.id.header);
        subHeaderView = findViewById(R.id.subHeader);
        bannerContainer = findViewById(R.id.adContainer);
        // WebBridge's static fields are assigned before the interface is added and before the
        // first load, so the first message from the page finds them.
        WebBridge.webView = webView;
        WebBridge.activity = this;
        // JavaScript has to be enabled for the bridge object and for evaluateJavascript to work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The page calls postMessage on the global object named "WebBridge". The interface applies
        // to pages loaded after this call, which is why loadUrl comes at the end of onCreate.
        webView.addJavascriptInterface(new WebBridge(), "WebBridge");
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());

        // Every launcher is registered here because AndroidX only accepts registration before the
        // activity reaches STARTED.
        externalLauncher = registerForActivityResult(new UrlViewContract(), result -> { });
        locationSettingsLauncher = registerForActivityResult(new LocationSettingsContract(), result -> { });
        locationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> allowGeolocation(result.containsValue(Boolean.TRUE)));
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), FileChooserSheet.Companion::deliver);
        // The picker and the camera both deliver their result, or null when the user cancels, to
        // the same FileChooserSheet callback.
        captureLauncher = registerForActivityResult(new CaptureContract(), FileChooserSheet.Companion::deliver);
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                captureLauncher.launch(captureType);
            } else {
                // A refused camera permission delivers null, the same result a cancelled capture
                // gives, so the chooser still gets an answer.
                FileChooserSheet.Companion.deliver(null);
            }
        });
        purchaseLauncher = registerForActivityResult(new PurchaseContract(), result -> { });
        new ShortcutHelper(this);
        // The bottom sheet exists only when the config has secondaryFooter, and only then do page
        // loads update the bottom bar.
        if (appConfig.secondaryFooter != null) {
            bottomSheetMenu = new BottomSheetMenu(this, appConfig);
            bottomSheetEnabled = true;
        }
        View root = findViewById(R.id.root);
        // The AtomicReference begins at false, which means the keyboard is taken as hidden before
        // the first layout pass.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, root, new AtomicReference<>(Boolean.FALSE)));

        smsReceiver = new SmsRetrieverReceiver();
        smsReceiver.host = new ActivityHolder(this);
        // The receiver is exported but requires SmsRetriever.SEND_PERMISSION from senders. It is
        // unregistered in onDestroy.
        ContextCompat.registerReceiver(this, smsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
        // Passing null as the sender asks for consent on a message from any sender.
        SmsRetriever.getClient(this).startSmsUserConsent(null);

        // The overlay appears only when there is no network and the config provides
        // noInternetData.
        if (!WebViewHelper.isNetworkAvailable(this) && appConfig.noInternetData != null) {
            new OverlayScreen(this, appConfig.noInternetData.bgColor).show();
        }
        NavigationCallback.layoutHandler.invoke(findViewById(R.id.adContainerTop));
        if (appConfig.admobAds != null) {
            adBannerController = new AdBannerController(this, this, bannerContainer, relativeLayout);
        }
        if (appConfig.iapScreenData != null) {
            BillingStandIn.queryPurchases(new PurchaseCheckCallback(this));
        }
        if (appConfig.onboarding != null) {
            // addContentView places the onboarding cover above the existing layout, while the
            // WebView below keeps loading.
            OnboardingScreen.show(this, appConfig.onboarding);
        }
        // A launch from a shortcut loads that URL in place of the home page; the two are never
        // both loaded.
        if (!openShortcutUrl(getIntent())) {
            webView.loadUrl(getString(R.string.home_url));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The result is ignored here, so a new intent without openURL leaves the current page as
        // it is.
        openShortcutUrl(intent);
    }

    /** A launcher shortcut's "openURL" goes through the page's URL rules (urlHandler). */
    boolean openShortcutUrl(Intent intent) {
        String openUrl = intent.getStringExtra("openURL");
        if (openUrl != null) {
            NavigationCallback.urlHandler.invoke(openUrl);
        }
        // This returns true whenever the extra is present, whatever urlHandler then does with the
        // URL.
        return openUrl != null;
    }

    /** The SMS the user agreed to share (SmsRetrieverReceiver's request 200) goes to the page. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled consent screen or missing data sends nothing to the page.
        if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            try {
                ActionCallback.jsonHandler.invoke(new JSONObject().put("type", "SMS_CONSENT")
                        .put("message", data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // This unregisters the receiver that onCreate registered.
        unregisterReceiver(smsReceiver);
        super.onDestroy();
    }

    /** Answers the page's location prompt; a granted location needs the system location on. */
    void allowGeolocation(boolean granted) {
        // The third argument, false, tells the WebView not to retain the answer, so the origin's
        // next request prompts again.
        geolocationCallback.invoke(geolocationOrigin, granted, false);
        // A grant while the system location is off leaves the page without a position, so the
        // location settings screen is opened.
        if (granted && !LocationManagerCompat.isLocationEnabled(getSystemService(LocationManager.class))) {
            locationSettingsLauncher.launch("");
        }
    }

    /** Remote and media keys go to the page when it handles them (KeyEventCallback). */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only media-session keys are claimed, and they are consumed even before the asynchronous
        // check returns. For example, keyCode 85 reaches KeyEventCallback as
        // "KEYCODE_MEDIA_PLAY_PAUSE".
        if (KeyEvent.isMediaSessionKey(keyCode)) {
            webView.evaluateJavascript("typeof handleKeyEvent === 'function'",
                    new KeyEventCallback(KeyEvent.keyCodeToString(keyCode), keyCode));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Returning false lets the WebView load the URL itself. For example, "tel:123" fails
            // shouldLoadUrl, goes to externalLauncher, and returning true cancels the WebView's
            // own load.
            if (AppUtils.shouldLoadUrl(url)) {
                return false;
            }
            externalLauncher.launch(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (bottomSheetMenu != null) {
                // The bar is laid out again for each finished page and lifted by the banner
                // container's height, which is 0 until that container has been laid out.
                bottomSheetMenu.updateBottomBar(url, bannerContainer.getHeight());
            }
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            HttpAuthHolder holder = new HttpAuthHolder(view, handler);
            EditText user = new EditText(MainActivity.this);
            user.setHint("User name");
            EditText password = new EditText(MainActivity.this);
            password.setHint("Password");
            // The text class is combined with the password variation so the characters are masked.
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            LinearLayout fields = new LinearLayout(MainActivity.this);
            fields.setOrientation(LinearLayout.VERTICAL);
            fields.addView(user);
            fields.addView(password);
            new AlertDialog.Builder(MainActivity.this).setTitle(host).setView(fields)
                    .setPositiveButton("OK", new HttpAuthClickListener(user, password, holder))
                    .setNegativeButton("Cancel", DismissClickListener.DISMISS_ONE).show();
        }
    }

    /** Captures a video ("video") with the camera app; the result is the recorded file's Uri. */
    static final class CaptureContract extends ActivityResultContract<String, Uri> {
        @Override
        public Intent createIntent(Context context, String type) {
            return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        }

        @Override
        public Uri parseResult(int resultCode, Intent intent) {
            // A cancelled capture or a missing result intent gives null.
            return resultCode == RESULT_OK && intent != null ? intent.getData() : null;
        }
    }

    /** Opens the purchase screen. */
    static final class PurchaseContract extends ActivityResultContract<Unit, Integer> {
        @Override
        public Intent createIntent(Context context, Unit input) {
            return new Intent(context, PurchaseAndSubscriptionActivity.class);
        }

        @Override
        public Integer parseResult(int resultCode, Intent intent) {
            // The raw result code is passed through unchanged, and purchaseLauncher's callback
            // ignores it.
            return resultCode;
        }
    }

    final class ChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // Returning true tells the WebView that the app will answer the callback, and
            // FileChooserSheet takes it over.
            FileChooserSheet.Companion.open(MainActivity.this, callback, params);
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The origin and callback are stored before either branch runs because
            // allowGeolocation reads them in both paths, immediately or after the permission
            // result.
            geolocationOrigin = origin;
            geolocationCallback = callback;
            if (new LocationPermissionHelper(MainActivity.this, locationSettingsLauncher).hasLocationPermission(MainActivity.this)) {
                allowGeolocation(true);
            } else {
                locationPermissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Each title the page reports is forwarded to titleHandler.
            ActionCallback.titleHandler.invoke(title);
        }
    }
}
