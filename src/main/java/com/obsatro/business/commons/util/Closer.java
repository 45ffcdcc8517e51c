package com.obsatro.business.commons.util;

import java.io.Closeable;
import java.net.HttpURLConnection;

/**
 * A handy helper class for closing I/O resources.
 */
public class Closer {

    private static final String TAG = Closer.class.getName();

    /**
     * Closes the specified Closable (e.g. a stream or cursor), without
     * risking any exceptions since the exception is silently caught.
     *
     * @param closeables any number of Closeable objects (typically streams, file
     *                   connections, buffered readers/writers, etc.), which may be
     *                   <code>null</code>
     */
    public static void closeQuietly(Closeable... closeables) {
        // Each closeable is closed separately, so a failure on one does not stop the rest. A null
        // array itself throws NullPointerException.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    }

    /**
     * Disconnects the specified HttpURLConnections without
     * risking any exceptions since the exception is silently caught.
     *
     * @param connections the connections to close, which may be <code>null</code> and/or
     *                    already be closed
     */
    public static void disconnectQuietly(HttpURLConnection... connections) {
        for (HttpURLConnection conn : connections) {
            if (conn != null) {
                try {
                    // Any exception from disconnect is swallowed.
                    conn.disconnect();
                } catch (Exception e) {
                }
            }
        }
    }
}
