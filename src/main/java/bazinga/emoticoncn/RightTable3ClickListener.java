/*
 * Switches the activity's right table to index 3 on click; sibling listeners pass 0, 1 and 2.
 */
package bazinga.emoticoncn;

import android.view.View;

final class RightTable3ClickListener implements View.OnClickListener {
	private final MainActivity activity;
	RightTable3ClickListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.changeRightTable(3);
	}
}
