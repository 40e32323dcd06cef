/*
 * Process-wide singleton that appends timestamped lines to a file; nothing is written until
 * setFilePath gives a non-empty path. The writer opens lazily on the first write, in append mode,
 * and is flushed after each line. setFilePath and stop close it, so the next write reopens
 * whichever path is current.
 */
package torneno.com.sdk.util;

import android.text.TextUtils;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends the SDK's log lines to a file once a path is set.
 */
public class LogManager {
    private static LogManager instance = null;
    private String filePath;
    private FileWriter writer;

    private LogManager() {
    }

    public static synchronized LogManager getInstance() {
        if (null == instance) {
            instance = new LogManager();
        }
        return instance;
    }

    public synchronized void setFilePath(String path) {
        // The old writer is closed before the path changes, so no line goes to the previous file.
        stop();
        filePath = path;
    }

    synchronized void write(String msg) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            if (null == writer) {
                writer = new FileWriter(filePath, true);
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
            writer.write(time + " " + msg + "\n");
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized void stop() {
        if (null != writer) {
            try {
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            writer = null;
        }
    }
}
