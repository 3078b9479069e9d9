/*
 * Reports whether the device currently has a connected active network.
 */
package vn.talrolor.common_lib.helper

import android.content.Context
import android.net.ConnectivityManager

@Suppress("DEPRECATION")
fun Context.isNetworkConnected(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    // No service or no active network gives false.
    return manager.activeNetworkInfo?.isConnected == true
}

@JvmName("isNetworkConnectedOf")
fun isNetworkConnected(context: Context): Boolean = context.isNetworkConnected()
