/*
 * Helpers that switch the bottom bar to the home or TAB_TOOL tab only when it is not already
 * selected, so no reselect callback fires. Two more helpers test a tab index against those
 * constants.
 */
@file:JvmName("BottomTabNavigationViewKt")

package vn.bellevik.pdffill.pdfsign.features.ui.main.bottom_view

fun BottomTabNavigationView.selectTabHome() {
    if (!selectedTabIndex.isHomeTab())
        selectTab(BottomTabNavigationView.TAB_HOME)
}


fun BottomTabNavigationView.selectTabStorage() {
    if (!selectedTabIndex.isTabStorage())
        selectTab(BottomTabNavigationView.TAB_TOOL)
}

fun @receiver:TabIndex Int.isHomeTab(): Boolean {
    return this == BottomTabNavigationView.TAB_HOME
}

fun @receiver:TabIndex Int.isTabStorage(): Boolean {
    return this == BottomTabNavigationView.TAB_TOOL
}
