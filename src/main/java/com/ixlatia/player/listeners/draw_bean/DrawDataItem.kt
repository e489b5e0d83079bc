package com.ixlatia.player.listeners.draw_bean

/** One draw as the portal's draw endpoints give it. */
class DrawDataItem(val date: String? = null, val time: String? = null, val result: String? = null)
