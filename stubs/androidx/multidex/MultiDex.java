// Stand-in for androidx.multidex's MultiDex: the host loads all code at once, so nothing is installed.
package androidx.multidex;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class MultiDex {
    public static final Set<File> installedApk = new HashSet<>();
    public static final boolean IS_VM_MULTIDEX_CAPABLE = true;

    /**
     * This installs nothing, while the library extracts and loads the secondary dex files.
     */
    public static void doInstallation(Context context, File sourceApk, File dataDir, String secondaryFolderName,
            String prefsKeyPrefix, boolean reinstallOnPatchRecoverableException) {
    }
}
