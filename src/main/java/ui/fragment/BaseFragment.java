/*
 * Base fragment that inflates a layout resource given at construction and records its host
 * activity when attached. onAttach stores the host in listener, and getListener reads it back, so
 * subclasses may call getListener only after attachment. Subclasses supply setupViews.
 */
package ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment {
    private final int layoutRes;
    protected KotlinBaseActivity listener;

    public BaseFragment(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public abstract void setupViews();

    /** Returns the hosting activity; fails if the fragment has not been attached yet. */
    protected final KotlinBaseActivity getListener() {
        KotlinBaseActivity activity = this.listener;
        if (activity != null) {
            return activity;
        }
        // The throw null is never reached because the previous call always throws; it only ends
        // the method for the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("baselistener");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setupViews();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(this.layoutRes, viewGroup, false);
        return inflate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host type fails immediately, so listener is set for every attached fragment.
        if (context instanceof KotlinBaseActivity) {
            this.listener = (KotlinBaseActivity) context;
            return;
        }
        throw new IllegalStateException("You Must have to extends your activity with KotlinBaseActivity");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
