package androidx.fragment.app;

import java.util.Objects;

public final class b0_2$h implements f0_2 {

    public final m_2 val$j;

    public b0_2$h(m_2 target) {
        this.val$j = target;
    }

    @Override
    public final void A() {
        // Only effect: throws NullPointerException if constructed with a null target.
        Objects.requireNonNull(this.val$j);
    }
}
