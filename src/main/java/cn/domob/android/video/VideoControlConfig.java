package cn.domob.android.video;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class VideoControlConfig
{
  final VideoAdManager.VideoAd videoAd;
  int status;
  boolean fullVisible;
  boolean fullEnabled;
  boolean muteVisible;
  boolean showButtons;
  int muteStatus;
  int buttonSpace;
  ArrayList buttons;

  /**
   * Defaults apply when the JSON is null or a key is missing, and any status outside 0 to 2
   * becomes 0.
   */
  VideoControlConfig(VideoAdManager.VideoAd videoAd, JSONObject json)
  {
    this.videoAd = videoAd;
    this.status = 0;
    this.fullVisible = true;
    this.fullEnabled = true;
    this.muteVisible = true;
    this.showButtons = false;
    this.muteStatus = 0;
    this.buttonSpace = 1;
    this.buttons = new ArrayList();
    if (json != null)
    {
      int status = json.optInt("status", 0);
      if ((status == 0) || (status == 1) || (status == 2))
        this.status = status;
      else
        this.status = 0;
      JSONObject localJSONObject = json.optJSONObject("full");
      if (localJSONObject != null)
      {
        this.fullVisible = localJSONObject.optBoolean("visible", true);
        // Full screen stays enabled unless its status is exactly 1.
        this.fullEnabled = 1 != localJSONObject.optInt("status", 0);
      }
      localJSONObject = json.optJSONObject("mute");
      if (localJSONObject != null)
      {
        this.muteVisible = localJSONObject.optBoolean("visible", true);
        int k = localJSONObject.optInt("status", 0);
        // A mute status outside 0 to 2 keeps the default 0.
        if ((k == 0) || (k == 1) || (k == 2))
          this.muteStatus = k;
      }
      int m = json.optInt("btn_space", 1);
      // A negative spacing becomes 1, and zero is kept as given.
      if (m < 0)
        m = 1;
      this.buttonSpace = m;
      // Buttons are shown only when btn_show is exactly 1.
      if (json.optInt("btn_show", 0) == 1)
        this.showButtons = true;
      JSONArray localJSONArray = json.optJSONArray("btns");
      if (localJSONArray != null)
        for (int n = 0; n < localJSONArray.length(); n++)
          try
          {
            // A malformed entry is logged and skipped, and the remaining entries are still read.
            VideoButtonConfig localVideoButtonConfig = new VideoButtonConfig(this, localJSONArray.getJSONObject(n));
            String str = localVideoButtonConfig.type;
            // only known button types are kept
            if ((str != null) && ((str.equals("goto")) || (str.equals("replay")) || (str.equals("download")) || (str.equals("custom"))))
              this.buttons.add(localVideoButtonConfig);
          }
          catch (JSONException localJSONException)
          {
            VideoAdManager.logger.error(localJSONException);
          }
    }
  }
}
