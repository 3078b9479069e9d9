/*
 * Null-tolerant file helpers: a null path makes delete or rename return false instead of throwing,
 * java.io.File failures also come back as false, and closeStream skips null and swallows the
 * IOException from close.
 */
package com.pelveno.pdf_model;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class FileUtils {

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    public static boolean renameFile(String from, String to) {
        return from != null && to != null && new File(from).renameTo(new File(to));
    }

    public static void closeStream(Closeable stream) {
        if (stream == null)
            return;
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
