package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument lambda that sets field c on the given receiver to true and returns Unit.
 */
public final class JsonConfig extends Lambda implements Function1 {
    public static final JsonConfig INSTANCE = new JsonConfig();

    public JsonConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        nf.d_2 receiver = (nf.d_2) obj;
        receiver.c = true;
        return Unit.INSTANCE;
    }
}
