/*
 * Names the folder downloads are saved to, inside the app's external files area.
 */
package com.bridetra.alone.ssp.obf;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The ad SDK's download folder.
 */
public final class DownloadFolder {

    private DownloadFolder() {
    }

    /** The folder's path, ending with a separator. */
    public static String path(Context ctx) {
        // Callers can append a file name directly, as the separator is already there.
        return ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator;
    }
}
