package com.ixlatia.player.app;

public final class AppCacheProvider {

    /**
     * Creates a preferences store for the application.
     *
     * @return store - a store to interact with
     */
    public static app.prefs.PrefsStore getCache() {
        // Every call builds a new store on the application context.
        return new app.prefs.PrefsStore(App.Companion.getContext());
    }
}
