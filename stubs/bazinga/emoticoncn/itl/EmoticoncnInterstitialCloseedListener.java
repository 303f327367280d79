/*
 * Stand-in for the mediation SDK's interstitial close listener, which is not shipped with this
 * project.
 */
package bazinga.emoticoncn.itl;

public interface EmoticoncnInterstitialCloseedListener {

    void onInterstitialAutomaticClosingCloseed();

    void onInterstitialCloseed();

    void onInterstitialEnd();
}
