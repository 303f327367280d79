/*
 * Stand-in for the mediation SDK's config extra, which is not shipped with this project. Only the
 * timestamp the config sources read is kept.
 */
package bazinga.emoticoncn.model.obj;

public class Extra {
    public String timestamp;
}
