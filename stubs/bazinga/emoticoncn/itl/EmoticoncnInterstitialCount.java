/*
 * Stand-in for the mediation SDK's interstitial counting service, which is not shipped with this
 * project. EmoticoncnAdapter only keeps a reference to it.
 */
package bazinga.emoticoncn.itl;

public interface EmoticoncnInterstitialCount {
}
