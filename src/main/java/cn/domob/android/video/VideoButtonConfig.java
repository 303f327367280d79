/*
 * Parses one control button from JSON into id, type, index, action, image and tracker strings,
 * keeping a link to the owning VideoControlConfig. Absent keys take optString's default or index
 * 0. A null JSON leaves every field except parent and index unset.
 */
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

  VideoButtonConfig(VideoControlConfig parent, JSONObject json)
  {
    this.parent = parent;
    this.index = 0;
    if (json != null)
    {
      this.id = json.optString("id");
      this.type = json.optString("type");
      this.index = json.optInt("index", 0);
      this.action = json.optString("action");
      this.images = toStringArray(json.optJSONArray("images"));
      // exactly two images are expected
      if (this.images.length != 2)
        this.images = null;
      this.trackers = toStringArray(json.optJSONArray("tracker"));
    }
  }

  /**
   * Copies the non-empty strings of a JSON array in order, and null input gives an empty array. An
   * element that getString rejects is logged and skipped. For example, ["a", "", "b"] gives {"a",
   * "b"}.
   */
  private static String[] toStringArray(JSONArray array)
  {
    ArrayList strings = new ArrayList();
    if (array != null)
      for (int j = 0; j < array.length(); j++)
      {
        String value = null;
        try
        {
          value = array.getString(j);
        }
        catch (JSONException e)
        {
          VideoAdManager.logger.error(e);
        }
        if (!TextUtil.isEmpty(value))
          strings.add(value);
      }
    return (String[])strings.toArray(new String[0]);
  }
}
