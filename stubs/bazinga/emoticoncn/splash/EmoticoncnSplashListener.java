/*
 * Stand-in for the mediation SDK's splash listener, which is not shipped with this project.
 * EmoticoncnAdapter only keeps a reference to it.
 */
package bazinga.emoticoncn.splash;

public interface EmoticoncnSplashListener {
}
