package app.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;
import kotlin.Unit;

/**
 * Stateless, so one shared INSTANCE serves all callers; invoke only sets ignoreUnknownKeys to true
 * on the builder.
 */
public final class JsonOptionsConfigurator extends Lambda implements Function1 {
    public static final JsonOptionsConfigurator INSTANCE = new JsonOptionsConfigurator();

    public JsonOptionsConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder jsonBuilder = (JsonBuilder) obj;
        Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
        jsonBuilder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
