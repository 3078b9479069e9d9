/*
 * Maps a FileEntity to a PdfFile, carrying the password over and dropping id and saveAt.
 */
@file:JvmName("FileEntityKt")

package vn.bellevik.pdffill.pdfsign.database

import vn.bellevik.pdffill.pdfsign.data.model.PdfFile

fun FileEntity.toZipFile(): PdfFile = PdfFile(
    path = path,
    name = name,
    size = size,
    date = date,
    password = password
)
