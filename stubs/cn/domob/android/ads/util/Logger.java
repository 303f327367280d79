// Stand-in for the Domob ad SDK's logger: writes through android.util.Log under one tag.
package cn.domob.android.ads.util;

import android.util.Log;

public final class Logger
{
  private final String tag;

  public Logger(String tag)
  {
    this.tag = tag;
  }

  public void log(String message)
  {
    Log.v(this.tag, message);
  }

  public void debug(String message)
  {
    Log.d(this.tag, message);
  }

  public void info(String message)
  {
    Log.i(this.tag, message);
  }

  public void error(Throwable throwable)
  {
    Log.e(this.tag, String.valueOf(throwable), throwable);
  }

  public void logError(Throwable throwable)
  {
    error(throwable);
  }
}
