/*
 * Adds a fragment into one fixed container when applied to a transaction, under the given tag.
 */
package ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class AddFragment extends FragmentAction {
    private final int containerId;

    public AddFragment(int containerId) {
        this.containerId = containerId;
    }

    @Override
    public void apply(FragmentTransaction transaction, Fragment fragment, String tag) {
        // A null fragment makes Intrinsics.throwNpe throw NullPointerException before the
        // transaction is touched.
        if (fragment == null) {
            Intrinsics.throwNpe();
        }
        transaction.add(this.containerId, fragment, tag);
    }
}
