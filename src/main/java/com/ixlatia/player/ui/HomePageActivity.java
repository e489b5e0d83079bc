package com.ixlatia.player.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.luckymusiclive.R;
import com.google.firebase.messaging.FirebaseMessaging;

import com.ixlatia.player.ViewIds;
import ui.fragment.KotlinBaseActivity;
import app.network.ApiClient;
import app.network.Navigator;
import app.utils.AppUtils;
import i.i0.d.j_2;
import i.i0.d.x;
import i.n;

import java.util.HashMap;

@n(
        d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u00142\u00020\u00012\u00020\u0002:\u0001\u0014B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\n\u001a\u00020\u000bH\u0002J\b\u0010\f\u001a\u00020\u000bH\u0002J\u0012\u0010\r\u001a\u00020\u000b2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0016J\u0012\u0010\u0010\u001a\u00020\u000b2\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0014J\b\u0010\u0013\u001a\u00020\u000bH\u0002R\u001c\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\t\u00a8\u0006\u0015"},
        d2 = {"Lcom/ixlatia/player/ui/HomePageActivity;", "Lcom/ixlatia/player/base/KotlinBaseActivity;", "Landroid/view/View$OnClickListener;", "()V", "container", "Landroid/widget/FrameLayout;", "getContainer", "()Landroid/widget/FrameLayout;", "setContainer", "(Landroid/widget/FrameLayout;)V", "fetchContactText", "", "fetchStreamUrl", "onClick", "v", "Landroid/view/View;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "subscribeToNotification", "Companion", "app_release"},
        mv = {1, 1, 13}
)
public final class HomePageActivity extends KotlinBaseActivity implements View.OnClickListener {
    private static int currentTab;
    public static final HomePageActivity.Companion Companion = new HomePageActivity.Companion();
    private HashMap cachedViews;


    public HomePageActivity() {
        super(R.id.container);
    }


    private final void fetchContactText() {
        ApiClient.createApiService(this).getContactText("getAllContact").a(new ContactFetchCallback());
    }

    private final void fetchStreamUrl() {
        ApiClient.createApiService(this).getStream("getAllStream").a(new StreamUrlCallback());
    }

    private final void subscribeToNotification() {
        FirebaseMessaging.g().a("versionUpdate").a(TopicCompleteListener.instance);
    }

    public View findCachedView(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(Integer.valueOf(viewId));
        if (view == null) {
            view = this.findViewById(viewId);
            this.cachedViews.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            j_2.a();
            throw null;
        }
        int id = view.getId();
        if (id == R.id.home) {
            if (currentTab == 1) {
                AppUtils.showToast("Home Page");
                return;
            }

            Navigator.Companion.navigateTo(this, x.a(HomeFragment.class), null, 2, null);
        } else if (id == R.id.refresh) {
            String tag;
            switch (currentTab) {
                case 1:
                    Navigator.Companion.navigateTo(this, x.a(HomeFragment.class), null, 2, null);
                    return;
                case 2:
                    tag = CommingSoonFragment.class.getSimpleName();
                    break;
                case 3:
                    tag = SelectionFragment.class.getSimpleName();
                    break;
                default:
                    tag = x.a(SelectionFragment.class).d();
                    if (tag == null) {
                        j_2.a();
                        throw null;
                    }
                    break;
            }

            this.refreshFragment(tag);
        } else if (id == R.id.rtv) {
            if (currentTab == 2) {
                AppUtils.showToast("Live Tv");
            } else {
                this.setIntent(new Intent(this, PlayerActivity.class));
            }

            this.startActivity(this.getIntent());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_home_page);
        FrameLayout container = (FrameLayout) this.findViewById(R.id.container);
        ((ImageView) findCachedView(ViewIds.rtv)).setOnClickListener(this);
        ((ImageView) findCachedView(ViewIds.refresh)).setOnClickListener(this);
        ((ImageView) findCachedView(ViewIds.home)).setOnClickListener(this);
        String tag = HomeFragment.class.getSimpleName();
        Navigator.Companion.loadFragment(this, HomeFragment.class, null, tag, 2, null);
        this.fetchStreamUrl();
        this.subscribeToNotification();
        this.fetchContactText();
    }


    public static final class Companion {
        private Companion() {
        }

        public final void setCurrentTab(int index) {
            HomePageActivity.currentTab = index;
        }
    }
}
