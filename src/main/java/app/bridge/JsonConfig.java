package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument lambda that sets ignoreUnknownKeys to true on the given Json builder and returns
 * Unit.
 */
public final class JsonConfig extends Lambda implements Function1 {
    public static final JsonConfig INSTANCE = new JsonConfig();

    public JsonConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        kotlinx.serialization.json.JsonBuilder receiver = (kotlinx.serialization.json.JsonBuilder) obj;
        receiver.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
