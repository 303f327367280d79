/*
 * Stand-in for the mediation SDK's platform description, which is not shipped with this project.
 * It holds the fields that EmoticoncnUtilTool.getPlatformInfo sets, with Java's defaults.
 */
package bazinga.emoticoncn.model;

public class PlatformInfo {
    public int adType;
    public String apiAdapterClass;
    public String sdkAdapterClass;

    public int interstitialAdType;
    public String interstitialApiAdapterClass;
    public String interstitialSdkAdapterClass;
    public int interstitialFlag;

    public int videoAdType;
    public String videoApiAdapterClass;
    public String videoSdkAdapterClass;
    public int videoFlag;

    public int splashAdType;
    public String splashApiAdapterClass;
    public String splashSdkAdapterClass;
}
