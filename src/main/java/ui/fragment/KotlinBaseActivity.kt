/*
 * Carries out Navigator calls for an activity. A fragment request goes through show, which builds
 * the fragment by reflection, attaches the extras and commits a replace or an add into the
 * container id given to the constructor. An activity request becomes an Intent that carries the
 * extras.
 */
package ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.network.Navigator
import kotlin.reflect.KClass

/**
 * Base of the app's activities: shows BaseFragments in [container] and opens other screens.
 */
open class KotlinBaseActivity(private val container: Int = 0) : AppCompatActivity(), Navigator {

    /** Replaces the container's fragment; the simple class name is its tag. */
    override fun navigateToFragment(kClass: KClass<out Fragment>, extras: Bundle) {
        show(ReplaceFragment(container), kClass.java, extras, kClass.java.simpleName)
    }

    override fun addFragment(fragment: Class<out Fragment>, extras: Bundle, tag: String) {
        show(AddFragment(container), fragment, extras, tag)
    }

    override fun openActivity(kClass: KClass<out AppCompatActivity>, extras: Bundle) {
        startActivity(Intent(this, kClass.java).putExtras(extras))
    }

    /** Re-creates the view of the fragment under [tag], if there is one. */
    fun refreshFragment(tag: String) {
        val fragment = supportFragmentManager.findFragmentByTag(tag) ?: return
        supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        // Each step commits at once with commitNow, so the detach has taken effect before the
        // attach runs, and the view is torn down and then rebuilt.
        supportFragmentManager.beginTransaction().attach(fragment).commitNow()
    }

    private fun show(action: FragmentAction, fragmentClass: Class<out Fragment>, extras: Bundle, tag: String) {
        // The fragment needs a no-argument constructor. Its input travels only in the arguments,
        // and these are kept when the fragment is re-created.
        val fragment = fragmentClass.getDeclaredConstructor().newInstance()
        fragment.arguments = extras
        val transaction = supportFragmentManager.beginTransaction()
        action.apply(transaction, fragment, tag)
        // commit schedules the transaction rather than running it, so the new fragment appears
        // only after the main looper has run.
        transaction.commit()
    }
}
