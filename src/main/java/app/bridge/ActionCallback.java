/*
 * A single Function1 class provides three shared callbacks, selected by a kind code. Kind 0
 * forwards a JSON object to WebBridge.dispatch, kind 1 stores a NavigationLoader in MainActivity,
 * and every other kind stores a page title string in MainActivity.
 */
package app.bridge;

import com.web2native.MainActivity;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;
import kotlin.Unit;

public final class ActionCallback implements Function1 {
    public static final ActionCallback jsonHandler = new ActionCallback(0);
    public static final ActionCallback activityHandler = new ActionCallback(1);
    public static final ActionCallback titleHandler = new ActionCallback(2);

    public final int kind;

    public ActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p)
    {
        switch (this.kind) {
            case 0:
                JSONObject data = (JSONObject) p;
                WebBridge.dispatch(data);
                return null;

            case 1:
                MainActivity.navigationLoader = (NavigationLoader) p;
                return null;


            // Any kind other than 0 or 1 ends up here. A non-String argument throws
            // ClassCastException before the title is stored.
            default:
                String title = (String) p;
                MainActivity.pageTitle = title;
                return Unit.INSTANCE;


        }
    }
}
