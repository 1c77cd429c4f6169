package androidx.fragment.app;

import java.util.Objects;

public final class b0_2$h implements FragmentOnAttachListener {

    public final Fragment val$j;

    public b0_2$h(Fragment target) {
        this.val$j = target;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        // Only effect: throws NullPointerException if constructed with a null target.
        Objects.requireNonNull(this.val$j);
    }
}
