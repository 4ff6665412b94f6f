/*
 * Starts external activities: a URL viewer and a map-app chooser.
 */
package com.ixbetro.xproject.utils.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ixbetro.xproject.repository.datasource.network.response.GeoMap

/**
 * startActivity throws ActivityNotFoundException when no app handles the URL.
 */
fun openWebPage(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

// Lets the user pick a map app showing the place with its name
fun openMapChooser(context: Context, map: GeoMap, name: String) {
    val latitude = map.coordinates.latitude
    val longitude = map.coordinates.longitude
    // Uri.encode keeps spaces in the name from breaking the query: 1.5, 2.5 and "Main Hall" give
    // geo:1.5,2.5?q=1.5,2.5(Main%20Hall).
    val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(name)})")
    context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), name))
}
