/*
 * On click, plays the rotate animation on the clear button and passes a ClearEditTextListener,
 * which reaches the activity through this object's mainActivity field.
 */
package bazinga.emoticoncn;

import android.view.View;

import anim.PlayAnim;

final class PlayAnimClearListener implements View.OnClickListener
{
    final MainActivity mainActivity;

    PlayAnimClearListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view)
    {
        PlayAnim.playAnim(mainActivity, R.anim.rotate_anim, mainActivity.findViewById(R.id.clear), new ClearEditTextListener(this));
    }
}
