/*
 * Checks how VideoController reads control JSON into a VideoControlConfig, how buttons and the
 * close button report to the listener, and how the control bar is shown and removed. Every
 * controller is built on the shared container and a listener that records clicked button configs
 * and the string "close" in events, so tests compare that list directly. Setting the listener to
 * null and clicking again checks that events are dropped without an error.
 */
package cn.domob.android.video;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoControllerTest
{
  private final FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
  private final List<Object> events = new ArrayList<>();

  /**
   * A null control string gives a VideoAd with no JSON, which is the default-config case.
   */
  private VideoController controller(String control) throws Exception
  {
    VideoController c = new VideoController(new VideoAdManager.VideoAd(control == null ? null : new JSONObject(control)), container);
    c.listener = new VideoController.Listener()
    {
      public void onButtonClick(VideoButtonConfig button) { events.add(button); }
      public void onClose() { events.add("close"); }
    };
    return c;
  }

  private static MotionEvent touch(int action)
  {
    return MotionEvent.obtain(0, 0, action, 0, 0, 0);
  }

  @Test
  public void controlJsonRules() throws Exception
  {
    // Trace: status 3 becomes 0; full status 1 keeps the button visible but disabled; btn_space -2
    // becomes 1; with no btn_show, buttons stay hidden. The bare 7 and type 'x' are dropped, which
    // leaves 2 buttons. Empty strings are removed from images and trackers. The replay button gets
    // no images.
    VideoControlConfig config = controller("{status:3, full:{status:1}, mute:{visible:false, status:2}, btn_space:-2,"
        + " btns:[7, {type:'goto', index:2, images:['a','','b'], tracker:['t','']}, {type:'replay', images:['a']}, {type:'x'}]}").config;
    assertEquals(0, config.status);
    assertTrue(config.fullVisible);
    assertFalse(config.fullEnabled);
    assertFalse(config.muteVisible);
    assertEquals(2, config.muteStatus);
    assertEquals(1, config.buttonSpace);
    assertFalse(config.showButtons);
    assertEquals(2, config.buttons.size());
    VideoButtonConfig go = (VideoButtonConfig) config.buttons.get(0);
    assertEquals(2, go.index);
    assertArrayEquals(new String[] {"a", "b"}, go.images);
    assertArrayEquals(new String[] {"t"}, go.trackers);
    assertNull(((VideoButtonConfig) config.buttons.get(1)).images);
  }

  @Test
  public void buttonReportsClickOnReleaseOnly() throws Exception
  {
    VideoController c = controller("{btn_show:1, btns:[{type:'custom'}]}");
    // With btn_show set, the custom button is child 1 of the control bar.
    ControlButton button = (ControlButton) c.controlView.getChildAt(1);
    button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
    assertTrue(events.isEmpty());
    // the touch is left to the button's own handling
    assertTrue(button.isPressed());
    // Only the release reports the click, passing the button's own config; after the listener is
    // cleared, a release must not throw.
    button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
    assertEquals(List.of(button.config), events);
    c.listener = null;
    button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
  }

  @Test
  public void closeIsReportedWhenAListenerIsSet() throws Exception
  {
    VideoController c = controller(null);
    c.closeButton.performClick();
    assertEquals(List.of("close"), events);
    c.listener = null;
    c.closeButton.performClick();
  }

  @Test
  public void controlBarIsShownConsumesTouchesAndIsRemoved() throws Exception
  {
    VideoController c = controller(null);
    // show() posts its change, so the looper must idle before the bar is visible; the bar takes
    // the touch so it does not pass through.
    c.show();
    shadowOf(getMainLooper()).idle();
    assertEquals(View.VISIBLE, c.controlView.getVisibility());
    assertTrue(c.controlView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN)));
    // remove() detaches the control bar but leaves the close button in the container.
    c.remove();
    shadowOf(getMainLooper()).idle();
    assertNull(c.controlView.getParent());
    assertSame(container, c.closeButton.getParent());
  }
}
