package vn.bellevik.pdffill.pdfsign.features.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes l: Int): View =
	LayoutInflater.from(context).inflate(l, this, false)
