/*
 * Lists the mode tutorial's four pages in display order: night, light and auto TUTORIAL pages,
 * then one SETTING page where a mode is chosen. Only the first page has isShowAd and adsWithMedia
 * set. The JvmName annotation fixes the Java class name that holds dataModes.
 */
@file:JvmName("ModePageAdapterKt")

package vn.bellevik.pdffill.pdfsign.features.ui.new_mode_tutorial

import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.ModeData2025

fun dataModes(): List<ModeData2025> = listOf(
    ModeData2025(
        text1 = "Hello",
        text2 = "Nice to meet you!",
        image = R.drawable.new_night_mode,
        isShowAd = true,
        adsWithMedia = true,
        modeType = ModeType.TUTORIAL,
        textToast = "Night mode. Click Next to Continue"
    ),
    ModeData2025(
        text1 = "Hello",
        text2 = "Nice to meet you!",
        image = R.drawable.new_light_mode,
        isShowAd = false,
        adsWithMedia = false,
        modeType = ModeType.TUTORIAL,
        textToast = "Light mode. Click Next to Continue"
    ),
    ModeData2025(
        text1 = "Hello",
        text2 = "Nice to meet you!",
        image = R.drawable.new_system_mode,
        isShowAd = false,
        adsWithMedia = false,
        modeType = ModeType.TUTORIAL,
        textToast = "Auto mode. Click Next to Continue"
    ),
    ModeData2025(
        text1 = "Hello",
        text2 = "Choose a background color you like",
        image = R.drawable.new_system_mode,
        isShowAd = false,
        adsWithMedia = false,
        modeType = ModeType.SETTING,
        textToast = "Select mode"
    ),
)
