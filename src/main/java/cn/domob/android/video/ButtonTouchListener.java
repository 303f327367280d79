package cn.domob.android.video;

import android.view.MotionEvent;
import android.view.View;

final class ButtonTouchListener
  implements View.OnTouchListener
{
  final VideoController controller;
  final ControlButton button;

  ButtonTouchListener(VideoController paramVideoController, ControlButton paramControlButton)
  {
    this.controller = paramVideoController;
    this.button = paramControlButton;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // 0 = down, 1 = up
    if (paramMotionEvent.getAction() == 0)
      VideoController.access$3300(this.controller, this.button, true);
    else if (paramMotionEvent.getAction() == 1)
    {
      // The click is reported only on release, and only when a listener is set.
      VideoController.access$3300(this.controller, this.button, false);
      if (this.controller.listener != null)
        this.controller.listener.onButtonClick(this.button.config);
    }
    // Returning false leaves the event unconsumed, so the view's own handling still runs.
    return false;
  }
}
