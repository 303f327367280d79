/*
 * On click, runs the alpha_complete animation on the edit box through PlayAnim, passing a
 * CopyTextClickListener built on this listener.
 */
package bazinga.emoticoncn;

import android.view.View;

import anim.PlayAnim;

final class AnimateClickListener implements View.OnClickListener {
	/**
	 * Package-visible so CopyTextClickListener can reach the activity through its parent.
	 */
	final MainActivity activity;

	AnimateClickListener(final MainActivity activity) {
		this.activity = activity;
	}	// AnimateClickListener()

	@Override
	public void onClick(View v) {

		PlayAnim.playAnim(activity, R.anim.alpha_complete, activity.findViewById(R.id.editbox),
				new CopyTextClickListener(this));

	}
}
