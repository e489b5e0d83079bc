/*
 * Shows the home screen: a scrolling ticker with the contact text, read from the encoded
 * preferences, and four buttons that each ask the host's navigator to swap in another fragment.
 * Both results buttons open the same SelectionFragment, told apart only by the lucky flag in its
 * extras.
 */
package com.ixlatia.player.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.app.luckymusiclive.R
import com.ixlatia.player.app.AppCacheProvider
import com.ixlatia.player.ui.contact.ContactFragment
import com.ixlatia.player.widget.ScrollViewText
import ui.fragment.BaseFragment
import kotlin.reflect.KClass

/**
 * The home page (tab 1): a ticker with the contact text and the buttons that open the other screens.
 */
class HomeFragment : BaseFragment(R.layout.fragment_home) {

    override fun onResume() {
        super.onResume()
        (HomePageActivity.Companion as HomePageActivity.Companion).setCurrentTab(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val store = AppCacheProvider.getCache()
        // The store encodes both keys and values, so the key is encoded for the lookup and the
        // value is decoded for display. A missing key gives the fallback text.
        val stored = store.sharedPreferences.getString(store.encode("ContactText"), null)
        val ticker = view.findViewById<ScrollViewText>(R.id.ticker)
        ticker.text = stored?.let { store.decode(it) } ?: "Updating Soon"
        // Scrolls once laid out, when the view has its width.
        ticker.post { ticker.startScrolling() }
        open(view, R.id.draw_results, SelectionFragment::class, SelectionFragment.extras(lucky = false))
        open(view, R.id.lucky_draw_results, SelectionFragment::class, SelectionFragment.extras(lucky = true))
        open(view, R.id.contact, ContactFragment::class, Bundle())
        open(view, R.id.coming_soon, CommingSoonFragment::class, Bundle())
    }

    private fun open(view: View, buttonId: Int, screen: KClass<out Fragment>, extras: Bundle) {
        // getListener is called when the button is clicked, not when the listener is set.
        view.findViewById<View>(buttonId).setOnClickListener { getListener().navigateToFragment(screen, extras) }
    }

    override fun setupViews() {}
}
