// Stand-in for the Domob ad SDK's logger: writes through android.util.Log under one tag.
package cn.domob.android.ads.util;

import android.util.Log;

public final class Logger
{
  private final String tag;

  public Logger(String paramString)
  {
    this.tag = paramString;
  }

  public void log(String paramString)
  {
    Log.v(this.tag, paramString);
  }

  public void debug(String paramString)
  {
    Log.d(this.tag, paramString);
  }

  public void info(String paramString)
  {
    Log.i(this.tag, paramString);
  }

  public void error(Throwable paramThrowable)
  {
    Log.e(this.tag, String.valueOf(paramThrowable), paramThrowable);
  }

  public void logError(Throwable paramThrowable)
  {
    error(paramThrowable);
  }
}
