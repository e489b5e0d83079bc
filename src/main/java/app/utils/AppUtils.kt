/*
 * Provides View visibility extensions and, through the application context from App, long toasts
 * and an active-network check, plus a comparison of two dates written as year-month-day.
 */
@file:JvmName("AppUtils")

package app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.Toast
import com.ixlatia.player.app.App
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE, unlike INVISIBLE, also frees the view's layout space.
    visibility = View.GONE
}

fun showToast(s:String){
    Toast.makeText(App.getContext(), s, Toast.LENGTH_LONG).show();
}

fun isNetworkConnected (): Boolean{
    val connectivityManager = App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
    // A missing active network leaves the safe call null, which compares as false.
    return activeNetwork?.isConnectedOrConnecting == true
}

// Returns false only when startDate is after endDate; unparsable input yields true.
fun isNotAfter(startDate: String, endDate: String):Boolean {
    // Starts true, so a ParseException leaves the result true.
    var status = true;
    try {
        // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over
        // instead of throwing.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date1: Date = sdf.parse(startDate)
        val date2: Date = sdf.parse(endDate)

        System.out.println("Date1" + sdf.format(date1))
        System.out.println("Date2" + sdf.format(date2))
        System.out.println()

        // Only a start date later than the end date sets false.
        if (date1.after(date2)) {
            System.out.println("Date1 is after Date2")
            status = false
        }
        if (date1.before(date2)) {
            System.out.println("Date1 is before Date2")
            status = true
        }
        if (date1 == date2) {
            System.out.println("Date1 is equal Date2")
            status = true
        }
        System.out.println()
    } catch (ex: ParseException) {
        ex.printStackTrace()
    }
    return status
}
