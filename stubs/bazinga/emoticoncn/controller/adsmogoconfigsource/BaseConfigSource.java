/*
 * Stand-in for the mediation SDK's config source base class, which is not shipped with this
 * project. A source that cannot serve the config hands over to its fallbackSource.
 */
package bazinga.emoticoncn.controller.adsmogoconfigsource;

import bazinga.emoticoncn.itl.EmoticoncnConfigInterface;

public abstract class BaseConfigSource {

    protected EmoticoncnConfigInterface configInterface;

    /**
     * The next source in the chain, or null at its end.
     */
    public BaseConfigSource fallbackSource;

    public BaseConfigSource(EmoticoncnConfigInterface configInterface) {
        this.configInterface = configInterface;
    }

    public abstract void refreshConfig();
}
