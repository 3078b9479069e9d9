/*
 * Convenience checks on a StateFrameLayout, each comparing currentState with one State value.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.state

fun StateFrameLayout.isLoading() = currentState == StateLayout.State.LOADING

fun StateFrameLayout.isContent() = currentState == StateLayout.State.CONTENT

fun StateFrameLayout.isEmpty() = currentState == StateLayout.State.EMPTY

fun StateFrameLayout.isError() = currentState == StateLayout.State.ERROR
