/*
 * Dismisses the activity's proatbegin on click, leaving the rest of the activity unchanged.
 */
package bazinga.emoticoncn;

import android.view.View;

final class ProAtBeginDismissListener implements View.OnClickListener {
	private final MainActivity activity;
	ProAtBeginDismissListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.proatbegin.dismiss();
	}
}
