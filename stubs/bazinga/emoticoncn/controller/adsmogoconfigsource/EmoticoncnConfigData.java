/*
 * Stand-in for the mediation SDK's parsed config section, which is not shipped with this project:
 * the rations in config order and the extra.
 */
package bazinga.emoticoncn.controller.adsmogoconfigsource;

import bazinga.emoticoncn.model.obj.Extra;
import bazinga.emoticoncn.model.obj.Ration;

import java.util.List;

public class EmoticoncnConfigData {

    private final List<Ration> rations;
    private final Extra extra;

    public EmoticoncnConfigData(List<Ration> rations, Extra extra) {
        this.rations = rations;
        this.extra = extra;
    }

    public List<Ration> getRations() {
        return rations;
    }

    public Extra getExtra() {
        return extra;
    }
}
