/*
 * Stand-in for the custom event ad network behind ration types 81 to 83, which is not shipped
 * with this project. Instead of requesting an ad it shows a plain placeholder banner: a dark bar
 * with the word "AD" and the ration key's APPID-1.
 */
package bazinga.emoticoncn.adp;

import android.app.Activity;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import bazinga.emoticoncn.itl.EmoticoncnConfigInterface;
import bazinga.emoticoncn.model.obj.Ration;

public class PlaceholderBannerAdapter extends EmoticoncnBannerCustomEventPlatformAdapter {

    public PlaceholderBannerAdapter(EmoticoncnConfigInterface configInterface, Ration ration) {
        super(configInterface, ration);
    }

    @Override
    public void startRequestBannerAd() {
        Activity activity = getEmoticoncnActivity();
        if (activity == null) {
            return;
        }
        LinearLayout banner = new LinearLayout(activity);
        banner.setBackgroundColor(Color.DKGRAY);
        banner.setPadding(16, 8, 16, 8);
        TextView text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setText("AD  " + getAPPID_1());
        banner.addView(text);
        addAdView(banner);
        notifyAdsmogoAdRequestAdSuccess();
    }

    @Override
    public void onFinishClearCache() {
    }
}
