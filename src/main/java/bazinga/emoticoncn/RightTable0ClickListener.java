/*
 * Switches the activity's right table to index 0 on click; sibling listeners pass 1, 2 and 3.
 */
package bazinga.emoticoncn;

import android.view.View;

final class RightTable0ClickListener implements View.OnClickListener {
	private final MainActivity activity;
	RightTable0ClickListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.changeRightTable(0);
	}
}
