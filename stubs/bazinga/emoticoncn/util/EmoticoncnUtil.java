/*
 * Stand-in for the mediation SDK's shared flags, which are not shipped with this project. Only
 * the two flags the config sources set and read are kept.
 */
package bazinga.emoticoncn.util;

public final class EmoticoncnUtil {

    /**
     * Whether RomConfigSource found a saved config for the last key it looked up.
     */
    public static boolean romConfigLoaded = false;

    /**
     * True until RomTimeoutTask closes the splash window.
     */
    public static boolean splashServiceInTime = true;

    private EmoticoncnUtil() {
    }
}
