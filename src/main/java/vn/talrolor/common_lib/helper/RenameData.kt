/*
 * A rename's last path and time; empty and 0 mean none.
 */
package vn.talrolor.common_lib.helper

data class RenameData(val lastPath: String = "", val updateAt: Long = 0L)
