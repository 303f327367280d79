package cn.domob.android.video;

import android.view.MotionEvent;
import android.view.View;

final class VideoTouchListener
  implements View.OnTouchListener
{
  final VideoView videoView;

  VideoTouchListener(VideoView paramVideoView)
  {
    this.videoView = paramVideoView;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.videoView.controls.onViewTouched();
    // Returning false leaves the touch unconsumed, so normal handling still follows.
    return false;
  }
}
