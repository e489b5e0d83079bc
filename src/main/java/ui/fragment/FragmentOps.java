/*
 * Stateless singleton reached through INSTANCE; the private constructor blocks other instances.
 */
package ui.fragment;

public final class FragmentOps {
    public static final FragmentOps INSTANCE = new FragmentOps();

    private FragmentOps() {
    }

    public final void onIndexChanged(int index) {
    }
}
