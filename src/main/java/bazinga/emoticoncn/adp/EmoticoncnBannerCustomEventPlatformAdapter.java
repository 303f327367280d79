/*
 * Banner adapter for a configurable custom event platform, where a subclass performs the actual
 * request. handle starts the full-screen timeout and then calls startRequestBannerAd. The subclass
 * reads its ids from the ration's JSON key, places its view with addAdView, and reports through
 * notifyAdsmogoAdRequestAdSuccess or notifyAdsmogoAdRequestAdFail. Every outcome, including a
 * timeout, goes through notifyRequestResult, which stops the timer, needs a live activity, and
 * reports to the core listener only once.
 */
package bazinga.emoticoncn.adp;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import bazinga.emoticoncn.itl.EmoticoncnConfigInterface;
import bazinga.emoticoncn.model.obj.Ration;
import bazinga.emoticoncn.util.L;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public abstract class EmoticoncnBannerCustomEventPlatformAdapter extends EmoticoncnAdapter {
	
	private ViewGroup adView = null;

    public EmoticoncnBannerCustomEventPlatformAdapter(EmoticoncnConfigInterface configInterface, Ration ration) {
        super(configInterface, ration);
		L.d("AdsMOGO SDK", "EmoticoncnBannerCustomEventPlatform start,name:" + ration.name);
    }

    @Override
	public void handle() {
		// This uses the full-screen timeout rather than the banner one: 15000 ms by default, or
		// the ration's non-zero timeOut.
		startFullTimer();
		L.d("AdsMOGO SDK", "EmoticoncnBannerCustomEventPlatform startRequestBannerAd");
		startRequestBannerAd();
	}

    @Override
    public Ration click() {
        return getRation();
    }

	/**
	 * Parses ration.key as JSON on each call. A missing key, invalid JSON or a null key is caught
	 * and yields "". For example, key {"APPID-1":"abc"} gives "abc" for APPID-1 and "" for
	 * APPID-2.
	 */
	private String getJsonValue(String key) {
		L.d("AdsMOGO SDK", "EmoticoncnBannerCustomEventPlatform getAPPID");
		
		String value = "";
        try {
			JSONObject jsonObject = new JSONObject(getRation().key);
			value = jsonObject.getString(key);
        } catch(Exception e) {
			L.e("AdsMOGO SDK", "CustomEventPlatform getAPPID error:" + e.getMessage());
        }
        return value;
	}
    
    public String getAPPID_1() {
    	L.d("AdsMOGO SDK", "EmoticoncnBannerCustomEventPlatform getAPPID_1");
    	return getJsonValue("APPID-1");
    }

    public String getAPPID_2() {
    	L.d("AdsMOGO SDK", "EmoticoncnBannerCustomEventPlatform getAPPID_2");
		return getJsonValue("APPID-2");
    }

    protected void notifyAdsmogoAdRequestAdFail() {
		L.d("AdsMOGO SDK", "EmoticoncnBannerCustomEventPlatform notifyAdsmogoAdRequestAdFail");
    	notifyRequestResult(false);
    }

    /**
     * Success is reported only after addAdView has stored a view; otherwise the call is ignored
     * and the timeout timer keeps running.
     */
    protected void notifyAdsmogoAdRequestAdSuccess() {
		L.d("AdsMOGO SDK", "EmoticoncnBannerCustomEventPlatform notifyAdsmogoAdRequestAdSuccess");
		if (adView != null) {
			notifyRequestResult(true);
		}
    }
	/**
	 * Stops the timeout even when nothing is reported, for example when the activity is gone or
	 * finishing. The listener is cleared after use, so a success followed by a timeout reports
	 * only the success.
	 */
	private void notifyRequestResult(boolean success) {
		shoutdownTimer();
		
		Activity activity = getEmoticoncnActivity();
		if (activity == null || activity.isFinishing()) {
			return;
		}

		if (adsMogoCoreListener != null) {
			if (!success) {
				adsMogoCoreListener.requestAdFail(adView);
			} else {
				adsMogoCoreListener.requestAdSuccess(adView, getRation().type);
			}
			adsMogoCoreListener = null;
		}
	}

    protected String getAdsPlatformName() {
		L.d("AdsMOGO SDK", "EmoticoncnBannerCustomEventPlatform getAdsPlatformName:" + (getRation() == null?"":getRation().name));
        return getRation() == null?"":getRation().name;
    }

    protected Activity getEmoticoncnActivity() {
		L.d("AdsMOGO SDK", "EmoticoncnBannerCustomEventPlatform getEmoticoncnActivity");

		// Without an activity no result can be delivered, so only the timer is stopped here
		EmoticoncnConfigInterface configInterface = (EmoticoncnConfigInterface) adsMogoConfigInterfaceReference.get();
		if (configInterface == null) {
			shoutdownTimer();
			return null;
		}

		WeakReference activityReference = configInterface.getActivityReference();
		if (activityReference == null) {
			shoutdownTimer();
			return null;
		}

		Activity activity = (Activity) activityReference.get();
		if (activity == null) {
			shoutdownTimer();
			return null;
		}
		return activity;
	}

	/**
	 * The view is stored before insertion so a later success can pass it on. It is centred at its
	 * own size; if the config has been collected, failure is reported instead.
	 */
	public void addAdView(ViewGroup adView) {
		L.d("AdsMOGO SDK", "EmoticoncnBannerCustomEventPlatform adView:"+adView);
		this.adView = adView;

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
		(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT
		);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		
		EmoticoncnConfigInterface emoticoncnConfigInterface = (EmoticoncnConfigInterface) adsMogoConfigInterfaceReference.get();
		if (emoticoncnConfigInterface == null) {
			notifyRequestResult(false);
		} else {
			emoticoncnConfigInterface.addMogoView(adView, params);
		}
	}

    public abstract void startRequestBannerAd();
    
    public abstract void onFinishClearCache();

	@Override
	public void clearCache() {
		L.d("AdsMOGO SDK", "EmoticoncnBannerCustomEventPlatform onFinishClearCache");

		// Leaves the static adapter list before the subclass does its own cleanup.
		super.clearCache();
		onFinishClearCache();
	}

    @Override
    public void finish() {

    }

    @Override
    public void requestTimeOut() {
    	super.requestTimeOut();
		L.e("AdsMOGO SDK", "ad : " + getAdsPlatformName() + " time out");
		notifyRequestResult(false);
    }
}
