// Stand-in for androidx.multidex's installer: the host loads all code at once, so nothing is installed.
package multidex;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class SecondaryDexInstaller {
    public static Set<File> installedApks = new HashSet<>();
    public static boolean vmHasMultidexSupport = true;

    public static void install(Context context, File sourceApk, File dataDir, String secondaryFolderName,
            String prefsKeyPrefix, boolean reinstallOnPatchRecoverableException) {
    }
}
