/*
 * Abstract base for one ad network's adapter. It holds the Ration it serves, weak references to
 * the config object and to the banner, interstitial and splash cores, and the listeners it reports
 * to. Each constructed adapter joins the static mogoAdapterList until clearCache removes it. The
 * constructor and the timer starters copy timeouts from the ration into static fields, so one
 * adapter's values carry over to later ones. Interstitial results, shows, closes and ends go to
 * listeners that are cleared after one use. The stale timer only starts after a successful load,
 * so a later result finds no listener to report to.
 */
package bazinga.emoticoncn.adp;

import android.text.TextUtils;

import bazinga.emoticoncn.controller.EmoticoncnCore;
import bazinga.emoticoncn.controller.count.AdsCount;
import bazinga.emoticoncn.controller.listener.EmoticoncnCoreListener;
import bazinga.emoticoncn.itl.EmoticoncnConfigInterface;
import bazinga.emoticoncn.itl.EmoticoncnInterstitialCloseedListener;
import bazinga.emoticoncn.itl.EmoticoncnInterstitialCore;
import bazinga.emoticoncn.itl.EmoticoncnInterstitialCount;
import bazinga.emoticoncn.itl.EmoticoncnInterstitialShowListener;
import bazinga.emoticoncn.model.obj.Ration;
import bazinga.emoticoncn.splash.EmoticoncnSplashCore;
import bazinga.emoticoncn.splash.EmoticoncnSplashListener;
import bazinga.emoticoncn.util.L;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;

@SuppressWarnings("unchecked")
public abstract class EmoticoncnAdapter {
    /**
     * Integer codes for ad networks. They are not in numeric order, and S2S sits at 20000, far
     * from the rest.
     */
    public static final int NETWORK_TYPE_ADARRIVE = 99;
    public static final int NETWORK_TYPE_PINGCOO = 80;//平酷
    public static final int NETWORK_TYPE_PUNCHBOX = 79;//点拳
    public static final int NETWORK_TYPE_YJF = 77;//友基富
    public static final int NETWORK_TYPE_GUOMENG = 75;//果盟
    public static final int NETWORK_TYPE_CHARBOOST = 74;
    public static final int NETWORK_TYPE_ADFONIC = 70;//adfonic
    public static final int NETWORK_TYPE_MOMARK = 69;//魔点
    public static final int NETWORK_TYPE_JUDIAN = 67;//聚点
    public static final int NETWORK_TYPE_Midi = 63;//midi
    public static final int NETWORK_TYPE_WWWUMENG = 62;//友盟
    public static final int NETWORK_TYPE_ADUU = 60;
    public static final int NETWORK_TYPE_ALLYES = 59;
    public static final int NETWORK_TYPE_API = 66;//API
    public static final int NETWORK_TYPE_S2S = 20000;//S2S
    public static final int NETWORK_TYPE_BAIDU = 44;//Baidu
    public static final int NETWORK_TYPE_PREMIUMAD = 48;//PREMIMAD
    public static final int NETWORK_TYPE_ZHIDIAN = 47;//ZHIDIAN
    public static final int NETWORK_TYPE_MOBWIN = 53;
    public static final int NETWORK_TYPE_IISENSE = 106;//I-SENSE
    public static final int NETWORK_TYPE_CUSTOM = 9;    // Custom
    public static final int NETWORK_TYPE_JUMPTAP = 2;    // JumpTap
    public static final int NETWORK_TYPE_QUATTRO = 8;    // Quattro
    public static final int NETWORK_TYPE_GREYSTRIP = 7;    // GreyStripe
    public static final int NETWORK_TYPE_MILLENNIAL = 6;    // Millennial
    public static final int NETWORK_TYPE_LIVERAIL = 5;
    public static final int NETWORK_TYPE_MEDIALETS = 4;    // Medialets
    public static final int NETWORK_TYPE_VIDEOEGG = 3;    // VideoEgg
    public static final int NETWORK_TYPE_ADMOGO = 10;    // AdsMOGO
    public static final int NETWORK_TYPE_MOBCLIX = 11;    // Mobclix
    public static final int NETWORK_TYPE_ADMOB = 1;
    public static final int NETWORK_TYPE_MDOTM = 12;    // Mdotm
    public static final int NETWORK_TYPE_4THSCREEN = 13;
    public static final int NETWORK_TYPE_ADSENSE = 14;
    public static final int NETWORK_TYPE_DOUBLECLICK = 15;    // DoubleCLick
    public static final int NETWORK_TYPE_GENERIC = 16;    // Generic
    public static final int NETWORK_TYPE_ADTOUCH = 28;
    public static final int NETWORK_TYPE_DOMOB = 29;
    public static final int NETWORK_TYPE_ADCHINA = 21;
    public static final int NETWORK_TYPE_WIYUN = 22;	// 微云
    public static final int NETWORK_TYPE_OWBO = 23;
    public static final int NETWORK_TYPE_YOUMI = 24;
    public static final int NETWORK_TYPE_SMART = 26;
    public static final int NETWORK_TYPE_MOGO = 27;
    public static final int NETWORK_TYPE_VPON = 30;
    public static final int NETWORK_TYPE_MOBISAGE = 31;
    public static final int NETWORK_TYPE_AIRAD = 32;
    public static final int NETWORK_TYPE_ADWO = 33;
    public static final int NETWORK_TYPE_SMAATO = 35;
    public static final int NETWORK_TYPE_LSENSE = 34;
    public static final int NETWORK_TYPE_APPMEDIA = 36;
    public static final int NETWORK_TYPE_IZP = 40;
    public static final int NETWORK_TYPE_EVENT = 17;    // Event
    public static final int NETWORK_TYPE_INMOBI = 18;    // AdsInmobi
    public static final int NETWORK_TYPE_EXCHANGE = 45;    // EXCHANGE
    public static final int NETWORK_TYPE_LMMOB = 46;    // LMMOB
    public static final int NETWORK_TYPE_FRACTAL = 50;    // FRACTALMEDIA
    public static final int NETWORK_TYPE_WINSMEDIA = 52;    // WINSMEDIA
    public static final int NETWORK_TYPE_RECOMMENDAD = 54;    // RECOMMENDAD
    public static final int NETWORK_TYPE_ZESTADZ = 20;    // ZESTADZ
    public static final int NETWORK_TYPE_WEIQIAN = 56;    // WEIQIAN
    public static final int NETWORK_TYPE_ADER = 57;    // ADER
    public static final int NETWORK_TYPE_ADMORE = 39;
    public static final int NETWORK_TYPE_HAOBAI = 95;    //HAOBAI
    
    public static final int NETWORK_TYPE_LEADBOLT = 89;    // LEADBOLT
    public static final int NETWORK_TYPE_MIX = 88;    // MIX
    public static final int NETWORK_TYPE_MOBFOX = 90;    // MOBFOX
    public static final int NETWORK_TYPE_MOJIVA = 91;    // MOJIVA
    public static final int NETWORK_TYPE_VUNGLE = 92;
    public static final int NETWORK_TYPE_CUSTOM_EVENT_PLATFORM_1 = 81;    // CustomEVENTPlatform
    public static final int NETWORK_TYPE_CUSTOM_EVENT_PLATFORM_2 = 82;    // CustomEVENTPlatform
    public static final int NETWORK_TYPE_CUSTOM_EVENT_PLATFORM_3 = 83;    // CustomEVENTPlatform
    public static final int NETWORK_TYPE_LOMARK = 85;    // 乐万
    
    public static final int NETWORK_TYPE_OTOMOD = 104;
    /**
     * Public and static, so every adapter shares it; each constructor whose ration has a non-zero
     * timeOut overwrites it, and the last such adapter's value wins.
     */
    public static int TIMEOUT_TIME = 15000;

    /**
     * Minutes before a loaded but unused ad counts as stale. The default -1 keeps
     * startStaleDatedTimer from ever scheduling; a ration with ate > 0 replaces it for all
     * adapters.
     */
    protected static int STALE_DATED = -1;

    //广告类型标志
    /**
     * 移动标识类型：banner
     */
    public static final int MOGO_TYPE_BANNER = 1;
    /**
     * 移动标识类型：ICON
     */
    public static final int MOGO_TYPE_ICON = 2;
    public static final int NETWORK_TYPE_ADWALKER = 114;    // ADWALKER
    public static final int NETWORK_TYPE_BEIJINGMOBILE = 115;

    public static final int NETWORK_TYPE_GUANGDIANTONG = 107;
    public static final int NETWORK_TYPE_ADSAME = 108;

    /**
     * Shares the value 2 with MOGO_TYPE_ICON, and CUSTOM_TYPE_BANNER shares 1 with
     * MOGO_TYPE_BANNER.
     */
    public static final int CUSTOM_TYPE_ICON = 2;
    /**
     * banner定制
     */
    public static final int CUSTOM_TYPE_BANNER = 1;
    /**
     * 全屏定制
     */
    public static final int CUSTOM_TYPE_FULL = 3;
    public static final int CUSTOM_TYPE_HTML = 6;
    public static final int CUSTOM_TYPE_GIF = 7;

	/**
	 * Millisecond defaults shared by all adapters. startFullTimer and startTimer() overwrite the
	 * first two when a ration's timeOut is non-zero, and the new value stays for later adapters;
	 * nothing here changes splashTimeOut.
	 */
	private static int fullTimeOut = 15000;
    private static int bannerTimeOut = 8000;
    private static int splashTimeOut = 3000;

    /**
     * Raw static list that holds a strong reference to each adapter built through the constructor,
     * so it stays reachable until clearCache removes it; instances made by clone are not added.
     */
    public static ArrayList mogoAdapterList = new ArrayList();

    /**
     * Weak references let the config and cores be collected while this adapter lives, so every
     * get() may return null.
     */
    public final WeakReference adsMogoConfigInterfaceReference;
    public EmoticoncnInterstitialCloseedListener adsMogoInterstitialCloseedListener;
    public EmoticoncnCoreListener adsMogoCoreListener;
    public EmoticoncnCoreListener adsMogoCorePlayEndListener;
    public EmoticoncnInterstitialCount RIBInterstitialCount;
    public WeakReference adsmogosplashCoreReference;
    public WeakReference adsMogoInterstitialCoreReference;
    public WeakReference adsMogoCoreReference;
    protected EmoticoncnInterstitialShowListener adsMogoInterstitialShowListener;
    protected EmoticoncnSplashListener adsMogoSplashListener;
    public AdsCount RIBAdcount;
    /**
     * Set true by close, end, failure and show; nothing here sets it back to false, so
     * sendInterstitialShowSucceed forwards to the core at most once per instance.
     */
    private boolean interstitialEnded = false;
    private Ration ration = null;
    /**
     * 标志拉到广告的请求时间是否过期
     */
    private boolean staleDated = false;
    /**
     * 标志用来判断前端是否拿到广告来展示
     */
    private boolean requestSucceed = false;
    /**
     * 是否是外推
     */
    private boolean s2s = false;
    /**
     * 区分广告是否支持load方法
     * 默认支持load方法
     */
    private boolean supportLoad = true;

    private Timer staleDatedTimer;
    private Timer timeoutTimer;

    /**
     * ration must not be null, since its fields are read right after registration.
     */
    public EmoticoncnAdapter(EmoticoncnConfigInterface configInterface, Ration ration) {
        this.adsMogoConfigInterfaceReference = new WeakReference(configInterface);
        this.ration = ration;
        // The list is public, static and not final, so it may have been set to null.
        if (null != mogoAdapterList) {
        	mogoAdapterList.add(this);
        }
		// A timeOut of 0 means "keep the current shared value", not "no timeout".
		if (ration.timeOut != 0) {
			TIMEOUT_TIME = ration.timeOut;
		}
        if(ration.ate > 0) {
        	STALE_DATED = ration.ate;
        }
    }

    /**
     * A null argument is ignored and the previous reference is kept.
     */
    public void setEmoticoncnSplashCore(EmoticoncnSplashCore adsMogoSplashCore) {
        if (null != adsMogoSplashCore) {
            this.adsmogosplashCoreReference = new WeakReference(adsMogoSplashCore);
        }
    }

    public EmoticoncnInterstitialShowListener getEmoticoncnInterstitialShowListener() {
        return adsMogoInterstitialShowListener;
    }

    public EmoticoncnSplashListener getEmoticoncnSplashListener() {
        return adsMogoSplashListener;
    }

    public void setEmoticoncnSplashListener(EmoticoncnSplashListener adsMogoSplashListener) {
        this.adsMogoSplashListener = adsMogoSplashListener;
    }

    public WeakReference getEmoticoncnSplashCore() {
        return adsmogosplashCoreReference;
    }

    public void setEmoticoncnInterstitialShowListener(EmoticoncnInterstitialShowListener adsMogoInterstitialShowListener) {
        this.adsMogoInterstitialShowListener = adsMogoInterstitialShowListener;
    }

    public void setEmoticoncnInterstitialCore(EmoticoncnInterstitialCore adsMogoInterstitialCore) {
        if (null != adsMogoInterstitialCore) {
            this.adsMogoInterstitialCoreReference = new WeakReference(adsMogoInterstitialCore);
        }
    }

    public void setEmoticoncnCore(EmoticoncnCore adsMogoCore) {
        if (null != adsMogoCore) {
            this.adsMogoCoreReference = new WeakReference(adsMogoCore);
        }
    }

    public void setAdCount(AdsCount RIBAdcount) {
        this.RIBAdcount = RIBAdcount;
    }

    public WeakReference getEmoticoncnInterstitialCore() {
        return adsMogoInterstitialCoreReference;
    }

    public WeakReference getEmoticoncnCore() {
        return adsMogoCoreReference;
    }

    public EmoticoncnInterstitialCloseedListener getEmoticoncnInterstitialCloseedListener() {
        return adsMogoInterstitialCloseedListener;
    }

    public void setEmoticoncnInterstitialCloseedListener(EmoticoncnInterstitialCloseedListener adsMogoInterstitialCloseedListener) {
        this.adsMogoInterstitialCloseedListener = adsMogoInterstitialCloseedListener;
    }

    public EmoticoncnCoreListener getEmoticoncnCoreListener() {
        return adsMogoCoreListener;
    }

    public void setEmoticoncnCoreListener(EmoticoncnCoreListener adsMogoCoreListener) {
        this.adsMogoCoreListener = adsMogoCoreListener;
    }

    public EmoticoncnCoreListener getEmoticoncnCorePlayEndListener() {
        return adsMogoCorePlayEndListener;
    }

    public void setEmoticoncnCorePlayEndListener(EmoticoncnCoreListener adsMogoCorePlayEndListener) {
        this.adsMogoCorePlayEndListener = adsMogoCorePlayEndListener;
    }

    public void setRIBInterstitialCount(EmoticoncnInterstitialCount RIBInterstitialCount) {
        this.RIBInterstitialCount = RIBInterstitialCount;
    }

    public abstract void handle();

    public abstract Ration click();

    public abstract void finish();

    /**
     * Base behaviour only clears requestSucceed, marking the loaded ad as used.
     */
    public void showInterstitialAd() {
        setRequestSucceed(false);
    }

    public void closeInterstitialAD() {

    }

    public void startVideo() {
        setRequestSucceed(false);
    }

    public void ResumeVideo() {

    }

    public void PauseVideo() {

    }

    public void onPageComplete() {

    }

    /**
     * Needs setEmoticoncnInterstitialCore to have been called; if the reference field is still
     * null, get() throws. A collected core just skips the click count.
     */
    public void sendInterstitialClickCount() {
		L.d("AdsMOGO SDK", "sendInterstitialClickCount");
        EmoticoncnInterstitialCore interstitialCore = (EmoticoncnInterstitialCore) adsMogoInterstitialCoreReference.get();
        if (interstitialCore != null) {
            interstitialCore.countClick(getRation());
        }
    }

    /**
     * Marks the interstitial ended and stops both timers before notifying. The listener is dropped
     * afterwards, so a later close or end call reaches no listener.
     */
    public void sendInterstitialCloseed(boolean automatic) {
        interstitialEnded = true;
        setRequestSucceed(false);
        shoutdownStaleDatedTimer();
        shoutdownTimer();
        if (automatic) {
            if (adsMogoInterstitialCloseedListener != null) {
                adsMogoInterstitialCloseedListener.onInterstitialAutomaticClosingCloseed();
            }
            adsMogoInterstitialCloseedListener = null;
        } else {
            if (adsMogoInterstitialCloseedListener != null) {
                adsMogoInterstitialCloseedListener.onInterstitialCloseed();
            }
            adsMogoInterstitialCloseedListener = null;
        }
    }

    /**
     * Records the result and stops both timers first. With a core listener, failure marks the
     * interstitial ended and drops the close listener. Success reports the ration type and then
     * starts the stale timer; requestSucceed is already true, so the timer starts even if the ad
     * was stale before. The listener is cleared, so only the first result reaches it. Without a
     * core listener, failure is handled as an end and success does nothing more.
     */
    public void sendInterstitialRequestResult(boolean result) {
        setRequestSucceed(result);
        shoutdownTimer();
        shoutdownStaleDatedTimer();
        if (adsMogoCoreListener != null) {
            if (!result) {
                interstitialEnded = true;
                adsMogoCoreListener.requestAdFail(null);
                adsMogoInterstitialCloseedListener = null;
            } else {
                adsMogoCoreListener.requestAdSuccess(null, getRation().type);
                startStaleDatedTimer();
            }
            adsMogoCoreListener = null;
        } else {
            if (!result) {
                coreSendInterstitialEnd();
            }
        }
    }

    /**
     * Stops both timers and marks the ad used. The core hears of the show only on the first call
     * after a load that did not end; the interstitial core reference must be set on that path.
     */
    public void sendInterstitialShowSucceed() {
        shoutdownTimer();
        shoutdownStaleDatedTimer();
        setRequestSucceed(false);
        if (!interstitialEnded) {
            interstitialEnded = true;
            EmoticoncnInterstitialCore interstitialCore = (EmoticoncnInterstitialCore) adsMogoInterstitialCoreReference.get();
            if (interstitialCore != null) {
                interstitialCore.sendShowSucceed(getRation());
            }
        }
        interstitialEnded = true;
    }

    /**
     * Same as a failed request result, so it goes through either the core listener or
     * coreSendInterstitialEnd.
     */
    public void coreSendInterstitialFailure() {
        sendInterstitialRequestResult(false);
    }

    /**
     * Unlike sendInterstitialCloseed, this fires onInterstitialEnd. The listener is cleared after
     * one use.
     */
    public void coreSendInterstitialEnd() {
        interstitialEnded = true;
        setRequestSucceed(false);
        shoutdownTimer();
        shoutdownStaleDatedTimer();
        if (null != adsMogoInterstitialCloseedListener) {
			adsMogoInterstitialCloseedListener.onInterstitialEnd();
		}
        adsMogoInterstitialCloseedListener = null;
    }

    /**
     * Default hooks do nothing; this one reports that no click was handled.
     */
    public boolean onInterstitialVideoSendClick() {
        return false;
    }

    public void onInterstitialVideoSendCloseed() {
    }

    public void onInterstitialVideoSendResult(boolean result) {
    }

    public void onInterstitialVideoEndSendResult() {
    }

    /**
     * Returns false when the interstitial core has been collected; it throws if the reference was
     * never set.
     */
    public boolean onClickCloseButton() {
        EmoticoncnInterstitialCore interstitialCore = (EmoticoncnInterstitialCore) adsMogoInterstitialCoreReference.get();
        if (interstitialCore != null) {
            return interstitialCore.closeButtonClicked();
        }
        return false;
    }

    public Ration getRation() {
        return ration;
    }

    public void setRation(Ration ration) {
        this.ration = ration;
    }

    /**
     * Schedules only when the ad is fresh or a request just succeeded, the adapter supports load,
     * and STALE_DATED is positive. For example, STALE_DATED = 3 gives 3 * 1000 * 60 = 180000 ms.
     * Any pending stale timer is cancelled first, so at most one stays scheduled.
     */
    public void startStaleDatedTimer() {
        if((!staleDated || requestSucceed) && supportLoad && STALE_DATED > 0){
    		L.d("AdsMOGO SDK", "startStaleDatedTimer");
    		shoutdownStaleDatedTimer();
    		staleDatedTimer = new Timer();
    		staleDatedTimer.schedule(new StaleDatedTask(this), STALE_DATED * 1000 * 60);
    	}
    }

    /**
     * Nulling the field lets the next start create a fresh Timer, because a cancelled Timer cannot
     * be rescheduled.
     */
    protected void shoutdownStaleDatedTimer() {
        if (staleDatedTimer != null) {
    		L.i("AdsMOGO SDK", "shoutdownStaleDatedTimer");
            staleDatedTimer.cancel();
            staleDatedTimer = null;
        }
    }

    /**
     * 拉到广告后再经过一段时间如果此广告没有使用，判定请求的广告已经失效
     */
    protected void onStaleDatedTimeOut() {
    	// Marks the ad stale before telling the core, so isStaleDated is already true when the
    	// core reacts. The core gets the ration name, or a fixed fallback label when the name is
    	// empty.
    	L.d("AdsMOGO SDK", "onStaleDatedTimeOut");
    	setStaleDated(true);
    	EmoticoncnInterstitialCore core = (EmoticoncnInterstitialCore) getEmoticoncnInterstitialCore().get();
    	if (null != core) {
    		core.sendStaleDated(TextUtils.isEmpty(getRation().name)?"补余":getRation().name);
    	}
	}

    /**
     * Always 3000 ms, since splashTimeOut is never reassigned.
     */
    public void startSplashTimer() {
        startTimer(splashTimeOut);
    }

    public void startFullTimer() {
		// A ration timeOut of 10000 sets the shared fullTimeOut to 10000, and a later adapter
		// whose ration has 0 still gets 10000.
		if (getRation().timeOut != 0) {
			fullTimeOut = getRation().timeOut;
		}
		startTimer(fullTimeOut);
    }

    /**
     * Same carry-over as startFullTimer, but for the shared bannerTimeOut (default 8000 ms).
     */
    public void startTimer() {
		if (getRation().timeOut != 0) {
			bannerTimeOut = getRation().timeOut;
		}
        startTimer(bannerTimeOut);
    }

	/**
	 * Negative delays are rejected because Timer.schedule throws on them; 0 is allowed and runs
	 * the task at once. Any earlier timeout timer is cancelled first, so only one TimeOutTask is
	 * pending per adapter.
	 */
	public void startTimer(int time) {
		L.i("AdsMOGO SDK", "startTimer time:" + time);
		if (time < 0) {
			L.e("AdsMOGO SDK", "startTimer time < 0");
			return;
		}
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer = null;
    	}
    	timeoutTimer = new Timer();
    	timeoutTimer.schedule(new TimeOutTask(this), time);
	}
    /**
     * Safe to call repeatedly; it does nothing when no timer is pending.
     */
    public void shoutdownTimer() {
    	L.i("AdsMOGO SDK", "shoutdownTimer");
    	if (timeoutTimer != null) {
        	timeoutTimer.cancel();
        	timeoutTimer = null;
    	}
    }

    /**
     * The only place an adapter leaves the static list; without it, adapters stay referenced.
     */
    public void clearCache() {
        if (null != mogoAdapterList) {
			mogoAdapterList.remove(this);
        }
    }

    public boolean isStaleDated() {
        return staleDated;
    }

    public void setStaleDated(boolean staleDated) {
        this.staleDated = staleDated;
    }

    public boolean isRequestSucceed() {
        return requestSucceed;
    }

    public void setRequestSucceed(boolean requestSucceed) {
        this.requestSucceed = requestSucceed;
    }

    public boolean isS2s() {
        return s2s;
    }

    public void setS2s(boolean s2s) {
        this.s2s = s2s;
    }

    public boolean isSupportLoad() {
		return supportLoad;
	}

	public void setSupportLoad(boolean supportLoad) {
		this.supportLoad = supportLoad;
	}

    @Override
    protected void finalize() {
        L.v("AdsMOGO SDK", "EmoticoncnAdapter finalize,type:" + getRation().type);
    }

    /**
     * Empty default; the banner custom-event subclass overrides it to report failure.
     */
    public void requestTimeOut() {

    }

    /**
     * Shallow copy that shares the ration, weak references, listeners and Timer objects with the
     * source. It returns null when the runtime class does not implement Cloneable, and the copy is
     * not put in mogoAdapterList.
     */
    @Override
    public Object clone() {
        EmoticoncnAdapter o = null;
        try {
            o = (EmoticoncnAdapter) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * 切换当前展示所在的Activity时调用此接口
     */
    public void changeCurrentActivity() {

    }

}
