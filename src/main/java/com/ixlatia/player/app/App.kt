/*
 * Keeps the running Application in a companion field, so that code without a Context can reach it
 * through getContext, and makes sure a default FirebaseApp exists. getContext throws until
 * onCreate has stored instance.
 */
package com.ixlatia.player.app

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * The application: gives the app's context to the code that has no other, and starts Firebase.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        // A host that starts no content provider leaves FirebaseApp to the application.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this)
        }
    }

    companion object {
        private lateinit var instance: App

        fun getContext(): Context = instance
    }
}
