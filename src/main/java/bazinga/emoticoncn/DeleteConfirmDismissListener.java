/*
 * Dismisses the activity's deleteCustomConfirm without deleting anything, unlike
 * DeleteContactClickListener, which dismisses it after deleting.
 */
package bazinga.emoticoncn;

import android.view.View;

final class DeleteConfirmDismissListener implements View.OnClickListener {
	private final MainActivity activity;
	DeleteConfirmDismissListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.deleteCustomConfirm.dismiss();
	}
}
