package com.alibaba.apmplus.agent.android.log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes to logcat and, while a debug dir is open (System property "_apm_temp_dir_"), appends the
 * line to apmplus.log in that dir.
 */
public class FileLogger extends LogcatLogger {

    @Override
    protected void write(int priority, String line) {
        // Logcat gets the line first, so it survives a file failure.
        super.write(priority, line);
        // The property is read on every line, so file output starts and stops at runtime without a
        // new logger.
        String dir = System.getProperty("_apm_temp_dir_");
        if (dir == null) {
            return;
        }
        try {
            // Opened in append mode and closed per line. Each line is prefixed with epoch
            // milliseconds.
            FileWriter writer = new FileWriter(new File(dir, "apmplus.log"), true);
            writer.write(System.currentTimeMillis() + " " + line + "\n");
            writer.close();
        } catch (IOException e) {
            // The failure goes through super.write only, so it never tries the file again.
            super.write(priority, "FileLogger: " + e);
        }
    }
}
