package bazinga.emoticoncn;

import android.view.View;

import anim.PlayAnim;

final class AnimatedViewClickListener implements View.OnClickListener
{
    final MainActivity mainActivity;
    private final android.view.View.OnClickListener clickListener;

    AnimatedViewClickListener(MainActivity mainactivity, android.view.View.OnClickListener onclicklistener)
    {
        mainActivity = mainactivity;
        clickListener = onclicklistener;
    }

    @Override
    public final void onClick(View view)
    {
        // Like AnimatedClickListener, but rotates the view with id type.
        PlayAnim.playAnim(mainActivity, R.anim.rotate_anim, mainActivity.findViewById(R.id.type), clickListener);
    }
}
