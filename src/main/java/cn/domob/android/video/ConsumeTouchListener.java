/*
 * Consumes every touch on its view by returning true, so the event counts as handled and goes no
 * further.
 */
package cn.domob.android.video;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener
  implements View.OnTouchListener
{
  final VideoController controller;

  ConsumeTouchListener(VideoController controller)
  {
    this.controller = controller;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    return true;
  }
}
