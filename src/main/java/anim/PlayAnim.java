package anim;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import bazinga.emoticoncn.R;

/**
 * Runs a click's action after a short animation of the clicked view.
 */
public class PlayAnim {

    /**
     * Plays the animation resource anim on view; when it ends, listener gets a click with view.
     */
    public static void playAnim(Activity activity, int anim, View view, View.OnClickListener listener) {
        Animation animation = AnimationUtils.loadAnimation(activity, anim);
        animation.setAnimationListener(new ClickAtEndListener(view, listener));
        view.startAnimation(animation);
    }

    /**
     * A click on view shakes it and then hands the click to listener.
     */
    public static void bindViewWithShakeAnimationClick(Activity activity, View view,
            View.OnClickListener listener) {
        view.setOnClickListener(new ShakeClickListener(activity, listener));
    }

    static final class ClickAtEndListener implements Animation.AnimationListener {
        private final View view;
        private final View.OnClickListener listener;

        ClickAtEndListener(View view, View.OnClickListener listener) {
            this.view = view;
            this.listener = listener;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            listener.onClick(view);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }

    static final class ShakeClickListener implements View.OnClickListener {
        private final Activity activity;
        private final View.OnClickListener listener;

        ShakeClickListener(Activity activity, View.OnClickListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            playAnim(activity, R.anim.shake, v, listener);
        }
    }
}
