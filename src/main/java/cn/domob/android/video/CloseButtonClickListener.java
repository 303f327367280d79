package cn.domob.android.video;

import android.view.View;
import android.widget.ImageButton;

final class CloseButtonClickListener
  implements View.OnClickListener
{
  final VideoController controller;
  final ImageButton button;

  CloseButtonClickListener(VideoController paramVideoController, ImageButton paramImageButton)
  {
    this.controller = paramVideoController;
    this.button = paramImageButton;
  }

  @Override
  public final void onClick(View paramView)
  {
    VideoController.access$3200(this.controller, this.button, "domob_video_close_not_selected.png");
    // The close callback is skipped when no listener is set, but the step above still runs.
    if (this.controller.listener != null)
      this.controller.listener.onClose();
  }
}
