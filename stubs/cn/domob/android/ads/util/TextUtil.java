// Stand-in for the Domob ad SDK's text helper; only the member this project calls.
package cn.domob.android.ads.util;

public final class TextUtil
{
  /** True for null and for the empty string. */
  public static boolean isEmpty(String text)
  {
    return (text == null) || (text.length() == 0);
  }
}
