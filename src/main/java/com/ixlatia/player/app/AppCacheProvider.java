package com.ixlatia.player.app;

public final class AppCacheProvider {

    /**
     * Creates a preferences store for the application.
     *
     * @return store - a store to interact with
     */
    public static d.a.a.a.a.a getCache() {
        // Every call builds a new store on the application context.
        return new d.a.a.a.a.a(App.Companion.getContext());
    }
}
