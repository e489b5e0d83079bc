/*
 * Writes a message through OkHttp's platform logger at a fixed level with no throwable.
 */
package app.network;

import okhttp3.internal.platform.Platform;

public final class Logger {
    public static void log(String message) {
        Platform.get().log(message, 4, null);
    }
}
