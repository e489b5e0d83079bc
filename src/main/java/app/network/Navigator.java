package app.network;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import kotlin.Metadata;
import kotlin.reflect.KClass;

@Metadata(
        d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001J(\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u000e\u0010\b\u001a\n\u0012\u0006\b\u0001\u0012\u00020\n0\tH&J.\u0010\u000b\u001a\u00020\u00032\u000e\u0010\f\u001a\n\u0012\u0006\b\u0001\u0012\u00020\n0\r2\n\b\u0002\u0010\u000e\u001a\u0004\u0018\u00010\u000f2\b\b\u0002\u0010\u0010\u001a\u00020\u0011H&J$\u0010\u0012\u001a\u00020\u00032\u000e\u0010\u0013\u001a\n\u0012\u0006\b\u0001\u0012\u00020\n0\t2\n\b\u0002\u0010\u000e\u001a\u0004\u0018\u00010\u000fH&J(\u0010\u0014\u001a\u00020\u00032\u000e\u0010\b\u001a\n\u0012\u0006\b\u0001\u0012\u00020\u00150\t2\u0006\u0010\u0016\u001a\u00020\u000f2\u0006\u0010\u0017\u001a\u00020\u0007H&J$\u0010\u0018\u001a\u00020\u00032\u000e\u0010\b\u001a\n\u0012\u0006\b\u0001\u0012\u00020\u00150\t2\n\b\u0002\u0010\u000e\u001a\u0004\u0018\u00010\u000fH&\u00a8\u0006\u0019",
        d2 = {"Lcom/ixlatia/player/listeners/KotlinBaseListener;", "", "addChildFragment", "", "childFragmentManager", "Landroidx/fragment/app/FragmentManager;", "container", "", "kClass", "Lkotlin/reflect/KClass;", "Landroidx/fragment/app/Fragment;", "addFragment", "fragment", "Ljava/lang/Class;", "extras", "Landroid/os/Bundle;", "tag", "", "navigateToFragment", "java", "openAForResult", "Landroidx/appcompat/app/AppCompatActivity;", "bundle", "code", "openActivity", "app_release"},
        mv = {1, 1, 13}
)
public interface Navigator {
    void navigateToFragment(KClass<? extends Fragment> kClass, Bundle extras);

    void addFragment(Class<? extends Fragment> fragment, Bundle extras, String tag);

    void openActivity(KClass<? extends AppCompatActivity> kClass, Bundle extras);

    // Helpers for calls that leave out defaulted arguments; each bit of mask marks an omitted argument
    public static final class DefaultImpls {
        public static void navigateToFragment$default(Navigator navigator, KClass kClass, Bundle extras, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToFragment");
            }
            navigator.navigateToFragment(kClass, (mask & 2) != 0 ? new Bundle() : extras);
        }

        public static void addFragment$default(Navigator navigator, Class fragment, Bundle extras, String tag, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addFragment");
            }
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
