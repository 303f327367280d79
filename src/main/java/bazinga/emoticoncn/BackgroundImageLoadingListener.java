/*
 * Receives the result of a Universal Image Loader load and, when the bitmap has a positive size
 * and the "donotuseold" preference is off, tiles it as the main view's background and saves it
 * through the activity. Failures go to the library's default handling.
 */
package bazinga.emoticoncn;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class BackgroundImageLoadingListener extends SimpleImageLoadingListener {
	private final MainActivity activity;

	BackgroundImageLoadingListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(final String imageUri, final View view,
			final Bitmap loadedImage) {
		// A null or zero-sized bitmap leaves the current background as it is.
		if (loadedImage != null) {
			if (loadedImage.getWidth() > 0 && loadedImage.getHeight() > 0
					&& !activity.sp.getBoolean("donotuseold", false)) {
				activity.tiledBack(activity.findViewById(R.id.main), loadedImage);
				activity.saveImage(loadedImage);
			}
		}
		
	}

	@Override
	public void onLoadingFailed(final String imageUri, final View view,
			final FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
	}
}	// BackgroundImageLoadingListener
