package app.bridge;

import dc.l_2;
import ec.k_2;
import ec.m_2;
import nf.d_2;
import qb.y_2;

/**
 * Stateless, so one shared INSTANCE serves all callers; U only sets c to true on the builder.
 */
public final class JsonOptionsConfigurator extends m_2 implements l_2 {
    public static final JsonOptionsConfigurator INSTANCE = new JsonOptionsConfigurator();

    public JsonOptionsConfigurator() {
        super(1);
    }

    @Override
    public final Object U(Object obj) {
        d_2 jsonBuilder = (d_2) obj;
        k_2.e(jsonBuilder, "$this$Json");
        jsonBuilder.c = true;
        return y_2.a;
    }
}
