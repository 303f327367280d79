/*
 * Runnable that removes the controller's control view from its container, then passes the close
 * button and that container to VideoController.moveToContainer.
 */
package cn.domob.android.video;

final class RemoveViewTask
  implements Runnable
{
  final VideoController controller;

  RemoveViewTask(VideoController controller)
  {
    this.controller = controller;
  }

  @Override
  public final void run()
  {
    this.controller.container.removeView(this.controller.controlView);
    VideoController.moveToContainer(this.controller.container, VideoController.getCloseButton(this.controller));
  }
}
