/*
 * Deletes the named contact from customDBH, refreshes the custom view, drops the name from
 * favourites and dismisses deleteCustomConfirm.
 */
package bazinga.emoticoncn;

import android.view.View;

final class DeleteContactClickListener implements View.OnClickListener {
    private final MainActivity activity;
    /**
     * Fixed at construction, so each confirmation for a different contact needs its own listener.
     */
    private final String contactName;

    DeleteContactClickListener(final MainActivity activity,
                               final String contactName) {
        this.activity = activity;
        this.contactName = contactName;
    }

    @Override
    public void onClick(View v) {
        activity.customDBH.deleteContact(contactName);
        activity.custom.refresh(activity);
        activity.removeFav(contactName);
        activity.deleteCustomConfirm.dismiss();
    }
}
