// Stand-in for the Domob ad SDK's video ad manager: only its logger and the ad it hands to the
// player are kept; no ad is requested from any server.
package cn.domob.android.video;

import org.json.JSONObject;

import cn.domob.android.ads.util.Logger;

public class VideoAdManager
{
  static final Logger logger = new Logger("DomobVideo");

  /** A video ad as the player sees it: its control JSON (may be null). */
  static final class VideoAd
  {
    final JSONObject control;

    VideoAd(JSONObject control)
    {
      this.control = control;
    }
  }
}
