/*
 * Switches the activity's right table to index 1 on click; sibling listeners pass 0, 2 and 3.
 */
package bazinga.emoticoncn;

import android.view.View;

final class RightTable1ClickListener implements View.OnClickListener {
	private final MainActivity activity;
	RightTable1ClickListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.changeRightTable(1);
	}
}
