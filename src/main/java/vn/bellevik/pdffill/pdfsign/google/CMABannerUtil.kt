/*
 * Holds a context and an AppPreference; it declares no members.
 */
package vn.bellevik.pdffill.pdfsign.google

import android.content.Context
import vn.talrolor.common_lib.helper.AppPreference

class CMABannerUtil(private val context: Context, private val appPreference: AppPreference)
