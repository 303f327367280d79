/*
 * When the media player is prepared, starts playback from the view's saved resume position and
 * records the duration if none is known yet. On the first preparation only, it marks the view
 * prepared and calls its first-prepared hook. Nothing happens if the view's player is null.
 */
package cn.domob.android.video;

import android.media.MediaPlayer;

final class VideoPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  final VideoView videoView;

  VideoPreparedListener(VideoView videoView)
  {
    this.videoView = videoView;
  }

  @Override
  public final void onPrepared(MediaPlayer player)
  {
    if (this.videoView.mediaPlayer != null)
    {
      VideoView.logger.debug("video prepared");
      this.videoView.onVideoReady();
      this.videoView.mediaPlayer.start();
      this.videoView.mediaPlayer.seekTo(this.videoView.resumePosition);
      // A duration already above zero is kept; the player's value is stored only when it is
      // positive.
      if (this.videoView.duration <= 0)
      {
        int duration = this.videoView.mediaPlayer.getDuration();
        if (duration > 0)
          this.videoView.duration = duration;
      }
      // only the first preparation is reported
      if (!this.videoView.prepared)
      {
        VideoView.logger.debug("video duration: " + this.videoView.mediaPlayer.getDuration());
        this.videoView.prepared = true;
        this.videoView.onFirstPrepared();
      }
    }
  }
}
