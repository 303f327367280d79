/*
 * Holds ten row style presets, each pairing a text color with a row background drawable, plus a
 * static Current_Color. loadStyle picks a preset from the saved "style" index, and setStyle picks
 * one from a given index. In both cases Current_Color becomes one of the shared preset objects, so
 * calling a setter on it changes that preset itself.
 */
package color;

import android.content.SharedPreferences;

import bazinga.emoticoncn.R;

import java.util.ArrayList;

public class theme
{
  /**
   * Before any load or set, Current_Color is a separate instance rather than one of the list's
   * presets, though it uses the rowbg_3 background.
   */
  public static theme Current_Color = new theme(7736476, R.drawable.rowbg_3);
  static theme themePreset1 = new theme(-4452546, R.drawable.rowbg_1);
  static theme themePreset10 = new theme(-10066330, R.drawable.rowbg_10);
  static theme themePreset2 = new theme(-12228856, R.drawable.rowbg_2);
  static theme themePreset3 = new theme(-9496781, R.drawable.rowbg_3);
  static theme themePreset4 = new theme(-16492438, R.drawable.rowbg_4);
  static theme themePreset5 = new theme(-16092575, R.drawable.rowbg_5);
  static theme themePreset6 = new theme(-9041623, R.drawable.rowbg_6);
  static theme themePreset7 = new theme(-6993127, R.drawable.rowbg_7);
  static theme themePreset8 = new theme(-14115927, R.drawable.rowbg_8);
  static theme themePreset9 = new theme(-1, R.drawable.rowbg_9);
  /**
   * The static block fixes the indexes: themePreset1 at 0 through themePreset10 at 9.
   */
  static ArrayList<theme> themes;
  int backGround;
  int textColor;

  static
  {
    themes = new ArrayList();
    themes.add(themePreset1);
    themes.add(themePreset2);
    themes.add(themePreset3);
    themes.add(themePreset4);
    themes.add(themePreset5);
    themes.add(themePreset6);
    themes.add(themePreset7);
    themes.add(themePreset8);
    themes.add(themePreset9);
    themes.add(themePreset10);
  }

  private theme(int textColor, int backGround)
  {
    this.textColor = textColor;
    this.backGround = backGround;
  }

  public static void loadStyle(SharedPreferences preferences)
  {
    // With no saved value, index 6 selects themePreset7.
    int index = preferences.getInt("style", 6);
    // an index past the end falls back to the first preset
    if (index > themes.size() - 1)
      index = 0;
    Current_Color = themes.get(index);
  }

  public static void setStyle(int index)
  {
    // An index outside 0 to 9 makes ArrayList.get throw IndexOutOfBoundsException; unlike
    // loadStyle, this method has no fallback.
    Current_Color = themes.get(index);
  }

  public int getBackGround()
  {
    return this.backGround;
  }

  public int getTextColor()
  {
    return this.textColor;
  }

  public void setBackGround(int backGround)
  {
    this.backGround = backGround;
  }

  public void setTextColor(int textColor)
  {
    this.textColor = textColor;
  }
}
