/*
 * Sends a click straight to the activity's directrate method; the clicked view is ignored.
 */
package bazinga.emoticoncn;

import android.view.View;

final class RateClickListener implements View.OnClickListener {
	private final MainActivity activity;
	RateClickListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.directrate();
	}
}
