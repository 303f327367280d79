/*
 * Stand-in for the mediation SDK's banner core, which is not shipped with this project.
 * EmoticoncnAdapter only keeps a reference to it.
 */
package bazinga.emoticoncn.controller;

public interface EmoticoncnCore {
}
