/*
 * Used as the configuration block for a kotlinx.serialization JsonBuilder. JSON decoded with the
 * result skips keys that have no matching property instead of failing on them.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;
import kotlin.Unit;

/**
 * Behaves exactly like JsonOptionsConfigurator: the builder's ignoreUnknownKeys is set to true,
 * nothing else changes.
 */
public final class JsonOptionsConfiguratorAlt extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance can serve every caller.
     */
    public static final JsonOptionsConfiguratorAlt INSTANCE = new JsonOptionsConfiguratorAlt();

    public JsonOptionsConfiguratorAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder jsonBuilder = (JsonBuilder) obj;
        // A null builder throws here, before any option is set.
        Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
        jsonBuilder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
