package util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class MyUtil {
	private static String lastMessage;
	private static long lastTimeMillis;
	/**
	 * Placeholders are replaced in turn, so a message containing bbb or ttt is altered as well.
	 */
	private static String logFormat = "aaa -> bbb , t=ttt";

	/**
	 * The first call only records the message and time. Later calls log t as the time since the
	 * previous call, so calls 250 ms apart log t=250.
	 */
	public static void addPoint(String message) {
		if (lastMessage != null) {
			String line = logFormat.replace("aaa", lastMessage)
					.replace("bbb", message)
					.replace("ttt", (System.currentTimeMillis() - lastTimeMillis) + "");
			Log.d("aaa", line);
		}
		lastMessage = message;
		lastTimeMillis = System.currentTimeMillis();
	}

	/**
	 * Shows a short toast.
	 * 
	 * @param context
	 * @param message
	 *            R.string.message
	 */
	public static void showShortToast(Context context, final int message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows a short toast.
	 * 
	 * @param context
	 * @param message
	 *            String message
	 */
	public static void showShortToast(Context context, final String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
