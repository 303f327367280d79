/*
 * When an animation ends, sets the image view to a stored drawable resource and starts a stored
 * follow-up animation on that view.
 */
package bazinga.emoticoncn;

import android.view.animation.Animation;
import android.widget.ImageView;

final class ImageAnimationListener implements Animation.AnimationListener {
	private final MainActivity activity;
	private final ImageView imageView;
	private final int imageResId;
	/**
	 * If this is the same Animation the listener is attached to, each end starts it again and the
	 * swap repeats.
	 */
	private final Animation animation;

	ImageAnimationListener(final MainActivity activity,
			final ImageView imageView, final int imageResId,
			final Animation animation) {
		this.activity = activity;
		this.imageView = imageView;
		this.imageResId = imageResId;
		this.animation = animation;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		imageView.setImageResource(imageResId);
		imageView.startAnimation(this.animation);

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
