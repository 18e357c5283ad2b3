// Stand-in for Crashlytics. There is no crash-report server here: an uncaught exception is
// written to a report file in the app's files folder (crashlytics/crash-<time>.txt), and then
// handed on to the handler that was there before (which ends the app as usual).
package com.crashlytics.android;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    @Override
    protected Object doInBackground() {
        final File reportDir = new File(getContext().getFilesDir(), "crashlytics");
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                writeReport(reportDir, thread, throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
        return null;
    }

    private static void writeReport(File reportDir, Thread thread, Throwable throwable) {
        reportDir.mkdirs();
        File report = new File(reportDir, "crash-" + System.currentTimeMillis() + ".txt");
        try (PrintWriter writer = new PrintWriter(new FileWriter(report))) {
            writer.println("Thread: " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (IOException e) {
            // The report is lost; the crash itself still goes on to the previous handler.
        }
    }
}
