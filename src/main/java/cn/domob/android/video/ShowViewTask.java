/*
 * Runnable that sets the controller's control view to visible each time it runs.
 */
package cn.domob.android.video;

import android.view.View;

final class ShowViewTask
  implements Runnable
{
  final VideoController controller;

  ShowViewTask(VideoController controller)
  {
    this.controller = controller;
  }

  @Override
  public final void run()
  {
    this.controller.controlView.setVisibility(View.VISIBLE);
  }
}
