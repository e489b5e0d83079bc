/*
 * Declares navigation to fragments and activities, plus static helpers that fill in defaulted
 * arguments before delegating to the interface methods.
 */
package app.network;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import kotlin.reflect.KClass;

public interface Navigator {
    void navigateToFragment(KClass<? extends Fragment> kClass, Bundle extras);

    void addFragment(Class<? extends Fragment> fragment, Bundle extras, String tag);

    void openActivity(KClass<? extends AppCompatActivity> kClass, Bundle extras);

    // Helpers for calls that leave out defaulted arguments; each bit of mask marks an omitted argument
    public static final class DefaultImpls {
        /**
         * Bit 2 of mask replaces extras with an empty Bundle, so mask 2 ignores the passed extras
         * and navigates with new Bundle(); kClass is always passed through.
         */
        public static void navigateToFragment$default(Navigator navigator, KClass kClass, Bundle extras, int mask, Object marker) {
            // A non-null marker means a super call, which these helpers refuse.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToFragment");
            }
            navigator.navigateToFragment(kClass, (mask & 2) != 0 ? new Bundle() : extras);
        }

        public static void addFragment$default(Navigator navigator, Class fragment, Bundle extras, String tag, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addFragment");
            }
            // Bit 2 defaults extras to an empty Bundle and bit 4 defaults tag to an empty string,
            // so mask 6 replaces both while mask 4 keeps the given extras.
            navigator.addFragment(fragment, (mask & 2) != 0 ? new Bundle() : extras, (mask & 4) != 0 ? "" : tag);
        }

        public static void openActivity$default(Navigator navigator, KClass kClass, Bundle extras, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openActivity");
            }
            navigator.openActivity(kClass, (mask & 2) != 0 ? new Bundle() : extras);
        }
    }
}
