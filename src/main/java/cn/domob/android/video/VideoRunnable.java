package cn.domob.android.video;

/**
 * Runs VideoView.update() whenever this task is posted or scheduled.
 */
final class VideoRunnable
  implements Runnable
{
  final VideoView videoView;

  VideoRunnable(VideoView paramVideoView)
  {
    this.videoView = paramVideoView;
  }

  @Override
  public final void run()
  {
    this.videoView.update();
  }
}
