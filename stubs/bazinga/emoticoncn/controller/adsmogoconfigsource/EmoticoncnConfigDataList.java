/*
 * Stand-in for the mediation SDK's list of loaded configs, which is not shipped with this
 * project. The first entry is the config in use and later ones follow it. The config sources
 * fill it on a background thread while the ad view reads it on the main thread.
 */
package bazinga.emoticoncn.controller.adsmogoconfigsource;

import java.util.ArrayList;
import java.util.List;

public class EmoticoncnConfigDataList {

    private final List<EmoticoncnConfigData> configs = new ArrayList<EmoticoncnConfigData>();

    public synchronized void addConfigData(EmoticoncnConfigData configData) {
        configs.add(configData);
    }

    /**
     * The config in use, or null when there is none. With remove, it leaves the list and the
     * next one becomes the config in use.
     */
    public synchronized EmoticoncnConfigData getConfigData(boolean remove) {
        if (configs.isEmpty()) {
            return null;
        }
        return remove ? configs.remove(0) : configs.get(0);
    }

    /**
     * The given config becomes the only one in the list.
     */
    public synchronized void replaceConfigData(EmoticoncnConfigData configData) {
        configs.clear();
        configs.add(configData);
    }

    public synchronized int size() {
        return configs.size();
    }
}
