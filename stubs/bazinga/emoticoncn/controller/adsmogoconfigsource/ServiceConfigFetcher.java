/*
 * Stand-in for the ad network's config server client, which is not shipped with this project.
 * There is no config server here: fetchConfig always answers null, so ServiceConfigSource falls
 * back as its code says.
 */
package bazinga.emoticoncn.controller.adsmogoconfigsource;

import bazinga.emoticoncn.itl.EmoticoncnConfigInterface;

public class ServiceConfigFetcher {

    public ServiceConfigFetcher(EmoticoncnConfigInterface configInterface, String timeStamp) {
    }

    public EmoticoncnConfigData fetchConfig() {
        return null;
    }
}
