/*
 * Wraps another click listener so a click first plays the rotate animation on the activity's menu
 * view, passing the wrapped listener to PlayAnim.playAnim together with that view and animation.
 */
package bazinga.emoticoncn;

import android.view.View;

import anim.PlayAnim;

final class AnimatedClickListener implements View.OnClickListener
{
    final MainActivity mainActivity;
    private final android.view.View.OnClickListener clickListener;

    AnimatedClickListener(MainActivity mainActivity, View.OnClickListener clickListener)
    {
        this.mainActivity = mainActivity;
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(View view)
    {
        PlayAnim.playAnim(mainActivity, R.anim.rotate_anim, mainActivity.findViewById(R.id.menu), clickListener);
    }
}
