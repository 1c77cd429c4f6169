package androidx.fragment.app;

import java.util.Objects;

public final class ParentFragmentAttachListener implements FragmentOnAttachListener {

    public final Fragment parent;

    public ParentFragmentAttachListener(Fragment parent) {
        this.parent = parent;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        // Only effect: throws NullPointerException if constructed with a null parent.
        Objects.requireNonNull(this.parent);
    }
}
