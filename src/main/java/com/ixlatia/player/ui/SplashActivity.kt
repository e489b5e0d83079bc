/*
 * Shows a splash screen with a fading animated logo while it fetches Firebase Remote Config
 * values. When the fetch completes, the code saves two fetched strings to the "ixlatia"
 * preferences and then opens HomePageActivity and closes itself, whether or not the fetch
 * succeeded. The fetch starts in onCreate and starts again in onRestart. The animation callback
 * only checks connectivity and shows a warning. Moving to the next screen depends only on the
 * fetch, not on the animation.
 */
package com.ixlatia.player.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import com.app.luckymusiclive.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import app.network.Navigator
import app.utils.isNetworkConnected
import ui.fragment.KotlinBaseActivity
import pl.droidsonroids.gif.GifImageView

class SplashActivity : KotlinBaseActivity(), AnimationListener {
    private var fadein: Animation? = null
    private var applogo: GifImageView? = null
    private var firebaseRemoteConfig: FirebaseRemoteConfig? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setContentView(R.layout.activity_splash)
        applogo = findViewById<View>(R.id.applogo) as GifImageView
        fadein = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in)
        // With the activity as listener, onAnimationEnd below runs its connectivity check once the
        // fade-in ends.
        fadein!!.setAnimationListener(this@SplashActivity)
        applogo!!.setAnimation(fadein)

        firebaseRemoteConfig = Firebase.remoteConfig

        // No minimum fetch interval, so every launch fetches fresh values
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 0
        }
        // These settings and the defaults below are set asynchronously and are not awaited before
        // the fetch starts.
        firebaseRemoteConfig?.setConfigSettingsAsync(configSettings)

        // Defaults from this XML are what getString returns for keys that have no activated remote
        // value.
        firebaseRemoteConfig?.setDefaultsAsync(R.xml.remote_config_defaults)

        fetchRemoteConfig()

    }

    private fun fetchRemoteConfig() {
        // The listener is tied to this activity, so it is removed if the activity stops before the
        // fetch finishes; onRestart fetches again.
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener(this, object : OnCompleteListener<Boolean> {
            override fun onComplete(task: Task<Boolean>) {
                var updated: String
                // A successful task has fetched and activated values; its Boolean result is true
                // only when this call activated newer values.
                if (task.isSuccessful) {
                    val updated1 = task.result!!
                    Log.e("value", ":$updated1")
                    // Values are read after activation. The "Data_1" value is stored under both
                    // "link_1" and "link", and the "Data" value under "base_url".
                    val link = Firebase.remoteConfig.getString("Data_1")
                    val baseUrl = Firebase.remoteConfig.getString("Data")
                    val sharedPreferences = applicationContext.getSharedPreferences("ixlatia", Context.MODE_PRIVATE)
                    val editor = sharedPreferences.edit()
                    editor.putString("link_1", link)
                    editor.putString("link", link)
                    editor.putString("base_url", baseUrl)
                    editor.apply()
                    editor.commit()
                    updated = "$link"
                    Log.e("value", ":$updated")

                    updated = ":$baseUrl"
                } else {
                    // After a failed fetch nothing is written, so the preferences keep whatever
                    // values an earlier launch stored.
                    updated = ": error"
                }
                Log.e("value", updated)
                // Success and failure both lead here, so a failed or offline fetch never keeps the
                // user on the splash screen.
                openActivity(HomePageActivity::class, Bundle())
                finish()
            }
        })
    }

    /**
     * Because the earlier listener is removed when the activity stops, coming back to it starts a
     * new fetch that can still move on.
     */
    override fun onRestart() {
        super.onRestart()
        fetchRemoteConfig()
    }

    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        // This dialog has no buttons and cannot be dismissed by back or an outside touch, and
        // nothing here stops the pending fetch listener from moving on.
        if (!isNetworkConnected()) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Connection Error")
            builder.setCancelable(false)
            builder.setMessage("Please Check Your Internet Connection")
            val alertDialog = builder.create()
            // Dims the screen behind the dialog to 70 percent.
            alertDialog.window!!.setDimAmount(0.7f)
            alertDialog.show()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
