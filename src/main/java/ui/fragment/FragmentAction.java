/*
 * Strategy for applying one fragment operation to a transaction under a tag.
 */
package ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public abstract class FragmentAction {
    public abstract void apply(FragmentTransaction transaction, Fragment fragment, String tag);
}
