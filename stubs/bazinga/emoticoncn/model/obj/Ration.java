/*
 * Stand-in for the mediation SDK's ration (one ad network entry of a config), which is not
 * shipped with this project.
 */
package bazinga.emoticoncn.model.obj;

public class Ration {
    /** The network code, e.g. 81 for the first custom event platform. */
    public int type;
    public String name;
    /** The network's own settings, for a custom event platform a JSON text with "APPID-1". */
    public String key;
    /** Request timeout in milliseconds, 0 for the adapter's default. */
    public int timeOut;
    /** Minutes after which a loaded ad is stale, 0 for none. */
    public int ate;
}
