package cn.domob.android.video;

final class ShowViewTask
  implements Runnable
{
  final VideoController controller;

  ShowViewTask(VideoController paramVideoController)
  {
    this.controller = paramVideoController;
  }

  @Override
  public final void run()
  {
    // 0 is View.VISIBLE, so this makes the controls visible.
    this.controller.controlView.setVisibility(0);
  }
}
