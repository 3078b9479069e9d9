/*
 * One process-wide map from path to SOFileState, reached through getDatabase; each accessor is
 * synchronized on that instance, so calls from different threads take turns.
 */
package com.pelveno.pdf_ui_ux.editor;

import java.util.HashMap;
import java.util.Map;

/** The file states of this process, by path (ConfigOptions.usePersistentFileState). */
public class SOFileDatabase {
    private static final SOFileDatabase sDatabase = new SOFileDatabase();
    private final Map<String, SOFileState> mStates = new HashMap<>();

    public static SOFileDatabase getDatabase() {
        return sDatabase;
    }

    public synchronized SOFileState getValue(String path) {
        // A path with no entry gives null.
        return mStates.get(path);
    }

    public synchronized void setValue(String path, SOFileState state) {
        // Replaces any earlier state stored for the same path.
        mStates.put(path, state);
    }

    public synchronized void deleteEntry(String path) {
        mStates.remove(path);
    }
}
