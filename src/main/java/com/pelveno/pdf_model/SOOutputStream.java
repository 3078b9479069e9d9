/*
 * Opens a FileOutputStream in the constructor but stores any exception instead of throwing it;
 * write and flush then rethrow that same exception on every call, and close does nothing when no
 * file was opened. OutputStream's single-array write reaches the three-argument write here.
 */
package com.pelveno.pdf_model;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream to a file path. Opening failures surface on the first write.
 */
public class SOOutputStream extends OutputStream {
    private OutputStream mStream;
    private IOException mError;

    public SOOutputStream(String path) {
        try {
            mStream = new FileOutputStream(path);
        } catch (IOException e) {
            mError = e;
        }
    }

    private OutputStream stream() throws IOException {
        if (mStream == null)
            throw mError;
        return mStream;
    }

    @Override
    public void write(int b) throws IOException {
        stream().write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        stream().write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        stream().flush();
    }

    @Override
    public void close() throws IOException {
        if (mStream != null)
            mStream.close();
    }
}
