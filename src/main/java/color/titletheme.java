/*
 * Holds eight title background presets and a static Current_Color, which starts as the first
 * preset. loadStyle picks a preset from the saved "titlestyle" index, and setStyle picks one from
 * a given index. Current_Color is always one of the shared presets, so setBackGround on it changes
 * that preset.
 */
package color;

import android.content.SharedPreferences;

import bazinga.emoticoncn.R;

import java.util.ArrayList;

public class titletheme
{
  public static titletheme Current_Color;
  static titletheme titlePreset1;
  /**
   * Static initializers run in source order, so this preset and the titles list already exist when
   * the static block fills in the other presets and adds all eight.
   */
  static titletheme titlePreset2 = new titletheme(R.drawable.titlebg_2);
  static titletheme titlePreset3;
  static titletheme titlePreset4;
  static titletheme titlePreset5;
  static titletheme titlePreset6;
  static titletheme titlePreset7;
  static titletheme titlePreset8;
  static ArrayList<titletheme> titles = new ArrayList();
  int backGround;

  static
  {
    titlePreset1 = new titletheme(R.drawable.titlebg_1);
    titlePreset3 = new titletheme(R.drawable.titlebg_3);
    titlePreset4 = new titletheme(R.drawable.titlebg_4);
    titlePreset5 = new titletheme(R.drawable.titlebg_5);
    titlePreset6 = new titletheme(R.drawable.titlebg_6);
    titlePreset7 = new titletheme(R.drawable.titlebg_7);
    titlePreset8 = new titletheme(R.drawable.titlebg_8);
    Current_Color = titlePreset1;
    // List order fixes the indexes: titlePreset1 at 0 through titlePreset8 at 7.
    titles.add(titlePreset1);
    titles.add(titlePreset2);
    titles.add(titlePreset3);
    titles.add(titlePreset4);
    titles.add(titlePreset5);
    titles.add(titlePreset6);
    titles.add(titlePreset7);
    titles.add(titlePreset8);
  }

  private titletheme(int backGround)
  {
    this.backGround = backGround;
  }

  public static void loadStyle(SharedPreferences preferences)
  {
    // With no saved value, index 3 selects titlePreset4.
    int index = preferences.getInt("titlestyle", 3);
    // an index past the end falls back to the first preset
    if (index > titles.size() - 1)
      index = 0;
    Current_Color = titles.get(index);
  }

  public static void setStyle(int index)
  {
    // An index outside 0 to 7 makes ArrayList.get throw IndexOutOfBoundsException; there is no
    // fallback here.
    Current_Color = titles.get(index);
  }

  public int getBackGround()
  {
    return this.backGround;
  }

  public void setBackGround(int backGround)
  {
    this.backGround = backGround;
  }
}
