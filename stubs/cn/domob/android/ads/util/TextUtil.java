// Stand-in for the Domob ad SDK's text helper; only the member this project calls.
package cn.domob.android.ads.util;

public final class TextUtil
{
  /** True for null and for the empty string. */
  public static boolean isEmpty(String paramString)
  {
    return (paramString == null) || (paramString.length() == 0);
  }
}
