/*
 * Switches the activity's right table to index 2 on click; sibling listeners pass 0, 1 and 3.
 */
package bazinga.emoticoncn;

import android.view.View;

final class RightTable2ClickListener implements View.OnClickListener {
	private final MainActivity activity;
	RightTable2ClickListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.changeRightTable(2);
	}
}
