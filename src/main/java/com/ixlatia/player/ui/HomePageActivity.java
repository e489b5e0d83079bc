/*
 * Home screen that hosts fragments in R.id.container and routes three image buttons to navigation.
 * onCreate sets the layout, registers this activity as click listener, adds HomeFragment, then
 * starts the stream and contact requests and the versionUpdate topic subscription; the request
 * callbacks write their results into the preferences store. The static currentTab, set by
 * fragments through Companion.setCurrentTab, decides what each button does, and every instance
 * shares it.
 */
package com.ixlatia.player.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.app.luckymusiclive.R;
import com.google.firebase.messaging.FirebaseMessaging;

import ui.fragment.KotlinBaseActivity;
import app.network.ApiClient;
import app.network.Navigator;
import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

public final class HomePageActivity extends KotlinBaseActivity implements View.OnClickListener {
    /**
     * Stays 0 until a fragment sets it, so before that the refresh button falls through to the
     * default branch.
     */
    private static int currentTab;
    public static final HomePageActivity.Companion Companion = new HomePageActivity.Companion();
    private HashMap cachedViews;


    public HomePageActivity() {
        super(R.id.container);
    }


    private final void fetchContactText() {
        ApiClient.createApiService(this).getContactText("getAllContact").enqueue(new ContactFetchCallback());
    }

    private final void fetchStreamUrl() {
        ApiClient.createApiService(this).getStream("getAllStream").enqueue(new StreamUrlCallback());
    }

    private final void subscribeToNotification() {
        FirebaseMessaging.getInstance().subscribeToTopic("versionUpdate").addOnCompleteListener(TopicCompleteListener.instance);
    }

    /**
     * Looks each id up once and caches it under the boxed id; a null result is stored too, but
     * since get then returns null the view is looked up again on the next call.
     */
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
            Intrinsics.throwNpe();
            throw null;
        }
        int id = view.getId();
        if (id == R.id.home) {
            // Tab 1 only shows a toast; any other tab navigates to HomeFragment.
            if (currentTab == 1) {
                AppUtils.showToast("Home Page");
                return;
            }

            Navigator.DefaultImpls.navigateToFragment$default(this, Reflection.getOrCreateKotlinClass(HomeFragment.class), null, 2, null);
        } else if (id == R.id.refresh) {
            String tag;
            // Tab 1 navigates to HomeFragment again; tab 2 refreshes by CommingSoonFragment's
            // simple name, tab 3 and any other value by SelectionFragment's. For example,
            // currentTab 3, as CommingSoonFragment sets it, refreshes the SelectionFragment tag.
            switch (currentTab) {
                case 1:
                    Navigator.DefaultImpls.navigateToFragment$default(this, Reflection.getOrCreateKotlinClass(HomeFragment.class), null, 2, null);
                    return;
                case 2:
                    tag = CommingSoonFragment.class.getSimpleName();
                    break;
                case 3:
                    tag = SelectionFragment.class.getSimpleName();
                    break;
                default:
                    tag = Reflection.getOrCreateKotlinClass(SelectionFragment.class).getSimpleName();
                    if (tag == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    break;
            }

            this.refreshFragment(tag);
        } else if (id == R.id.rtv) {
            if (currentTab == 2) {
                AppUtils.showToast("Live Tv");
            } else {
                // Replaces this activity's own intent, so later getIntent calls here return the
                // PlayerActivity intent.
                this.setIntent(new Intent(this, PlayerActivity.class));
                this.startActivity(this.getIntent());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findCachedView runs, or the lookups return null and
        // setOnClickListener throws.
        this.setContentView(R.layout.activity_home_page);
        ((ImageView) findCachedView(R.id.rtv)).setOnClickListener(this);
        ((ImageView) findCachedView(R.id.refresh)).setOnClickListener(this);
        ((ImageView) findCachedView(R.id.home)).setOnClickListener(this);
        String tag = HomeFragment.class.getSimpleName();
        Navigator.DefaultImpls.addFragment$default(this, HomeFragment.class, null, tag, 2, null);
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
