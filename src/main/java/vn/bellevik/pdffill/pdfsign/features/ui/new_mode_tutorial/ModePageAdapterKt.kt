@file:JvmName("ModePageAdapterKt")

package vn.bellevik.pdffill.pdfsign.features.ui.new_mode_tutorial

import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.ModeData2025

fun dataModes(): List<ModeData2025> = listOf(
    ModeData2025(
        text1 = "Hello",
        text2 = "Nice to meet you!",
        res = R.drawable.new_night_mode,
        useShape = true,
        toRight = true,
        modeType = ModeType.TUTORIAL,
        modeTheme = "Night mode. Click Next to Continue"
    ),
    ModeData2025(
        text1 = "Hello",
        text2 = "Nice to meet you!",
        res = R.drawable.new_light_mode,
        useShape = false,
        toRight = false,
        modeType = ModeType.TUTORIAL,
        modeTheme = "Light mode. Click Next to Continue"
    ),
    ModeData2025(
        text1 = "Hello",
        text2 = "Nice to meet you!",
        res = R.drawable.new_system_mode,
        useShape = false,
        toRight = false,
        modeType = ModeType.TUTORIAL,
        modeTheme = "Auto mode. Click Next to Continue"
    ),
    ModeData2025(
        text1 = "Hello",
        text2 = "Choose a background color you like",
        res = R.drawable.new_system_mode,
        useShape = false,
        toRight = false,
        modeType = ModeType.SETTING,
        modeTheme = "Select mode"
    ),
)
