/*
 * When an animation ends, sets a text view to a string resource and starts a stored follow-up
 * animation on that view. Both the settings and main screens build it: the SettingUI constructor
 * forwards to the MainActivity one.
 */
package bazinga.emoticoncn;

import android.view.animation.Animation;
import android.widget.TextView;

final class TextAnimationListener implements Animation.AnimationListener {
    private final MainActivity activity;
    private final TextView textView;
    private final int textResId;
    private final Animation animation;


    TextAnimationListener(final SettingUI settingUI, final TextView textView,
                          final int textResId, final Animation animation) {
        // settingUI.context has to be typed as a MainActivity for this call to compile, so
        // settings listeners share the main activity reference.
        this(settingUI.context, textView, textResId, animation);
    }

    TextAnimationListener(final MainActivity activity, final TextView textView,
                          final int textResId, final Animation animation) {
        this.activity = activity;
        this.textView = textView;
        this.textResId = textResId;
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The int overload of setText resolves a string resource id; it does not print the number.
        textView.setText(textResId);
        textView.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
