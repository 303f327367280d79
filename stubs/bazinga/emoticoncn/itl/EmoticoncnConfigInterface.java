/*
 * Stand-in for the mediation SDK's interface between an ad view and its config sources and
 * adapters, which is not shipped with this project.
 */
package bazinga.emoticoncn.itl;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import bazinga.emoticoncn.controller.adsmogoconfigsource.EmoticoncnConfigCenter;
import bazinga.emoticoncn.util.TaskScheduler;

import java.lang.ref.WeakReference;

public interface EmoticoncnConfigInterface {

    WeakReference<Activity> getActivityReference();

    EmoticoncnConfigCenter getEmoticoncnConfigCenter();

    TaskScheduler getScheduler();

    /**
     * An adapter hands over its ad view with the layout params it wants in the ad view's parent.
     */
    void addMogoView(ViewGroup adView, RelativeLayout.LayoutParams params);
}
