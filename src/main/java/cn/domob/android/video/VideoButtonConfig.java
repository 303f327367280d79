package cn.domob.android.video;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.domob.android.ads.util.TextUtil;

final class VideoButtonConfig
{
  final VideoControlConfig parent;
  int index;
  private String id;
  String type;
  String action;
  String[] images;
  String[] trackers;

  /**
   * With null JSON every field stays null except index, which is 0. With optString, a missing key
   * gives an empty string.
   */
  VideoButtonConfig(VideoControlConfig paramVideoControlConfig, JSONObject paramJSONObject)
  {
    this.parent = paramVideoControlConfig;
    this.index = 0;
    if (paramJSONObject != null)
    {
      this.id = paramJSONObject.optString("id");
      this.type = paramJSONObject.optString("type");
      this.index = paramJSONObject.optInt("index", 0);
      this.action = paramJSONObject.optString("action");
      this.images = toStringArray(paramJSONObject.optJSONArray("images"));
      // exactly two images are expected
      if (this.images.length != 2)
        this.images = null;
      // Trackers are kept at any count, including none.
      this.trackers = toStringArray(paramJSONObject.optJSONArray("tracker"));
    }
  }

  /**
   * Always returns a non-null array of the non-empty strings, in their order. A null array gives
   * length 0, and unreadable items are logged and dropped.
   */
  private static String[] toStringArray(JSONArray paramJSONArray)
  {
    ArrayList localArrayList = new ArrayList();
    if (paramJSONArray != null)
      for (int j = 0; j < paramJSONArray.length(); j++)
      {
        String str = null;
        try
        {
          str = paramJSONArray.getString(j);
        }
        catch (JSONException localJSONException)
        {
          VideoAdManager.logger.error(localJSONException);
        }
        if (!TextUtil.isEmpty(str))
          localArrayList.add(str);
      }
    return (String[])localArrayList.toArray(new String[0]);
  }
}
