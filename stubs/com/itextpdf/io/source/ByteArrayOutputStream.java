// Stand-in for iText io ByteArrayOutputStream: an in-memory output stream.
package com.itextpdf.io.source;

public class ByteArrayOutputStream extends java.io.ByteArrayOutputStream {
}
