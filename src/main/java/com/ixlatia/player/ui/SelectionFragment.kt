/*
 * Queries draw results for the date range typed into two fields and shows them grouped by date.
 * show checks the network and the order of the dates before building a call, so a failed check
 * makes no request. The lucky flag in the arguments picks the endpoint. The answer's data array
 * becomes DrawDataItem objects, grouped by date and handed to the adapter in place of the previous
 * rows.
 */
package com.ixlatia.player.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import app.utils.isNetworkConnected
import app.utils.isNotAfter
import app.utils.showToast
import com.app.luckymusiclive.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixlatia.player.listeners.draw_bean.DrawDataItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.fragment.BaseFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Draw results (tab 3): the draws between two dates, from the draw or the lucky-draw endpoint as
 * the extras say, listed by date.
 */
class SelectionFragment : BaseFragment(R.layout.fragment_selection) {
    private lateinit var adapter: DrawDateAdapter

    override fun onResume() {
        super.onResume()
        (HomePageActivity.Companion as HomePageActivity.Companion).setCurrentTab(3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DrawDateAdapter(requireContext())
        view.findViewById<RecyclerView>(R.id.results).adapter = adapter
        // Both fields start at today's date in yyyy-MM-dd form. Locale.US fixes the format
        // whatever the device locale is.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val start = view.findViewById<EditText>(R.id.start_date).apply { setText(today) }
        val end = view.findViewById<EditText>(R.id.end_date).apply { setText(today) }
        view.findViewById<View>(R.id.show).setOnClickListener { show(start.text.toString(), end.text.toString()) }
    }

    private fun show(startDate: String, endDate: String) {
        // return showToast(...) shows the message and leaves show in one step, so no API service
        // is created after a failed check.
        if (!isNetworkConnected()) return showToast("Please Check Your Internet Connection")
        if (!isNotAfter(startDate, endDate)) return showToast("The start date is after the end date")
        val api = ApiClient.createApiService(requireContext())
        val call = if (requireArguments().getBoolean(LUCKY)) api.getLuckyDrawResults(startDate, endDate, DRAW_TYPE)
        else api.getDrawResults(startDate, endDate, DRAW_TYPE)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // A missing body or data array makes fromJson return null, and orEmpty then turns
                // that into no rows.
                val items = Gson().fromJson(response.body()?.getAsJsonArray("data"), Array<DrawDataItem>::class.java)
                adapter.clear()
                // groupBy keeps dates in the order they are first met: draws on days A, A, B give
                // two rows, A with two draws and then B. Each group is copied into an ArrayList of
                // nullable items for the adapter.
                adapter.add(items.orEmpty().groupBy { it.date }.map { (date, draws) -> Pair(date, ArrayList<DrawDataItem?>(draws)) })
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
        })
    }

    override fun setupViews() {}

    companion object {
        const val LUCKY = "lucky"
        const val DRAW_TYPE = "getAllDraw"

        /**
         * show reads this flag back through requireArguments under LUCKY.
         */
        fun extras(lucky: Boolean) = Bundle().apply { putBoolean(LUCKY, lucky) }
    }
}
