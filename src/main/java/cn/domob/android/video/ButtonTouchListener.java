/*
 * Tracks a control button's pressed state through VideoController on touch down and up. On release
 * it also passes the button's config to the controller's listener, when one is set.
 */
package cn.domob.android.video;

import android.view.MotionEvent;
import android.view.View;

final class ButtonTouchListener
  implements View.OnTouchListener
{
  final VideoController controller;
  final ControlButton button;

  ButtonTouchListener(VideoController controller, ControlButton button)
  {
    this.controller = controller;
    this.button = button;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      VideoController.setButtonPressed(this.controller, this.button, true);
    else if (event.getAction() == MotionEvent.ACTION_UP)
    {
      VideoController.setButtonPressed(this.controller, this.button, false);
      if (this.controller.listener != null)
        this.controller.listener.onButtonClick(this.button.config);
    }
    // Returning false leaves the event unconsumed, so other touch and click handling on the view
    // still runs.
    return false;
  }
}
