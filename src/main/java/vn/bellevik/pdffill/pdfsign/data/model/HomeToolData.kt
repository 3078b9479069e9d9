/*
 * Describes the tools offered on the home screen and builds their fixed list. Each entry pairs a
 * title with a border drawable, an icon drawable and the ToolType that identifies the tool.
 */
package vn.bellevik.pdffill.pdfsign.data.model

import vn.bellevik.pdffill.pdfsign.R

/**
 * rawRes holds a drawable resource id for the entry's border, and icon holds a separate drawable
 * id for its symbol.
 */
data class HomeToolData(
    val title: String,
    val rawRes: Int,
    val icon: Int,
    val toolType: ToolType
)

/**
 * Builds a new list of eight entries on each call; insertion order is the order callers receive,
 * and each ToolType appears once.
 */
fun getHomeToolData(): List<HomeToolData> {
    val list = mutableListOf<HomeToolData>()
    list.add(HomeToolData(title = "Editor", rawRes = R.drawable.home_border_split, icon = R.drawable.home_editor, toolType = ToolType.EDITOR))
    list.add(HomeToolData(title = "Sign & Fill", rawRes = R.drawable.home_border_signer, icon = R.drawable.home_signer, toolType = ToolType.SIGN_FILL))
    list.add(HomeToolData(title = "Merger", rawRes = R.drawable.home_border_merger, icon = R.drawable.home_merger, toolType = ToolType.MERGE))
    list.add(HomeToolData(title = "Converter", rawRes = R.drawable.home_border_converter, icon = R.drawable.home_converter, toolType = ToolType.CONVERT))
    list.add(HomeToolData(title = "Splitter", rawRes = R.drawable.home_border_editor, icon = R.drawable.home_spliter, toolType = ToolType.SPLIT))
    list.add(HomeToolData(title = "Create", rawRes = R.drawable.home_border_creater, icon = R.drawable.home_create, toolType = ToolType.CREATE_PDF))
    list.add(HomeToolData(title = "Annotate", rawRes = R.drawable.home_border_password, icon = R.drawable.home_annotate, toolType = ToolType.ANNOTATE))
    list.add(HomeToolData(title = "Password", rawRes = R.drawable.home_border_annotate, icon = R.drawable.home_password, toolType = ToolType.PASSWORD))
    return list
}
