/*
 * On click, resets the close button to its unselected image through VideoController, then tells
 * the controller's listener, when one is set, that the ad was closed.
 */
package cn.domob.android.video;

import android.view.View;
import android.widget.ImageButton;

final class CloseButtonClickListener
  implements View.OnClickListener
{
  final VideoController controller;
  final ImageButton button;

  CloseButtonClickListener(VideoController controller, ImageButton button)
  {
    this.controller = controller;
    this.button = button;
  }

  @Override
  public final void onClick(View view)
  {
    VideoController.setButtonImage(this.controller, this.button, "domob_video_close_not_selected.png");
    if (this.controller.listener != null)
      this.controller.listener.onClose();
  }
}
