package vn.talrolor.common_lib.extension

import android.graphics.Typeface
import android.widget.TextView

// The regular one-time price (struck through by its own view when a sale runs)
fun TextView.setOneTimePurchase(price: String) {
    text = price
    setTypeface(null, Typeface.NORMAL)
}

// The price the user pays now
fun TextView.setSaleOffPurchase(price: String) {
    text = price
    setTypeface(null, Typeface.BOLD)
}
