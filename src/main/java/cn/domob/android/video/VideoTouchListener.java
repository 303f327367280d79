/*
 * Passes every touch on the video view to its controls' onViewTouched, then returns false, leaving
 * the event unconsumed for other handlers.
 */
package cn.domob.android.video;

import android.view.MotionEvent;
import android.view.View;

final class VideoTouchListener
  implements View.OnTouchListener
{
  final VideoView videoView;

  VideoTouchListener(VideoView videoView)
  {
    this.videoView = videoView;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    this.videoView.controls.onViewTouched();
    return false;
  }
}
