/*
 * Robolectric tests of VideoView playback and of the control view of its VideoController. The play
 * helper registers a source, starts it and idles the main looper so that posted preparation
 * callbacks run before the asserts.
 */
package cn.domob.android.video;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoViewTest
{
  private final Context context = RuntimeEnvironment.getApplication();
  private final VideoController controls = new VideoController(new VideoAdManager.VideoAd(null), new FrameLayout(context));
  private final VideoView view = new VideoView(context, controls);

  private void play(String file, int duration) throws Exception
  {
    // The shadow player takes a source's duration from registered info. Here that is 5000 or 9000
    // ms, with a preparation delay of 0.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(duration, 0));
    view.play(file);
    shadowOf(getMainLooper()).idle();
  }

  @Test
  public void preparedPlayerStartsAtResumePositionAndFirstPreparationShowsControls() throws Exception
  {
    play("a.mp4", 5000);
    assertTrue(view.mediaPlayer.isPlaying());
    assertEquals(5000, view.duration);
    assertEquals(View.VISIBLE, controls.controlView.getVisibility());
    // One second of looper time lets the playback position advance, so release has a nonzero
    // position to save in resumePosition.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    view.release();
    int position = view.resumePosition;
    assertTrue(position > 0);

    controls.controlView.setVisibility(View.INVISIBLE);
    play("b.mp4", 9000);
    assertEquals(position, view.mediaPlayer.getCurrentPosition());
    // the known duration is kept and the second preparation is not reported
    assertEquals(5000, view.duration);
    assertEquals(View.INVISIBLE, controls.controlView.getVisibility());
  }

  @Test
  public void clearedPlayerIsNotStarted()
  {
    // The player passed here is not the view's own, and the test expects the view to stay
    // unprepared.
    new VideoPreparedListener(view).onPrepared(new MediaPlayer());
    assertFalse(view.prepared);
  }

  @Test
  public void touchOnVideoShowsControlsAndIsNotConsumed()
  {
    // A false return means the touch is not consumed and can still reach the view's parents. The
    // controls are shown through the main looper.
    assertFalse(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
    shadowOf(getMainLooper()).idle();
    assertEquals(View.VISIBLE, controls.controlView.getVisibility());
  }
}
