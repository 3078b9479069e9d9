/*
 * Marks Int values meant as tab indices. It has source retention, so it is dropped at compile time
 * and carries no runtime check.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.bottom_view

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class TabIndex
