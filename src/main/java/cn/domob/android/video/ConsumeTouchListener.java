package cn.domob.android.video;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener
  implements View.OnTouchListener
{
  final VideoController controller;

  ConsumeTouchListener(VideoController paramVideoController)
  {
    this.controller = paramVideoController;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Returning true consumes every touch, so nothing else handles it.
    return true;
  }
}
