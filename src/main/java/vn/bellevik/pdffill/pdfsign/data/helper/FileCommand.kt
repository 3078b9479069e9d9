/*
 * Moves and deletes files by running quoted `sh -c` commands, renames them through java.io.File,
 * and then has rescanPaths refresh the changed paths. Move and delete report failure by return
 * value (false or -1), and rename reports it by throwing a RuntimeException with a message. Rename
 * stores the last new path and its time in AppPreference, and uses them to refuse renaming that
 * path again within 10 seconds.
 */
package vn.bellevik.pdffill.pdfsign.data.helper

import android.content.Context
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.talrolor.common_lib.extension.rescanPaths
import vn.talrolor.common_lib.helper.AppPreference
import vn.talrolor.common_lib.helper.RenameData
import java.io.File

object FileCommand {
    // Escapes single quotes so the value stays inside a single-quoted shell argument
    private fun String.escapeQuotes(): String = replace("'", "'\\''")

    /**
     * Returns true only when mv exits with 0, and any exception gives false. On success the old
     * paths are rescanned, and the lambda then rescans each entry now in targetFolder, or none if
     * the folder can't be listed.
     */
    fun executeMoveCommand(context: Context, listPath: List<File>, targetFolder: String): Boolean {
        return try {
            // Example: it's.pdf becomes 'it'\''s.pdf', which the shell reads back unchanged.
            val command = "mv -f ${listPath.joinToString(" ") { "'${it.absolutePath.escapeQuotes()}'" }} '${targetFolder.escapeQuotes()}'/"
            val process = Runtime.getRuntime().exec(arrayOf("sh", "-c", command))
            val exitCode = process.waitFor()

            if (exitCode == 0) {
                context.rescanPaths(listPath.map { it.absolutePath }) {
                    context.rescanPaths(File(targetFolder).listFiles()?.map { it.absolutePath }
                        ?: emptyList())
                }
            }

            exitCode == 0
        } catch (e: Exception) {
            false
        }
    }

    fun executeRenameFile(
        context: Context,
        pdfFile: PdfFile,
        newName: String
    ): Pair<String, String> {
        return try {
            val preference = AppPreference(context)
            val lastRenameData = preference.getRenameData()
            // The saved lastPath is the new path of the previous rename. If it was saved at t=1000
            // ms, renaming that same path is refused until t=11000.
            if (lastRenameData.lastPath == pdfFile.path && lastRenameData.updateAt + 10 * 1000 > System.currentTimeMillis()) {
                throw RuntimeException("Please try again after 10 seconds")
            }
            pdfFile.correctForDeletePath()
            val file = pdfFile.toFile()
            if (file.parentFile?.canWrite() == false) {
                throw RuntimeException("This file cannot rename")
            }
            // Files keep their extension, so /a/doc.pdf renamed to x targets /a/x.pdf. Directories
            // take newName as is.
            var path = String.format("%s/%s", file.parent, newName)
            if (!file.isDirectory)
                path += ".${file.extension}"
            val target = File(path)
            if (target.exists()) {
                throw RuntimeException("This name already exists")
            }
            file.setLastModified(System.currentTimeMillis())
            if (file.renameTo(target)) {
                preference.saveRenameData(
                    RenameData(
                        lastPath = target.absolutePath,
                        updateAt = System.currentTimeMillis()
                    )
                )
                // The second value is the old path, because file still holds the path it was built
                // from.
                return Pair(target.absolutePath, file.absolutePath)
            } else {
                throw RuntimeException("This file cannot rename")
            }
        } catch (e: Exception) {
            // Every failure, including the checks above, reaches the caller as a RuntimeException
            // that keeps only the message.
            throw RuntimeException(e.message)
        }
    }

    /**
     * Returns rm's exit code, or -1 if the process fails to run. The paths are rescanned only on
     * exit code 0.
     */
    fun executeDelete(context: Context, paths: List<String>): Int {
        return try {
            val fileList = paths.map { File(it) }
            val command = "rm -rf ${fileList.joinToString(" ") {
                if (it.isDirectory) "'${it.absolutePath.escapeQuotes()}/'"
                else "'${it.absolutePath.escapeQuotes()}'"
            }}"
            val process = Runtime.getRuntime().exec(arrayOf("sh", "-c", command))
            val exitCode = process.waitFor()

            if (exitCode == 0) {
                context.rescanPaths(paths)
            }

            exitCode
        } catch (e: Exception) {
            -1
        }
    }
}
