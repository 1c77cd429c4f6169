/*
 * Builds a floating bar of menu links over the main activity's content, and a bottom sheet that
 * shows every item of the chosen group as a grid of cards. updateBottomBar is the entry point: it
 * matches the current URL against the secondary footer's groups, stores the matched group in
 * selectedItem, and fills the bar with up to three titles, plus a chevron when the group has more
 * items. openSheet then uses that selectedItem to create or reuse the dialog. populateMenus lays
 * the group's items into columns whose view ids are kept in itemContainerIds. When the matched
 * group changes after a sheet was built, updateBottomBar clears bottomSheetLayout, the
 * window-setup flag and the column ids, so the next openSheet rebuilds the sheet for the new
 * group.
 */
package app.bottomsheet;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.core.WebViewHelper;

import app.bridge.AppConfig;
import app.bridge.MenuConfig;
import app.bridge.MenuItem;
import app.bridge.MenuGroup;
import app.bridge.ClickDispatcher;
import app.bridge.ButtonClickListener;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.web2native.MainActivity;
import com.wnapp.id1717452698061.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BottomSheetMenu {
    public static final Companion Companion = new Companion();
    public final Context context;
    /**
     * Dialog created by openSheet; a group change does not clear it, but openSheet replaces it
     * with a new one once bottomSheetLayout has been cleared.
     */
    public BottomSheetDialog dialog;
    /**
     * Root view of the sheet; null until openSheet finds it, and set back to null by
     * updateBottomBar on a group change, which is the signal openSheet uses to build a new dialog.
     */
    public ConstraintLayout bottomSheetLayout;
    public LinearLayout menusLayout;
    /**
     * Group matched by the last updateBottomBar call; openSheet reads its colours without a null
     * check, so a group must have been matched before the sheet opens.
     */
    public MenuGroup selectedItem;
    /**
     * View ids of the column LinearLayouts, in column order; an empty list tells openSheet the
     * sheet still has to be populated.
     */
    public final ArrayList itemContainerIds;
    /**
     * Whether the fullscreen window setup has run for the current dialog.
     */
    public boolean edgeToEdgeApplied;
    public LinearLayout bottomBar;
    public final AppConfig appConfig;
    /**
     * Index into secondaryFooter.groups of the group now shown; it is -1 until the first match, so
     * the first match always differs from it.
     */
    public int selectedIndex;

    public BottomSheetMenu(Context context, AppConfig appConfig) {
        this.context = context;
        this.appConfig = appConfig;
        this.itemContainerIds = new ArrayList();
        this.selectedIndex = -1;
    }

    /**
     * Returns a GradientDrawable filled with the given colour and rounded by radius in pixels;
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public final Drawable createRoundedBackground(float radius, String color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(Color.parseColor(color));
        return gradientDrawable;
    }

    /**
     * Converts dp to pixels with the system display density, truncating toward zero; at density
     * 2.75, dp(52) gives 143 and dp(1) gives 2.
     */
    public final int dp(int value) {
        return (int) (value * Resources.getSystem().getDisplayMetrics().density);
    }

    public static final class Companion {
    }

    /**
     * Returns the insets with the system window insets consumed; openSheet installs it as the
     * decor view's listener on API 30 and up.
     */
    public static WindowInsets applyWindowInsets(View v, WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= 28) {
            v.getWindowInsetsController();
        }
        return insets.consumeSystemWindowInsets();
    }

    /**
     * Static, taking the instance explicitly. Builds a new dialog only when bottomSheetLayout is
     * null, then expands the sheet, and either populates the menu if no columns exist yet or just
     * shows the dialog again.
     */
    public static void openSheet(BottomSheetMenu this$0) {
        if (this$0.bottomSheetLayout == null) {
            BottomSheetDialog bottomSheet = new BottomSheetDialog(this$0.context, 0);
            this$0.dialog = bottomSheet;
            bottomSheet.setContentView(R.layout.bottom_sheet);
            bottomSheet.show();
            this$0.bottomSheetLayout = (ConstraintLayout) bottomSheet.findViewById(R.id.bottomSheetLayout);
            View menus = bottomSheet.findViewById(R.id.menus_layout);
            // The menus row and the dash handle must both exist in the layout; requireNonNull
            // throws NullPointerException otherwise.
            Objects.requireNonNull(menus);
            this$0.menusLayout = (LinearLayout) menus;
            View dash = bottomSheet.findViewById(R.id.dash);
            Objects.requireNonNull(dash);
            // The window settings are applied once per dialog; a group change that drops the
            // dialog resets this flag.
            if (!this$0.edgeToEdgeApplied) {
                Window window = bottomSheet.getWindow();
                Objects.requireNonNull(window);
                // Hides the status and navigation bars in immersive sticky mode and makes both bar
                // colours transparent, so the sheet's window covers the whole screen.
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                window.setStatusBarColor(this$0.context.getResources().getColor(android.R.color.transparent));
                window.setNavigationBarColor(this$0.context.getResources().getColor(android.R.color.transparent));
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 30) {
                    try {
                        window.getDecorView().setOnApplyWindowInsetsListener(BottomSheetMenu::applyWindowInsets);
                    } catch (Exception e) {
                        // An exception while installing the listener is printed and ignored, and
                        // the flag below is still set.
                        e.printStackTrace();
                    }
                } else if (sdkInt >= 28) {
                    // The default cutout mode is set only on API 28 and 29; API 30 and up use the
                    // inset listener instead.
                    window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                }
                this$0.edgeToEdgeApplied = true;
            }
            // bottomSheetLayout comes from findViewById, so if the layout lacks that id the
            // colours are skipped and the next call builds a new dialog again.
            if (this$0.bottomSheetLayout != null) {
                MenuGroup menuGroup = this$0.selectedItem;
                String textColor = menuGroup.textColor;
                Objects.requireNonNull(textColor);
                // Darkens the group's text colour by blending it 10% toward -16777216, opaque
                // black as an ARGB int; with textColor #FFFFFF each channel becomes 229, giving
                // ffe5e5e5.
                String hexString = Integer.toHexString(ColorUtils.blendARGB(Color.parseColor(textColor), -16777216, 0.1f));
                // Drops the first two hex digits, the alpha byte of an opaque colour, so ffe5e5e5
                // becomes e5e5e5 and the dash gets #e5e5e5.
                String substring = hexString.substring(2);
                dash.setBackground(this$0.createRoundedBackground(45.0f, "#" + substring));
                this$0.bottomSheetLayout.setBackgroundColor(Color.parseColor(this$0.selectedItem.backgroundColor));
            }
            bottomSheet.setOnDismissListener(new SheetDismissListener(this$0));
        }
        // When reused, this is the dialog from an earlier call; it is not null, because
        // bottomSheetLayout is only set after a dialog has been assigned.
        BottomSheetDialog bottomSheet = this$0.dialog;
        // The sheet always opens fully.
        bottomSheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        // No columns means either a first open or a reset by updateBottomBar; populateMenus shows
        // the dialog itself once it has built the columns.
        if (this$0.itemContainerIds.size() == 0) {
            this$0.populateMenus();
        } else {
            bottomSheet.show();
        }
    }

    /**
     * Rebuilds the sheet's grid from selectedItem. It clears the old views and ids, picks a column
     * count, creates that many equal-width vertical columns, deals the items into them as cards
     * and shows the dialog. With no selectedItem or no menusLayout it only clears.
     */
    public final void populateMenus() {
        ViewGroup viewGroup = this.menusLayout;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        this.itemContainerIds.clear();
        MenuGroup menuGroup = this.selectedItem;
        if (menuGroup != null) {
            List<MenuItem> items = menuGroup.items;
            int itemCount = items.size();
            // Column count depends on orientation and on how evenly the items divide
            int columns;
            int altColumns;
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, which prefers 4 columns with 3
            // as the alternative; portrait prefers 3 with 2 as the alternative.
            if (MainActivity.instance.getResources().getConfiguration().orientation == 2) {
                columns = 4;
                altColumns = 3;
            } else {
                columns = 3;
                altColumns = 2;
            }
            int remainder = itemCount % columns;
            // The preferred count stays when it divides the items evenly. Otherwise the
            // alternative is taken outright when its remainder is zero or equals the preferred
            // remainder, as long as there are at most six rows' worth of items for it.
            if (remainder != 0) {
                int altRemainder = itemCount % altColumns;
                // Portrait examples: 4 items give remainders 1 and 0, so 2 columns; 5 items give 2
                // and 1, so 3 stay; 7 items give 1 and 1, so 2 columns; 14 items exceed 12 and
                // give 2 and 0, so 3 stay.
                if (altRemainder != 0 && altRemainder != remainder || itemCount > altColumns * 6) {
                    // In this branch the alternative count is chosen when remainder is not above
                    // altRemainder; otherwise the preferred count stays.
                    if (remainder <= altRemainder) {
                        if (remainder > altRemainder) {
                            columns = 3;
                        } else {
                            columns = altColumns;
                        }
                    }
                } else {
                    columns = altColumns;
                }
            }
            if (this.menusLayout != null) {
                // Each column is a vertical LinearLayout of width 0 and weight 1, so all columns
                // share the row width equally; its generated id is recorded so the item loop can
                // find it.
                for (int column = 0; column < columns; column++) {
                    LinearLayout linearLayout = new LinearLayout(this.context);
                    linearLayout.setId(View.generateViewId());
                    this.itemContainerIds.add(Integer.valueOf(linearLayout.getId()));
                    linearLayout.setPadding(dp(1), 0, dp(1), 0);
                    linearLayout.setOrientation(1);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2);
                    layoutParams.weight = 1.0f;
                    linearLayout.setLayoutParams(layoutParams);
                    ViewGroup viewGroup2 = this.menusLayout;
                    viewGroup2.addView(linearLayout);
                }
                if (this.itemContainerIds.size() != 0) {
                    MenuGroup menuGroup2 = this.selectedItem;
                    int count = menuGroup2.items.size();
                    int containerIndex = 0;
                    // Items are dealt round-robin, item i going to column i mod columns: 5 items
                    // in 3 columns give column 0 items 0 and 3, column 1 items 1 and 4, and column
                    // 2 item 2.
                    for (int itemIndex = 0; itemIndex < count; itemIndex++) {
                        ViewGroup viewGroup3 = this.menusLayout;
                        LinearLayout linearLayout2 = (LinearLayout) viewGroup3.findViewById(((Number) this.itemContainerIds.get(containerIndex)).intValue());
                        containerIndex++;
                        if (this.itemContainerIds.size() == containerIndex) {
                            containerIndex = 0;
                        }
                        MenuGroup menuGroup3 = this.selectedItem;
                        MenuItem menuItem = menuGroup3.items.get(itemIndex);
                        CardView cardView = new CardView(this.context, null);
                        cardView.setRadius(10.0f);
                        cardView.setElevation(3.0f);
                        MenuGroup menuGroup4 = this.selectedItem;
                        String backgroundColor = menuGroup4.backgroundColor;
                        Objects.requireNonNull(backgroundColor);
                        // Sets each card off from the sheet: an exact #000000 background is
                        // lightened 10% toward white (-1 as an ARGB int), and any other background
                        // is darkened 10% toward black.
                        cardView.setCardBackgroundColor(backgroundColor.equals("#000000") ? ColorUtils.blendARGB(Color.parseColor(backgroundColor), -1, 0.1f) : ColorUtils.blendARGB(Color.parseColor(backgroundColor), -16777216, 0.1f));
                        cardView.setOnClickListener(new MenuItemClickListener(menuItem, this));
                        // Each card fills its column's width at a fixed 52 dp height, with a
                        // larger bottom margin that spaces the rows apart.
                        ViewGroup.MarginLayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, dp(52));
                        layoutParams2.setMargins(dp(3), dp(3), dp(3), dp(6));
                        cardView.setLayoutParams(layoutParams2);
                        LinearLayout linearLayout3 = new LinearLayout(this.context);
                        linearLayout3.setId(View.generateViewId());
                        linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                        linearLayout3.setOrientation(0);
                        linearLayout3.setPadding(dp(6), dp(3), dp(3), dp(3));
                        // Gravity 16 is CENTER_VERTICAL, which centres the icon and the title
                        // within the card's row.
                        linearLayout3.setGravity(16);
                        // Icon holder: a 29 dp card with no elevation and a transparent
                        // background, unless the letter fallback recolours it.
                        CardView cardView2 = new CardView(this.context, null);
                        cardView2.setLayoutParams(new LinearLayout.LayoutParams(dp(29), dp(29)));
                        cardView2.setRadius(45.0f);
                        cardView2.setCardElevation(0.0f);
                        cardView2.setElevation(0.0f);
                        cardView2.setCardBackgroundColor(0);
                        // A missing or empty icon path shows the title's first letter instead, on
                        // a background of the group's text colour.
                        if (menuItem.icon == null || menuItem.icon.equals("")) {
                            TextView createFallbackIcon = createFallbackIcon(menuItem);
                            MenuGroup menuGroup5 = this.selectedItem;
                            String textColor = menuGroup5.textColor;
                            Objects.requireNonNull(textColor);
                            cardView2.setCardBackgroundColor(Color.parseColor(textColor));
                            cardView2.addView(createFallbackIcon);
                        } else {
                            ImageView imageView = new ImageView(this.context);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            // The image is 30 dp, one dp larger than its 29 dp holder, and is
                            // offset by -1 px margins at the top and left.
                            ViewGroup.MarginLayoutParams layoutParams3 = new LinearLayout.LayoutParams(dp(30), dp(30));
                            layoutParams3.setMargins(-1, -1, 0, 0);
                            imageView.setLayoutParams(layoutParams3);
                            cardView2.addView(imageView);
                            // The icon path is read from the app's assets, and try-with-resources
                            // closes the stream; any exception, such as a missing asset, adds the
                            // letter fallback to the holder.
                            try (InputStream open = this.context.getAssets().open(menuItem.icon)) {
                                imageView.setImageDrawable(Drawable.createFromStream(open, null));
                            } catch (Exception e) {
                                TextView createFallbackIcon2 = createFallbackIcon(menuItem);
                                MenuGroup menuGroup6 = this.selectedItem;
                                String textColor = menuGroup6.textColor;
                                Objects.requireNonNull(textColor);
                                cardView2.setCardBackgroundColor(Color.parseColor(textColor));
                                cardView2.addView(createFallbackIcon2);
                            }
                        }
                        linearLayout3.addView(cardView2);
                        TextView textView = new TextView(this.context);
                        textView.setText(menuItem.title);
                        textView.setTextSize(13.0f);
                        // Titles wrap to at most two lines and take the width left after the icon
                        // through weight 1.
                        textView.setMaxLines(2);
                        textView.setGravity(16);
                        MenuGroup menuGroup7 = this.selectedItem;
                        textView.setTextColor(Color.parseColor(menuGroup7.textColor));
                        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(0, -1);
                        layoutParams4.setMargins(dp(6), 0, 0, 0);
                        layoutParams4.weight = 1.0f;
                        textView.setLayoutParams(layoutParams4);
                        linearLayout3.addView(textView);
                        cardView.addView(linearLayout3);
                        linearLayout2.addView(cardView);
                    }
                    BottomSheetDialog bottomSheet = this.dialog;
                    bottomSheet.show();
                }
            }
        }
    }

    /**
     * Builds the letter icon: the title's first character, bold and centred (gravity 17), coloured
     * with the group background so it contrasts with the text-colour circle behind it. A null
     * title leaves the text null.
     */
    public final TextView createFallbackIcon(MenuItem menuItem) {
        TextView textView = new TextView(this.context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        textView.setGravity(17);
        textView.setTextSize(16.0f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        String str = menuItem.title;
        textView.setText(str != null ? str.substring(0, 1) : null);
        MenuGroup menuGroup = this.selectedItem;
        textView.setTextColor(Color.parseColor(menuGroup.backgroundColor));
        return textView;
    }

    /**
     * Called with the page URL: shows the bar for the matching group of secondaryFooter, or hides
     * it, and adds bottomOffset to the bar's bottom margin.
     */
    public final void updateBottomBar(String currentUrl, int bottomOffset) {
        // The bar is created and attached once: it wraps its content, is 40 dp high, and is
        // constrained to the bottom, left and right of swipe_container (sides 4, 1 and 2), which
        // centres it horizontally. It stays GONE (8) until a group matches.
        if (this.bottomBar == null) {
            LinearLayout linearLayout = new LinearLayout(this.context);
            linearLayout.setPadding(dp(20), 0, dp(20), 0);
            linearLayout.setVisibility(8);
            linearLayout.setGravity(17);
            linearLayout.setOrientation(0);
            linearLayout.setId(View.generateViewId());
            this.bottomBar = linearLayout;
            ConstraintLayout.LayoutParams constraintParams = new ConstraintLayout.LayoutParams(-2, dp(40));
            LinearLayout linearLayout2 = this.bottomBar;
            linearLayout2.setLayoutParams(constraintParams);
            ConstraintLayout constraintLayout = (ConstraintLayout) MainActivity.instance.findViewById(R.id.swipe_container);
            constraintLayout.addView(this.bottomBar);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            LinearLayout linearLayout3 = this.bottomBar;
            constraintSet.connect(linearLayout3.getId(), 4, constraintLayout.getId(), 4, 0);
            LinearLayout linearLayout4 = this.bottomBar;
            constraintSet.connect(linearLayout4.getId(), 1, constraintLayout.getId(), 1, 0);
            LinearLayout linearLayout5 = this.bottomBar;
            constraintSet.connect(linearLayout5.getId(), 2, constraintLayout.getId(), 2, 0);
            constraintSet.applyTo(constraintLayout);
        }
        LinearLayout linearLayout6 = this.bottomBar;
        linearLayout6.removeAllViews();
        MenuConfig menuConfig = this.appConfig.secondaryFooter;
        List<MenuGroup> groups = menuConfig.groups;
        // Collects each group's url pattern in order, so the match index lines up with the groups;
        // a null group or url becomes the string "null".
        ArrayList arrayList = new ArrayList();
        if (groups != null) {
            for (MenuGroup menuGroup : groups) {
                arrayList.add(String.valueOf(menuGroup != null ? menuGroup.url : null));
            }
        }
        int matchIndex = WebViewHelper.findMatchingPatternIndex(currentUrl, arrayList, new ArrayList<>());
        // A result of -1, or no groups at all, hides the bar and leaves selectedIndex and the
        // built sheet unchanged.
        if (arrayList.size() == 0 || matchIndex == -1) {
            LinearLayout linearLayout7 = this.bottomBar;
            linearLayout7.setVisibility(8);
            return;
        }
        // Switching groups discards the built sheet: clearing bottomSheetLayout makes openSheet
        // create a new dialog, resetting the flag reapplies the window setup, and clearing the ids
        // forces a repopulate.
        if (this.selectedIndex != matchIndex) {
            ViewGroup viewGroup2 = this.menusLayout;
            if (viewGroup2 != null) {
                this.bottomSheetLayout = null;
                this.edgeToEdgeApplied = false;
                viewGroup2.removeAllViews();
                this.itemContainerIds.clear();
            }
            this.selectedIndex = matchIndex;
        }
        LinearLayout linearLayout8 = this.bottomBar;
        List<MenuGroup> list = this.appConfig.secondaryFooter.groups;
        MenuGroup menuGroup2 = list.get(matchIndex);
        String str = menuGroup2 != null ? menuGroup2.backgroundColor : null;
        // A null group or background colour here throws NullPointerException.
        Objects.requireNonNull(str);
        linearLayout8.setBackground(createRoundedBackground(90.0f, str));
        LinearLayout linearLayout9 = this.bottomBar;
        linearLayout9.setVisibility(0);
        LinearLayout linearLayout10 = this.bottomBar;
        ViewGroup.LayoutParams layoutParams = linearLayout10.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            MenuGroup menuGroup3 = this.appConfig.secondaryFooter.groups.get(matchIndex);
            // The group's bottomMargin is used as given, in pixels, while the default is dp(10),
            // and an external URL adds dp(53). For example, at density 3 with no bottomMargin and
            // bottomOffset 0, an internal page gets 30 px and an external one 189 px.
            Integer num = menuGroup3.bottomMargin != null ? this.appConfig.secondaryFooter.groups.get(matchIndex).bottomMargin : Integer.valueOf(dp(10));
            int intValue = num.intValue();
            if (WebViewHelper.isExternalUrl(currentUrl)) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, dp(53) + intValue + bottomOffset);
            } else {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, intValue + bottomOffset);
            }
            LinearLayout linearLayout11 = this.bottomBar;
            linearLayout11.setLayoutParams(layoutParams);
        }
        LinearLayout linearLayout12 = this.bottomBar;
        MenuGroup menuGroup4 = this.appConfig.secondaryFooter.groups.get(matchIndex);
        Objects.requireNonNull(menuGroup4);
        // selectedItem is set before the items are built, because the chevron and separators read
        // its colours, and openSheet relies on it later.
        this.selectedItem = menuGroup4;
        MenuGroup menuGroup5 = this.appConfig.secondaryFooter.groups.get(matchIndex);
        List<MenuItem> items = menuGroup5 != null ? menuGroup5.items : null;
        Objects.requireNonNull(items);
        // position counts the titles added; the first three items become titles, and a fourth
        // makes the loop add the chevron and return, so a group of 5 shows three titles and a
        // chevron.
        int position = 0;
        for (MenuItem menuItem : items) {
            if (position > 2) {
                ImageView imageView = new ImageView(MainActivity.instance);
                imageView.setPadding(0, dp(2), 0, dp(2));
                imageView.setImageResource(R.drawable.chevron_up);
                MenuGroup menuGroup6 = this.selectedItem;
                String str2 = menuGroup6.backgroundColor;
                Objects.requireNonNull(str2);
                // The chevron background is the group background blended 20% toward white, with
                // the alpha byte removed as in openSheet.
                String hexString = Integer.toHexString(ColorUtils.blendARGB(Color.parseColor(str2), -1, 0.2f));
                String substring = hexString.substring(2);
                imageView.setBackground(createRoundedBackground(45.0f, "#" + substring));
                imageView.setOnClickListener(new ButtonClickListener(this, 2));
                imageView.setLayoutParams(new LinearLayout.LayoutParams(dp(25), dp(25)));
                MenuGroup menuGroup7 = this.selectedItem;
                imageView.setColorFilter(Color.parseColor(menuGroup7.textColor));
                linearLayout12.addView(imageView);
                return;
            }
            // A bold "|" separator goes before every title except the first, in the same colour as
            // the chevron background.
            if (position > 0) {
                TextView textView = new TextView(MainActivity.instance);
                textView.setText("|");
                textView.setTypeface(null, 1);
                textView.setPadding(dp(2), 0, dp(2), 0);
                MenuGroup menuGroup8 = this.selectedItem;
                String str3 = menuGroup8.backgroundColor;
                Objects.requireNonNull(str3);
                textView.setTextColor(ColorUtils.blendARGB(Color.parseColor(str3), -1, 0.2f));
                linearLayout12.addView(textView);
            }
            TextView textView2 = new TextView(MainActivity.instance);
            String title = menuItem.title;
            Integer titleLength = title != null ? Integer.valueOf(title.length()) : null;
            // A null title throws NullPointerException here.
            Objects.requireNonNull(titleLength);
            String text;
            // Titles over 14 characters are cut to 11 plus ".." only when the group has more than
            // two items: "Customer Support" (16) becomes "Customer Su..", while a group of one or
            // two items keeps full titles.
            if (titleLength.intValue() > 14) {
                MenuGroup menuGroup9 = this.selectedItem;
                List<MenuItem> groupItems = menuGroup9.items;
                if (groupItems.size() > 2) {
                    text = menuItem.title.substring(0, 11) + "..";
                } else {
                    text = menuItem.title;
                }
            } else {
                text = menuItem.title;
            }
            textView2.setText(text);
            textView2.setHeight(-1);
            textView2.setGravity(17);
            textView2.setTypeface(null, 1);
            textView2.setPadding(dp(5), dp(2), dp(5), dp(2));
            MenuGroup menuGroup10 = this.appConfig.secondaryFooter.groups.get(matchIndex);
            textView2.setTextColor(Color.parseColor(menuGroup10 != null ? menuGroup10.textColor : null));
            textView2.setMaxLines(1);
            textView2.setOnClickListener(new ClickDispatcher(menuItem, 2));
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -1);
            layoutParams2.weight = 1.0f;
            textView2.setLayoutParams(layoutParams2);
            linearLayout12.addView(textView2);
            position++;
        }
    }
}
