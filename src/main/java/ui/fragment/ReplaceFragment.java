/*
 * Replaces whatever fragments occupy one fixed container with the given fragment when applied to a
 * transaction, under the given tag.
 */
package ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class ReplaceFragment extends FragmentAction {
    private final int containerId;

    public ReplaceFragment(int containerId) {
        this.containerId = containerId;
    }

    @Override
    public void apply(FragmentTransaction transaction, Fragment fragment, String tag) {
        // A null fragment throws NullPointerException here, so replace always receives a non-null
        // fragment.
        if (fragment == null) {
            Intrinsics.throwNpe();
        }
        transaction.replace(this.containerId, fragment, tag);
    }
}
