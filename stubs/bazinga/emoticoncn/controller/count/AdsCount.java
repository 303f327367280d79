/*
 * Stand-in for the mediation SDK's counting service, which is not shipped with this project.
 * EmoticoncnAdapter only keeps a reference to it.
 */
package bazinga.emoticoncn.controller.count;

public interface AdsCount {
}
