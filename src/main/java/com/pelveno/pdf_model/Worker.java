package com.pelveno.pdf_model;

import android.os.Handler;
import android.os.Looper;

/**
 * The document's task queue. The document does its own work synchronously, so a task's
 * {@link Task#work()} runs at once on the calling thread, after everything asked before it, and
 * its {@link Task#run()} is posted to the main thread, in the order the tasks were added.
 */
public class Worker {
    public static abstract class Task {
        public abstract void work();
        public abstract void run();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void add(final Task task) {
        task.work();
        mHandler.post(task::run);
    }
}
