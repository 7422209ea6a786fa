// Stand-in for the BelvaDex remote-logging SDK (io.belvadex.shipbooksdk), which no registry serves.
// It sends nothing anywhere: start() only notes that logging is on, and Log writes to android.util.Log.
package io.belvadex.shipbooksdk;

import android.app.Application;

public final class BelvaDex {
    private static boolean innerLog;

    private BelvaDex() {
    }

    public static void enableInnerLog(boolean enable) {
        innerLog = enable;
    }

    public static void start(Application application, String appId, String appKey) {
        if (innerLog) {
            android.util.Log.i("BelvaDex", "started for " + application.getPackageName());
        }
    }
}
