/*
 * Syncs the launcher's dynamic shortcuts with MainActivity.appConfig.appShortcuts as a side effect
 * of construction. Each configured entry becomes a shortcut that opens MainActivity with its URL
 * in the "openURL" extra; when the list is null, any existing dynamic shortcuts are removed.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.web2native.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class ShortcutHelper {
    public final Context context;

    public ShortcutHelper(Context context) {
        this.context = context;
        // ShortcutManager exists only from API 25, so older devices skip all work.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }
        List<ShortcutConfig> shortcuts = MainActivity.appConfig.appShortcuts;
        if (shortcuts != null) {
            List<ShortcutInfo> shortcutInfos = new ArrayList<>();
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            for (ShortcutConfig shortcutConfig : shortcuts) {
                // The label supplies the id and both labels; String.valueOf turns a null label
                // into the text "null".
                ShortcutInfo.Builder builder = new ShortcutInfo.Builder(this.context, String.valueOf(shortcutConfig.label)).setShortLabel(String.valueOf(shortcutConfig.label)).setLongLabel(String.valueOf(shortcutConfig.label));
                String fileName = String.valueOf(shortcutConfig.fileName);
                Bitmap bitmap;
                try {
                    // The icon comes from an asset named by fileName; an IOException, or data
                    // decodeStream cannot decode and so returns null for, leaves the shortcut
                    // without an icon.
                    InputStream inputStream = this.context.getAssets().open(fileName);
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    bitmap = null;
                }
                if (bitmap != null) {
                    builder.setIcon(Icon.createWithBitmap(bitmap));
                }
                // The VIEW action and MainActivity target are the same for every entry; only the
                // url extra varies.
                ShortcutInfo shortcutInfo = builder.setIntent(new Intent(this.context, MainActivity.class).putExtra("openURL", String.valueOf(shortcutConfig.url)).setAction("android.intent.action.VIEW")).build();
                shortcutInfos.add(shortcutInfo);
            }
            // This replaces the whole dynamic set, so shortcuts absent from the config disappear;
            // an empty list clears them all.
            shortcutManager.setDynamicShortcuts(shortcutInfos);
            return;
        }
        if (shortcuts == null) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            List<ShortcutInfo> dynamicShortcuts = shortcutManager.getDynamicShortcuts();
            if (!dynamicShortcuts.isEmpty()) {
                shortcutManager.removeAllDynamicShortcuts();
            }
        }
    }
}
