/*
 * Shows short toasts through the application context; a null context shows nothing.
 */
package vn.talrolor.common_lib.utils

import android.content.Context
import android.widget.Toast

object ToastUtil {
    fun showToast(context: Context?, message: String) {
        context ?: return
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}
