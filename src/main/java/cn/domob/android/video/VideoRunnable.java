/*
 * Runnable that calls the video view's update method each time it runs.
 */
package cn.domob.android.video;

final class VideoRunnable
  implements Runnable
{
  final VideoView videoView;

  VideoRunnable(VideoView videoView)
  {
    this.videoView = videoView;
  }

  @Override
  public final void run()
  {
    this.videoView.update();
  }
}
