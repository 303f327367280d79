/*
 * Three custom event platform slots; the constants have no fields or behaviour.
 */
package bazinga.emoticoncn.adp;

public enum EmoticoncnCustomEventPlatformEnum {
    EmoticoncnCustomEventPlatform_1,
    EmoticoncnCustomEventPlatform_2,
    EmoticoncnCustomEventPlatform_3;
}
