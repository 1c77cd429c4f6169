package app.bridge;

import dc.l_2;
import ec.k_2;
import ec.m_2;
import nf.d_2;
import qb.y_2;

/**
 * Behaves exactly like JsonOptionsConfigurator: the builder's c is set to true, nothing else
 * changes.
 */
public final class JsonOptionsConfiguratorAlt extends m_2 implements l_2 {
    public static final JsonOptionsConfiguratorAlt INSTANCE = new JsonOptionsConfiguratorAlt();

    public JsonOptionsConfiguratorAlt() {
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
