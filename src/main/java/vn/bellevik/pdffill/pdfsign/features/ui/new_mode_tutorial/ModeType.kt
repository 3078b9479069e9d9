/*
 * Names the two mode kinds, TUTORIAL and SETTING.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.new_mode_tutorial

enum class ModeType {
    TUTORIAL,
    SETTING
}
