/*
 * Here setConfigSettingsAsync ignores its settings and every task comes back already complete.
 * Firebase instead throttles fetches by the minimum fetch interval and finishes its tasks in the
 * background.
 */
package com.google.firebase.remoteconfig

import android.content.Context
import android.net.ConnectivityManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser
import java.io.IOException
import java.util.WeakHashMap

/**
 * Stand-in for Firebase Remote Config, which no registry serves. The server's side is [publish]:
 * fetchAndActivate makes the published values the active ones, as a fetch from that server would.
 * getString gives the active value, else the default from the defaults XML, else "".
 */
class FirebaseRemoteConfig private constructor(private val context: Context) {
    private val defaults = HashMap<String, String>()
    private var active: Map<String, String> = emptyMap()

    /** Every fetch here asks the server, as the app's zero minimum interval asks. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /** Reads a defaults XML: <defaultsMap><entry><key>…</key><value>…</value></entry>…</defaultsMap>. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = context.resources.getXml(resourceId)
        var tag: String? = null
        var key = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") defaults[key] = parser.text
            }
        }
        return Tasks.forResult(null)
    }

    /** Fails with no active network; else activates the published values, true when they changed. */
    fun fetchAndActivate(): Task<Boolean> {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivity.activeNetworkInfo?.isConnected != true) {
            return Tasks.forException(IOException("No network to fetch the remote config from"))
        }
        val changed = active != published
        active = HashMap(published)
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    companion object {
        private val published = HashMap<String, String>()
        private val instances = WeakHashMap<FirebaseApp, FirebaseRemoteConfig>()

        /** The instance of the default FirebaseApp. */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig {
            val app = FirebaseApp.getInstance()
            return instances.getOrPut(app) { FirebaseRemoteConfig(app.applicationContext) }
        }

        /** The server's side: the values that the next fetchAndActivate activates. */
        @JvmStatic
        fun publish(values: Map<String, String>) {
            published.clear()
            published.putAll(values)
        }
    }
}

/** Stand-in for Remote Config's settings (see FirebaseRemoteConfig). */
class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        /**
         * No fetchTimeoutInSeconds here, unlike Firebase's builder, which offers one.
         */
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
