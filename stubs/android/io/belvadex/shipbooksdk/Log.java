// Stand-in for the BelvaDex SDK's remote log (io.belvadex.shipbooksdk.Log): writes to android.util.Log.
package io.belvadex.shipbooksdk;

public final class Log {
    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        android.util.Log.e(tag, msg, throwable);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
