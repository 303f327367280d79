/*
 * Stand-in for the mediation SDK's core listener, which is not shipped with this project. An
 * adapter reports the result of one ad request through it.
 */
package bazinga.emoticoncn.controller.listener;

import android.view.ViewGroup;

public interface EmoticoncnCoreListener {

    void requestAdFail(ViewGroup adView);

    void requestAdSuccess(ViewGroup adView, int type);
}
