/*
 * Builds the video control settings from JSON: overall status, full-screen and mute visibility and
 * status, button spacing, whether buttons show, and a list of VideoButtonConfig entries. Every
 * field gets its default first, so a null JSON, or an absent "full" or "mute" section, keeps those
 * defaults. Each "btns" entry is parsed with this object as its parent.
 */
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
      // Only status 0, 1 or 2 is accepted; any other value, for example 5, resets it to 0.
      if ((status == 0) || (status == 1) || (status == 2))
        this.status = status;
      else
        this.status = 0;
      JSONObject section = json.optJSONObject("full");
      if (section != null)
      {
        this.fullVisible = section.optBoolean("visible", true);
        // fullEnabled is false only when full.status is 1; a missing status reads as 0 and leaves
        // it true.
        this.fullEnabled = 1 != section.optInt("status", 0);
      }
      section = json.optJSONObject("mute");
      if (section != null)
      {
        this.muteVisible = section.optBoolean("visible", true);
        int muteStatus = section.optInt("status", 0);
        // A mute status outside 0 to 2 is ignored, keeping the default 0.
        if ((muteStatus == 0) || (muteStatus == 1) || (muteStatus == 2))
          this.muteStatus = muteStatus;
      }
      int buttonSpace = json.optInt("btn_space", 1);
      // A negative btn_space, for example -3, becomes 1; zero and above are kept as given.
      if (buttonSpace < 0)
        buttonSpace = 1;
      this.buttonSpace = buttonSpace;
      // Only a btn_show of exactly 1 turns buttons on.
      if (json.optInt("btn_show", 0) == 1)
        this.showButtons = true;
      JSONArray buttonsJson = json.optJSONArray("btns");
      if (buttonsJson != null)
        for (int n = 0; n < buttonsJson.length(); n++)
          try
          {
            VideoButtonConfig button = new VideoButtonConfig(this, buttonsJson.getJSONObject(n));
            String type = button.type;
            // only known button types are kept
            if ((type != null) && ((type.equals("goto")) || (type.equals("replay")) || (type.equals("download")) || (type.equals("custom"))))
              this.buttons.add(button);
          }
          catch (JSONException e)
          {
            // A btns element that is not a JSON object is logged and skipped, and the loop goes on
            // with the remaining entries.
            VideoAdManager.logger.error(e);
          }
    }
  }
}
