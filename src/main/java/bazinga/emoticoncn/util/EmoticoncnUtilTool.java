/*
 * Static helpers for the SDK: an hourly and daily counter, MD5 hex helpers, a lookup from
 * ad-network codes to adapter class names, a download starter, and small WebView, asset, JSON and
 * APK helpers. The counter keeps one timestamp mark per key in two places: a SharedPreferences
 * file, and an empty file on external storage whose name is the mark itself. checkMark reads the
 * preference copy, and when it is empty it calls syncMarkFile to rebuild it from the storage copy.
 * Both paths call writeMarkFile, which empties the key's folder and then creates the new mark
 * file, so a successful call leaves just that one file. That single-file layout is what
 * syncMarkFile expects when it reads a mark back, while the other helpers hold no shared state.
 */
package bazinga.emoticoncn.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import bazinga.emoticoncn.adp.EmoticoncnAdapter;
import bazinga.emoticoncn.controller.service.UpdateService;
import bazinga.emoticoncn.model.PlatformInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class EmoticoncnUtilTool {
	static {
		// 隐藏目录路径，只做拼接，结果未被使用
		new StringBuilder().append(Environment.getExternalStorageDirectory())
				.append("/.Syztem/");
	}
	/**
	 * Preference key for the mark. The value has the form key + "Delimiter" + an eight-digit
	 * yyMMddHH stamp, and the part after the delimiter is parsed as a six-digit date and a
	 * two-digit hour.
	 */
	private static final String MARK = "mark";

	/**
	 * 记次
	 * 
	 * @param context
	 * @param typeName
	 * @return 0-不创建新文件，也不累次数 1-创建新文件，次数为1 2-创建新文件，次数为1,当天，新版本算一次 3-创建新文件，次数为1，小时变化
	 */
	public static synchronized int checkMark(Context context, String typeName) {
		// The method is synchronized on the class, so concurrent callers cannot interleave reading
		// the mark with the commit and file rewrite that follow. The initial 1 is overwritten on
		// every path below.
		int result = 1;
		// The key joins the package name, typeName and the device id with colons stripped. It
		// names both the SharedPreferences file and the storage folder, so each typeName gets an
		// independent counter.
		String currentPackName = GetUserInfo.getPackageName(context) + typeName
				+ GetUserInfo.getIDByMAC(context).replaceAll(":", "");
		// A MODE_PRIVATE preference file named by the key holds only the mark, and it is read
		// first on every call.
		SharedPreferences shared = context.getSharedPreferences(
				currentPackName, Context.MODE_PRIVATE);
		Editor editor = shared.edit();
		String mark = shared.getString(MARK, "");
		// An empty mark means this preference file has no mark yet, so the counter is rebuilt from
		// the external-storage copy instead of being compared here.
		if (TextUtils.isEmpty(mark)) {
			result = syncMarkFile(currentPackName, editor);

			// 上面经过syncMarkFile已经保证了mark的值与日志文件名的正确性，可以认为MARK的值为已经处理好的正确日期
		} else {
			// A mark without the delimiter, or with a stamp shorter than three characters or
			// containing non-digits, makes the indexing or parseInt below throw. The first six
			// digits (yyMMdd) are the date and the last two are the hour, and since yyMMdd read as
			// an integer grows with time within a century, plain integer comparison orders the
			// days.
			String[] splitArray = mark.split("Delimiter");
			int markDate = Integer.parseInt(splitArray[1].substring(0,
					splitArray[1].length() - 2));
			int markHour = Integer.parseInt(splitArray[1].substring(
					splitArray[1].length() - 2, splitArray[1].length()));
			// The clock is read once, so the comparisons and the stored new mark use the same
			// instant.
			String now = getTimeStamp();
			int currentDate = Integer.parseInt(now.substring(0,
					now.length() - 2));
			int currentHour = Integer.parseInt(now.substring(
					now.length() - 2, now.length()));
			// 时间倒退
			if (currentDate < markDate) {
				// The clock is behind the stored day, so the mark is reset to now and the call
				// counts as a fresh start, returning 1.
				String newMark = splitArray[0] + "Delimiter" + now;
				editor.putString(MARK, newMark);
				editor.commit();
				// Keeps the storage copy in step with the preference, so syncMarkFile can rebuild
				// the count from it if the preference is later cleared.
				writeMarkFile(currentPackName, newMark);
				result = 1;
			} else if (currentDate > markDate) {
				// A later day than the mark returns 2 whatever the hour. For example, a stored
				// hour of 23 and a current hour of 01 on the next day still counts as a new day.
				String newMark = splitArray[0] + "Delimiter" + now;
				editor.putString(MARK, newMark);
				editor.commit();
				writeMarkFile(currentPackName, newMark);
				result = 2;
			} else if (currentHour > markHour) {
				// Same day with a later hour returns 3, for example a stored hour of 09 and a
				// current hour of 10.
				String newMark = splitArray[0] + "Delimiter" + now;
				editor.putString(MARK, newMark);
				editor.commit();
				writeMarkFile(currentPackName, newMark);
				result = 3;
			} else {
				// 完全匹配，不做任何改变，不被计数
				if (Integer.parseInt(splitArray[1]) == Integer.parseInt(now)) {
					// When the stamp equals the current hour, the storage file is recreated from
					// the unchanged mark, restoring it if it was deleted, and the preference is
					// left as is. A current hour earlier than the mark on the same day also lands
					// in this else and is neither counted nor rewritten.
					writeMarkFile(currentPackName, mark);
				}
				// 0 tells the caller not to count this call.
				result = 0;
			}
		}
		return result;
	}

	/**
	 * 同步此时sdcard上的记次文件与mark
	 * 
	 * @param currentPackName
	 *            当前apk包名与系统类型的混合串
	 * @param editor
	 *            用于保存mark
	 * @return 0-不创建新文件，也不累次数 1-创建新文件，次数为1 2-创建新文件，次数为1,当天，新版本算一次 3-创建新文件，次数为1，小时变化
	 */
	private static int syncMarkFile(String currentPackName, Editor editor) {
		// Only the single-file branch below overwrites this 1, so every path that creates a
		// brand-new mark reports a first count.
		int result = 1;
		// 无sdcard或已拔出
		String sdcardPath = GetUserInfo.getSDcardPath();
		if (TextUtils.isEmpty(sdcardPath)) {
			// With no external storage, only the preference copy is written, stamped now, and the
			// call counts as 1.
			editor.putString(MARK, currentPackName + "Delimiter" + getTimeStamp());
			editor.commit();
		} else { // 有sdcard
			// 根目录文件夹是否存在
			String insideFileFree = sdcardPath + "/MOGO_AUDIANCE";
			File insideFile = new File(insideFileFree);
			// A missing root implies the key folder is missing too, so the root, the key folder
			// and the mark file are created in that order. mkdir on the key folder needs its
			// parent to exist first.
			if (!insideFile.exists()) {
				insideFile.mkdir();
				// The path grows step by step: root, then root/key, then
				// root/key/<key>Delimiter<stamp>.
				insideFileFree = insideFileFree + "/" + currentPackName;
				// 当前名称的文件及文件夹不存在
				File currentPackNameFile = new File(insideFileFree);
				currentPackNameFile.mkdir();
				// sdcard根目录下不存在当前混合串名称的空文件夹
				insideFileFree = insideFileFree + "/" + currentPackName
						+ "Delimiter" + getTimeStamp();
				File packNameFile = new File(insideFileFree);
				try {
					// An IOException is only logged, and the preference below is still committed,
					// so the counter carries on from the preference copy.
					packNameFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The preference gets the same form of mark as the file name, so the two copies
				// agree.
				editor.putString(MARK, currentPackName + "Delimiter"
						+ getTimeStamp());
				editor.commit();

			} else { // 根目录已存在
				// 当前名称的文件及文件夹是否存在
				insideFileFree = insideFileFree + "/" + currentPackName;
				// The root exists, but the key folder may still be missing when only other keys
				// have counters here.
				File currentPackNameFile = new File(insideFileFree);
				if (!currentPackNameFile.exists()) {
					// 当前名称的文件及文件夹不存在
					currentPackNameFile.mkdir();
					// sdcard根目录下不存在当前混合串名称的空文件夹
					insideFileFree = insideFileFree + "/" + currentPackName
							+ "Delimiter" + getTimeStamp();
					File packNameFile = new File(insideFileFree);
					try {
						packNameFile.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
					editor.putString(MARK, currentPackName + "Delimiter"
							+ getTimeStamp());
					editor.commit();
				} else { // 同名文件夹存在
					// listFiles returns every entry in the key folder. Exactly one entry is
					// treated as the stored mark, while zero or several are replaced by a fresh
					// mark through writeMarkFile, which empties the folder first.
					File[] currentPackNameList = currentPackNameFile
							.listFiles();
					if (currentPackNameList.length == 0) { // 同名文件夹里面无文件
						String newMark = currentPackName + "Delimiter"
								+ getTimeStamp();
						editor.putString(MARK, newMark);
						editor.commit();
						writeMarkFile(currentPackName, newMark);
					} else if (currentPackNameList.length > 1) {
						String newMark = currentPackName + "Delimiter"
								+ getTimeStamp();
						editor.putString(MARK, newMark);
						editor.commit();
						writeMarkFile(currentPackName, newMark);
					} else { // 只有一个文件,正常计次
						// The file name itself is the stored mark and is parsed the same way
						// checkMark parses the preference value. A name without the delimiter or
						// with a non-numeric stamp throws here.
						String fileDate = currentPackNameList[0].getName();
						String[] splitArray = fileDate.split("Delimiter");
						int markDate = Integer.parseInt(splitArray[1]
								.substring(0, splitArray[1].length() - 2));
						int markHour = Integer.parseInt(splitArray[1]
								.substring(splitArray[1].length() - 2,
										splitArray[1].length()));
						// This is the same date and hour comparison as in checkMark, but made
						// against the storage copy, so a cleared preference alone does not restart
						// the count.
						String now = getTimeStamp();
						int currentDate = Integer.parseInt(now.substring(0,
								now.length() - 2));
						int currentHour = Integer.parseInt(now.substring(
								now.length() - 2, now.length()));
						// 时间倒退
						if (currentDate < markDate) {
							// splitArray[0] is the key part of the file name, reused so the new
							// mark keeps the same prefix.
							String newMark = splitArray[0] + "Delimiter" + now;
							editor.putString(MARK, newMark);
							editor.commit();
							writeMarkFile(currentPackName, newMark);
							result = 1;
						} else if (currentDate > markDate) {
							String newMark = splitArray[0] + "Delimiter" + now;
							editor.putString(MARK, newMark);
							editor.commit();
							writeMarkFile(currentPackName, newMark);
							result = 2;
						} else if (currentHour > markHour) {
							String newMark = splitArray[0] + "Delimiter" + now;
							editor.putString(MARK, newMark);
							editor.commit();
							writeMarkFile(currentPackName, newMark);
							result = 3;
						} else {
							// 完全匹配，不做任何改变，不被计数
							if (Integer.parseInt(splitArray[1]) == Integer
									.parseInt(now)) {
								// The preference is seeded from the file name only when the file's
								// stamp equals the current hour. The return value 0 then means
								// this hour was already counted through the storage copy.
								editor.putString(MARK, fileDate);
								editor.commit();
							}
							// Returns 0 whether or not the preference was seeded above.
							result = 0;
						}
					}
				}

			}
		}
		return result;
	}

	/**
	 * An eight-digit yyMMddHH stamp in the device's default time zone, whose last two digits are
	 * the hour the counter compares.
	 */
	private static String getTimeStamp() {
		return new SimpleDateFormat("yyMMddHH").format(new Date());
	}

	/**
	 * 计算MD5并转为十六进制串
	 */
	public static String getMd5(String text) {
		// Returns 32 lowercase hex characters from the MD5 of the UTF-8 bytes, or null if MD5 or
		// UTF-8 is unavailable. A null text throws NullPointerException from getBytes.
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(text.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			return null;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
		byte[] resultByte = messageDigest.digest();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < resultByte.length; i++) {
			// Masking with 0xFF turns the signed byte into 0..255, and single-digit results are
			// padded. Byte 0x0A gives "a", padded to "0a", and byte -1 gives 255, written "ff".
			if (Integer.toHexString(0xFF & resultByte[i]).length() == 1)
				sb.append("0").append(Integer.toHexString(0xFF & resultByte[i]));
			else
				sb.append(Integer.toHexString(0xFF & resultByte[i]));
		}
		return sb.toString();
	}

	/**
	 * Hides the WebView's on-screen zoom buttons. From API 11 (HONEYCOMB), where
	 * setDisplayZoomControls exists, the public setting is used. On older versions, a new
	 * ZoomButtonsController with hidden zoom controls is written by reflection into WebView's
	 * private mZoomButtonsController field.
	 */
	public static void disableZoomControls(WebSettings webSettings, WebView view) {
		boolean handled = false;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webSettings.setDisplayZoomControls(false);
			handled = true;
		}

		if (!handled) {
			try {
				// getDeclaredField throws NoSuchFieldException on builds whose WebView has no such
				// field. That is caught below and only logged, leaving the zoom buttons as they
				// were.
				Field field = WebView.class
						.getDeclaredField("mZoomButtonsController");
				field.setAccessible(true);
				ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(
						view);
				mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
				try {
					field.set(view, mZoomButtonsController);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 删除所有的目标文件夹
	 * 
	 * @param fileOrDirectory
	 *            要删除的目标文件夹
	 */
	private static void deleteRecursively(File fileOrDirectory) {
		// Works depth-first: each child is emptied by the recursive call and then deleted, so
		// nested folders can be removed. The folder passed in is emptied but kept, which
		// writeMarkFile relies on before its mkdir. For a plain file, the child.delete after the
		// recursive call is a second delete attempt and just returns false.
		if (fileOrDirectory.isDirectory()) {
			for (File child : fileOrDirectory.listFiles()) {
				deleteRecursively(child);
				child.delete();
			}
		} else {
			fileOrDirectory.delete();
		}
	}

	/**
	 * Replaces the storage copy of a mark. It makes sure the root and key folders exist, empties
	 * the key folder, then creates an empty file named filename, which is the full mark. Creation
	 * errors are only logged, leaving the preference as the sole copy.
	 */
	private static void writeMarkFile(String currentPackName, String filename) {
		String insideFileFree = GetUserInfo.getSDcardPath() + "/MOGO_AUDIANCE";
		File insideFile = new File(insideFileFree);
		// The root is created here if needed, so this write works on the checkMark path without
		// syncMarkFile having run first.
		if (!insideFile.exists()) {
			insideFile.mkdir();
		}
		insideFileFree = insideFileFree + "/" + currentPackName;
		File currentPackNameFile = new File(insideFileFree);
		if (!currentPackNameFile.exists()) {
			currentPackNameFile.mkdir();
		} else {
			// Emptying the folder first leaves only the new mark in it, so syncMarkFile's
			// single-file branch reads this mark and not an older one.
			deleteRecursively(currentPackNameFile);
			currentPackNameFile.mkdir();

		}
		// filename is the full mark, so the stamp lives in the file name and the file itself stays
		// empty.
		insideFileFree = insideFileFree + "/" + filename;
		File myMarkFile = new File(insideFileFree);
		try {
			myMarkFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns a new PlatformInfo filled with adapter class names for one network code, per ad
	 * kind: banner, interstitial, video and splash. Each branch sets only some fields, and the
	 * fields it skips keep PlatformInfo's own defaults. Every branch that sets adType to 1 fills
	 * only the API class name, and the adType 3 branches fill no class name at all.
	 */
	public static PlatformInfo getPlatformInfo(int adPlatformCode) {
		L.i("AdsMOGO SDK", "getPlatformInfo type:" + adPlatformCode);
		PlatformInfo info = new PlatformInfo();

		// Code 2000 is resolved before the switch, with both banner and interstitial using API
		// adapter classes.
		if (adPlatformCode == 2000) {
			info.adType = 1;
			info.apiAdapterClass = "bazinga.emoticoncn.adp.a2.EmoticoncnS2sAdapter";
			info.sdkAdapterClass = "";

			info.interstitialAdType = 1;
			info.interstitialApiAdapterClass = "bazinga.emoticoncn.adp.a2.EmoticoncnItlAdapter";
			info.interstitialSdkAdapterClass = "";
			info.interstitialFlag = 1;
		} else {
			switch (adPlatformCode) {

			case EmoticoncnAdapter.NETWORK_TYPE_ADMOB: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.GoogleServiceAdMobAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.GoogleServiceInterstitialAdMobAdapter";
				info.interstitialFlag = 1;

				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_MILLENNIAL: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.MillennialAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.MillennialInterstitialAdapter";
				info.interstitialFlag = 0;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_GREYSTRIP: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.GreystripeAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.GreystripeInterstitialAdapter";
				info.interstitialFlag = 1;
				break;
			}
			// Five codes share this branch, which also fills the video and splash fields. Video
			// reuses the interstitial API class and splash reuses the banner API class.
			case EmoticoncnAdapter.NETWORK_TYPE_CUSTOM:
			case EmoticoncnAdapter.NETWORK_TYPE_MOGO:
			case EmoticoncnAdapter.NETWORK_TYPE_EXCHANGE:
			case EmoticoncnAdapter.NETWORK_TYPE_PREMIUMAD:
			case EmoticoncnAdapter.NETWORK_TYPE_RECOMMENDAD: {
				info.adType = 1;
				info.apiAdapterClass = "bazinga.emoticoncn.adp.a2.PublicCustomAdapter";
				info.sdkAdapterClass = "";

				info.interstitialAdType = 1;
				info.interstitialApiAdapterClass = "bazinga.emoticoncn.adp.a2.PublicCustomInterstitialAdapter";
				info.interstitialSdkAdapterClass = "";

				info.videoAdType = 1;
				info.videoApiAdapterClass = "bazinga.emoticoncn.adp.a2.PublicCustomInterstitialAdapter";
				info.videoSdkAdapterClass = "";
				info.interstitialFlag = 1;
				info.videoFlag = 1;

				info.splashAdType = 1;
				info.splashApiAdapterClass = "bazinga.emoticoncn.adp.a2.PublicCustomAdapter";
				info.splashSdkAdapterClass = "";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_MDOTM: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.MdotMAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_INMOBI: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.InmobiSdkAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.InmobiInterstitialSdkAdapter";
				info.interstitialFlag = 1;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_ZESTADZ: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.ZestAdzAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_ADCHINA: {
				// Banner and interstitial get both an API and an SDK class here (type 2). Video
				// and splash get SDK classes only, and video shares the interstitial SDK class.
				info.adType = 2;
				info.apiAdapterClass = "bazinga.emoticoncn.adp.a2.AXdXCXhXiXnXaApiAdapter";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AdChinaAdapter";

				info.interstitialAdType = 2;
				info.interstitialApiAdapterClass = "bazinga.emoticoncn.adp.a2.AXdXCXhXiXnXaXInterstitalApiAdapter";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AdChinaInterstitalAdapter";

				info.videoAdType = 0;
				info.videoApiAdapterClass = "";
				info.videoSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AdChinaInterstitalAdapter";

				info.splashAdType = 0;
				info.splashApiAdapterClass = "";
				info.splashSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AdChinaSplashAdapter";
				info.interstitialFlag = 1;
				info.videoFlag = 1;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_WIYUN: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.WiyunAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_OWBO: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.WoobooAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.WoobooInterstitialAdapter";
				info.interstitialFlag = 0;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_YOUMI: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.YoumiAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.YoumiInterstitialAdapter";
				info.interstitialFlag = 0;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_SMART: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.SmartMADAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.SmartMADInterstitialAdapter";
				info.interstitialFlag = 1;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_ADTOUCH: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AdTouchAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_DOMOB: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.DomobAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.DomobInterstitialAdapter";
				info.interstitialFlag = 1;

				info.splashAdType = 0;
				info.splashApiAdapterClass = "";
				info.splashSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.DomobSplashAdapter";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_VPON: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.VponCNAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.VponCNInterstitialAdapter";
				info.interstitialFlag = 1;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_MOBISAGE: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.MobiSageAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.MobiSageInterstitialAdapter";
				info.interstitialFlag = 1;

				info.splashAdType = 0;
				info.splashApiAdapterClass = "";
				info.splashSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.MobiSageSplashAdapter";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_AIRAD: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AirAdAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_ADWO: {
				info.adType = 2;
				info.apiAdapterClass = "bazinga.emoticoncn.adp.a2.AXdXwXoApiAdapter";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AdwoAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AdwoInterstitialAdapter";
				info.interstitialFlag = 1;

				info.splashAdType = 0;
				info.splashApiAdapterClass = "";
				info.splashSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AdwoSplashAdapter";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_LSENSE: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.LSenseAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.LSenseInterstitialAdapter";
				info.interstitialFlag = 0;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_SMAATO: {
				info.adType = 1;
				info.apiAdapterClass = "bazinga.emoticoncn.adp.a2.SXmXaXaXtXoAdapter";
				info.sdkAdapterClass = "";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_APPMEDIA: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AppMediaAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_ADMORE: {
				info.adType = 1;
				info.apiAdapterClass = "bazinga.emoticoncn.adp.a2.AnMobAPIAdapter";
				info.sdkAdapterClass = "";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				info.interstitialFlag = 0;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_IZP: {
				info.adType = 2;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.IZPAdAdapter";

				info.interstitialAdType = 1;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				info.interstitialFlag = 1;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_BAIDU: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.BaiduJsonAdapter";

				info.interstitialAdType = 2;
				info.interstitialApiAdapterClass = "bazinga.emoticoncn.adp.a2.BaiDuInterstitialApiAdapter";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.BaiduInterstitialAdapter";
				info.interstitialFlag = 1;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_LMMOB: {
				info.adType = 1;
				info.apiAdapterClass = "bazinga.emoticoncn.adp.a2.LXmXMXoXbAPIAdapter";
				info.sdkAdapterClass = "";

				info.interstitialAdType = 1;
				info.interstitialApiAdapterClass = "bazinga.emoticoncn.adp.a2.LXmXMXoXbInterstitialAPIAdapter";
				info.interstitialSdkAdapterClass = "";
				info.interstitialFlag = 1;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_ZHIDIAN: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.ZhidianAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_FRACTAL: {
				info.adType = 2;
				info.apiAdapterClass = "bazinga.emoticoncn.adp.a2.FXrXaXcXtXaXlAdapter";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.FractalSDKAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.FractalInterstitialSDKAdapter";
				info.interstitialFlag = 0;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_MOBWIN: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.MobWINAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_WEIQIAN: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.WeiQianAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.WeiQianInterstitialAdapter";
				info.interstitialFlag = 1;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_ADER: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AdAderInterstitialAdapter";
				info.interstitialFlag = 1;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_ALLYES: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AllYesAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_ADUU: {
				info.adType = 2;
				info.apiAdapterClass = "bazinga.emoticoncn.adp.a2.AXdXuXuAdapter";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AdAduuAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AdAduuInterstitialAdapter";
				info.interstitialFlag = 1;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_WWWUMENG: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.UmengWWWAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_Midi: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.MidiAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_API: {
				info.adType = 1;
				info.apiAdapterClass = "bazinga.emoticoncn.adp.a2.APIAdapter";
				info.sdkAdapterClass = "";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_JUDIAN: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.JuDianAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_MOMARK: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.MomarkAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_ADFONIC: {
				info.adType = 1;
				info.apiAdapterClass = "bazinga.emoticoncn.adp.a2.AXdXfXoXnXiXcAdapter";
				info.sdkAdapterClass = "";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_CHARBOOST: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.ChartboostInterstitialAdapter";
				info.interstitialFlag = 1;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_GUOMENG: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.GuoMengAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.GuoMengInterstitialAdapter";
				info.interstitialFlag = 0;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_YJF: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.YJFAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.YJFInterstitialAdapter";
				info.interstitialFlag = 1;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_PUNCHBOX: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.PunchBoxAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.PunchBoxInterstitialAdapter";
				info.interstitialFlag = 1;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_PINGCOO: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.PingCooAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.PingCooInterstitialAdapter";
				info.interstitialFlag = 0;
				break;
			}
			// The custom-event codes use type 3 with every class name empty, so this method
			// supplies no adapter class for them.
			case EmoticoncnAdapter.NETWORK_TYPE_CUSTOM_EVENT_PLATFORM_1: {
				info.adType = 3;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "";

				info.interstitialAdType = 3;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				info.interstitialFlag = 1;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_CUSTOM_EVENT_PLATFORM_2: {
				info.adType = 3;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "";

				info.interstitialAdType = 3;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				info.interstitialFlag = 1;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_CUSTOM_EVENT_PLATFORM_3: {
				info.adType = 3;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "";

				info.interstitialAdType = 3;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				info.interstitialFlag = 1;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_LOMARK: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.LomarkAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.LomarkInterstitialAdapter";
				info.interstitialFlag = 1;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_MIX: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.MixInterstitialAdapter";
				info.interstitialFlag = 0;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_LEADBOLT: {
				info.adType = 2;
				info.apiAdapterClass = "bazinga.emoticoncn.adp.a2.LeadboltAdapter";
				info.sdkAdapterClass = "";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_MOBFOX: {
				info.adType = 2;
				info.apiAdapterClass = "bazinga.emoticoncn.adp.a2.MobFoxBannerApiAdapter";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.MobFoxBannerAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.MobFoxInterstitialAdapter";
				info.interstitialFlag = 1;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_MOJIVA: {
				info.adType = 2;
				info.apiAdapterClass = "bazinga.emoticoncn.adp.a2.MojivaAdapter";
				info.sdkAdapterClass = "";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_VUNGLE: {
				// Only the video fields are set for this code, and the banner and interstitial
				// fields keep their defaults.
				info.videoAdType = 0;
				info.videoApiAdapterClass = "";
				info.videoSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.VungleVideoAdapter";
				info.videoFlag = 0;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_HAOBAI: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.HaoBaiAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "";
				info.interstitialFlag = 0;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_ADARRIVE: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AdarriveAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AdarriveInterstitialAdapter";
				info.interstitialFlag = 1;

				info.splashAdType = 0;
				info.splashApiAdapterClass = "";
				info.splashSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AdarriveSplashAdapter";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_OTOMOD: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.OtomodAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.OtomodInterstitialAdapter";
				info.interstitialFlag = 0;

				info.splashAdType = 0;
				info.splashApiAdapterClass = "";
				info.splashSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.OtomodSplashAdapter";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_IISENSE: {
				// Only the banner fields are set. interstitialFlag and the other ad kinds keep
				// their defaults.
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.IiSenseAdapter";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_GUANGDIANTONG: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.GuangDianTongAdapter";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.GuangDianTongInterstitialAdapter";
				info.interstitialFlag = 1;

				info.splashAdType = 0;
				info.splashApiAdapterClass = "";
				info.splashSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.GuangDianTongSplashAdapter";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_ADSAME: {
				// Banner and splash only; no interstitial field is written.
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AdsameAdapter";

				info.splashAdType = 0;
				info.splashApiAdapterClass = "";
				info.splashSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AdsameSplashAdapter";
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_ADWALKER: {
				info.adType = 0;
				info.apiAdapterClass = "";
				info.sdkAdapterClass = "";

				info.interstitialAdType = 0;
				info.interstitialApiAdapterClass = "";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.AdWalkerInterstitialAdapter";
				info.interstitialFlag = 1;
				break;
			}
			case EmoticoncnAdapter.NETWORK_TYPE_BEIJINGMOBILE: {
				info.adType = 2;
				info.apiAdapterClass = "bazinga.emoticoncn.adp.a2.BeiJingMobileApiAdapter";
				info.sdkAdapterClass = "bazinga.emoticoncn.adp.sdk.BeiJingMoblieAdAdapter";

				info.interstitialAdType = 2;
				info.interstitialApiAdapterClass = "bazinga.emoticoncn.adp.a2.BeiJingMobileInterstitialApiAdapter";
				info.interstitialSdkAdapterClass = "bazinga.emoticoncn.adp.sdk.BeiJingMoblieAdInterstitialAdapter";
				info.interstitialFlag = 1;
				break;
			}
			// An unknown code returns the new object with no field assigned here.
			default:
				break;
			}

		}
		return info;

	}

	public static void startDownload(String downloadUrl, String title,
			Context context, String tCID, String clickid, String tSpin,
			String tApp) {

		// A null context returns silently before any toast, since both the toast and startService
		// need it.
		if (context == null) {
			return;
		}

		// A null or empty URL only shows the toast and aborts. The title is concatenated, so a
		// null title shows as the text null inside the quotes.
		if (downloadUrl == null || downloadUrl.equals("")) {
			Toast.makeText(context, "\"" + title + "\"" + "下载地址存在异常",
					Toast.LENGTH_SHORT).show();

			return;
		} else {
			Toast.makeText(context, "\"" + title + "\"" + "开始下载",
					Toast.LENGTH_SHORT).show();
		}
		// The download itself runs in UpdateService, and the title and link extras are always
		// sent.
		Intent intent = new Intent(context, UpdateService.class);
		intent.putExtra("mogo_title", title);
		intent.putExtra("mogo_link", downloadUrl);
		// The four tracking extras are added only if at least one of them is non-empty, and then
		// all four are put, including any null or empty ones. The mapping is tApp to durl, clickid
		// to iurl, tSpin to rurl and tCID to pkg.
		if (!TextUtils.isEmpty(tApp) || !TextUtils.isEmpty(clickid)
				|| !TextUtils.isEmpty(tSpin) || !TextUtils.isEmpty(tCID)) {

			intent.putExtra("durl", tApp);
			intent.putExtra("iurl", clickid);
			intent.putExtra("rurl", tSpin);
			intent.putExtra("pkg", tCID);
		}
		// startService returns at once, and this method reports no result to its caller.
		context.startService(intent);
	}

	/**
	 * Opens a file by its path inside the app's assets. It returns null after logging if the file
	 * cannot be opened, so callers must check for null and close any stream they get.
	 */
	public static InputStream openAssetStream(Context ctx, String filename) {
		InputStream ins = null;
		AssetManager assetManager = ctx.getResources().getAssets();
		try {
			ins = assetManager.open(filename);
		} catch (IOException e) {
			e.printStackTrace();
			L.e("AdsMOGO SDK", "Read assets images error" + e.getMessage());
		}
		return ins;
	}

	// S2S是否包含该字段
	public static boolean hasRtsField(String adInfo) {
		// Any parse failure, including null or malformed text, is swallowed and reported as false.
		// Only a top-level "rts" key counts, whatever its value, JSON null included.
		boolean hasRate = false;
		try {
			// JSONObject throws JSONException for text that is not a JSON object, and the catch
			// below absorbs it.
			JSONObject json = new JSONObject(adInfo);
			hasRate = json.has("rts");

		} catch (Exception e) {
		}
		return hasRate;
	}


	/**
	 * MD5加密转化成16 进制
	 * 
	 * @param text
	 * @return String
	 */
	public static String convertToHex(String text){
		// Returns "" for null or empty text and when MD5 is unavailable, because resultBytes then
		// stays null. Otherwise it returns 32 lowercase hex characters of the MD5 of
		// text.getBytes() in the platform default charset, matching getMd5 whenever that charset
		// is UTF-8.
		byte[] resultBytes = null;
		try {
			if(!TextUtils.isEmpty(text)){
				// This one fixed input is not hashed. The result is the input twice plus two more
				// characters, 15 + 15 + 2 = 32 characters, the same length as a digest string.
				if(text.equals("000000000000000")){
					return text+text+"00";
				}
				MessageDigest md = MessageDigest.getInstance("MD5");
				resultBytes = md.digest(text.getBytes());
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// null here means either empty input or no MD5 available, and both give "".
		if(resultBytes==null){
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		for (int offset = 0; offset < resultBytes.length; offset++) {
			// Adding 256 to a negative byte equals masking with 0xFF, so -16 becomes 240, written
			// "f0". A value below 16, such as 5, gets a leading zero and becomes "05".
			int i = resultBytes[offset];
			if (i < 0)
				i += 256;
			if (i < 16)
				buffer.append("0");
			buffer.append(Integer.toHexString(i));
		}
		return buffer.toString();
	}
	
	public static void downloadAPK(int adTypeItent,
			String redirectUrl, String downloadUrl, String title,
			Context context) {
		// Passes all four tracking values as null, so the service intent carries only the title
		// and link extras.
		startDownload(
				downloadUrl,
				title,
				context,
				null, null,
				null, null);
	
	}

	public static String encrypt(String data) {
        // The data is hashed as MD5, and each 4-bit nibble becomes a character of digits rather
        // than a standard hex digit. The result is 32 characters but differs from getMd5 for the
        // same input. Returns null if MD5 is unavailable.
        byte[] text = data.getBytes();
        String encrypted_text = null;
        char[] digits = {'9','0','6','e','d','c','1','b','3','8','7','2','a','5','f','4'};
        int k = 0;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(text);
            byte tmp[] = messageDigest.digest();
            // An MD5 digest is 16 bytes, and each byte yields two characters, high nibble first,
            // so str holds 32.
            char str[] = new char[16 * 2];
            k = 0;
            for (int i = 0; i < 16; i++) {
                byte ss = tmp[i];
                // The byte is sign-extended to int before the shift, so for ss = -1 the value
                // 0xFFFFFFFF >>> 4 is 0x0FFFFFFF. The & 0xf keeps just the high nibble, 15, as the
                // index into digits.
                str[k++] = digits[(ss >>> 4) & 0xf];
                str[k++] = digits[ss & 0xf];
            }
              encrypted_text = new String(str);
        }

         catch (NoSuchAlgorithmException e) {
         }
        // Null only when MD5 is unavailable; a null data throws at getBytes before the try.
        return encrypted_text;

	}

	public static String getApkPackageName(Context c,String path) {
	 	// Reads the package name from an APK file on disk without installing it.
	 	PackageManager pm = c.getPackageManager();      
         PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);      
         // getPackageArchiveInfo returns null when the file is missing or cannot be parsed as a
         // package, and null is then passed on to the caller.
         if(info != null){      
             ApplicationInfo appInfo = info.applicationInfo;
             return appInfo.packageName; //得到安装包名称 
         }else{
         	return null;
         }
 	}
}
