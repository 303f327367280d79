/*
 * Shows and cancels a persistent notification with id 1 that opens MainActivity. Both methods
 * cache the NotificationManager in a static field, fetched from whichever context reaches them
 * first. The shared id is what lets the cancel call remove the notification the show call posted.
 */
package bazinga.emoticoncn;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class notifyAlarm {
	static NotificationManager mNM;

	public static void cancelOngoingNotifacation(Context context) {
		if (mNM == null)
			mNM = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);

		mNM.cancel(1);
	}

	public static void showOngoingNotifacation(Context context) {
		if (mNM == null)
			mNM = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);

		// Empty ticker text and a when time of 0.
		Notification notification = new Notification(
				R.drawable.ticker_icon_small, "", 0L);
		// Together these flags keep the notification in place until cancelOngoingNotifacation
		// removes it.
		notification.flags
				= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;

		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				new Intent(context, MainActivity.class), 0);

		notification.setLatestEventInfo(context, context.getResources()
				.getText(R.string.app_name), context.getResources().getText(
				R.string.notification_text), contentIntent);

		mNM.notify(1, notification);
	}
}
