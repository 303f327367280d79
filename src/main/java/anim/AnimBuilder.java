package anim;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * The vertical slides of the page flipper. Each moves by the parent's height in 300 ms.
 */
public class AnimBuilder {
    static final long DURATION = 300L;

    public static Animation inFromBottomAnimation() {
        return slide(1.0f, 0.0f);
    }

    public static Animation outToUpAnimation() {
        return slide(0.0f, -1.0f);
    }

    public static Animation inFromTopAnimation() {
        return slide(-1.0f, 0.0f);
    }

    public static Animation outToBottomAnimation() {
        return slide(0.0f, 1.0f);
    }

    /**
     * fromY and toY are fractions of the parent's height.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        animation.setDuration(DURATION);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }
}
