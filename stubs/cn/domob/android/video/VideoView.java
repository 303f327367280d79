// Stand-in for the Domob ad SDK's video view: plays a video file with a MediaPlayer (no picture
// is drawn) and shows the video controls.
package cn.domob.android.video;

import java.io.IOException;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import cn.domob.android.ads.util.Logger;

final class VideoView
  extends SurfaceView
{
  static final Logger logger = VideoAdManager.logger;
  final VideoController controls;
  MediaPlayer mediaPlayer;
  int resumePosition;
  int duration;
  boolean prepared;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final VideoRunnable updater = new VideoRunnable(this);

  VideoView(Context context, VideoController controls)
  {
    super(context);
    this.controls = controls;
    setOnTouchListener(new VideoTouchListener(this));
  }

  /** Prepares a new player for the file; playback starts, at resumePosition, once prepared. */
  void play(String path)
    throws IOException
  {
    this.mediaPlayer = new MediaPlayer();
    this.mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
    this.mediaPlayer.setDataSource(path);
    this.mediaPlayer.prepareAsync();
  }

  /** Stops updating and releases the player; resumePosition keeps the last position seen. */
  void release()
  {
    this.handler.removeCallbacks(this.updater);
    if (this.mediaPlayer != null)
    {
      this.mediaPlayer.release();
      this.mediaPlayer = null;
    }
  }

  void onVideoReady()
  {
    this.handler.post(this.updater);
  }

  void onFirstPrepared()
  {
    this.controls.show();
  }

  /** Saves the position every half second while the video plays. */
  void update()
  {
    if ((this.mediaPlayer != null) && (this.mediaPlayer.isPlaying()))
    {
      this.resumePosition = this.mediaPlayer.getCurrentPosition();
      this.handler.postDelayed(this.updater, 500L);
    }
  }
}
