package com.ixlatia.player.ui.contact

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.app.luckymusiclive.R
import com.ixlatia.player.app.AppCacheProvider
import com.ixlatia.player.ui.HomePageActivity
import ui.fragment.BaseFragment

class ContactFragment : BaseFragment(R.layout.fragment_contact) {

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so tab 4 is selected again whenever this fragment returns to the
        // foreground.
        // The cast makes Kotlin take the Java static field Companion, not the nested class of that name.
        (HomePageActivity.Companion as HomePageActivity.Companion).setCurrentTab(4)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvContactText = requireView().findViewById<TextView>(R.id.contact_text)
        val preferences = AppCacheProvider.getCache()
        // The stored key is in encoded form, so the plain name is encoded before lookup.
        val encodedKey = preferences.encode("ContactText");
        val encodedValue = preferences.sharedPreferences.getString(encodedKey, "default")
        var decodedValue: String? = null;
        // "default" marks a missing entry, which shows "Updating Soon" and skips decoding.
        if(encodedValue=="default"){
            decodedValue = "Updating Soon".toString()
        }else{
            decodedValue = encodedValue?.let {
                preferences.decode(it)
            }
        }
        tvContactText.setText(decodedValue as String)
    }

    override fun setupViews() {}

}
