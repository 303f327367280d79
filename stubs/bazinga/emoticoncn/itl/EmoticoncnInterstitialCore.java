/*
 * Stand-in for the mediation SDK's interstitial core, which is not shipped with this project.
 * There is no interstitial here; this only names what EmoticoncnAdapter calls on it.
 */
package bazinga.emoticoncn.itl;

import bazinga.emoticoncn.model.obj.Ration;

public interface EmoticoncnInterstitialCore {

    void countClick(Ration ration);

    void sendShowSucceed(Ration ration);

    boolean closeButtonClicked();

    void sendStaleDated(String name);
}
