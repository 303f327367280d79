// Stand-in for the Domob ad SDK's video controls: a control bar with a close button and the ad's
// buttons, put on a container; the full-screen and mute controls are not built.
package cn.domob.android.video;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

final class VideoController
{
  interface Listener
  {
    void onButtonClick(VideoButtonConfig button);

    void onClose();
  }

  final VideoControlConfig config;
  final ViewGroup container;
  final LinearLayout controlView;
  final ImageButton closeButton;
  Listener listener;
  private final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Puts the control bar, hidden, on the container. The ad's buttons are added only when the
   * config shows them.
   */
  VideoController(VideoAdManager.VideoAd videoAd, ViewGroup container)
  {
    this.config = new VideoControlConfig(videoAd, videoAd.control);
    this.container = container;
    this.controlView = new LinearLayout(container.getContext());
    this.controlView.setVisibility(View.INVISIBLE);
    this.controlView.setOnTouchListener(new ConsumeTouchListener(this));
    this.closeButton = new ImageButton(container.getContext());
    this.closeButton.setOnClickListener(new CloseButtonClickListener(this, this.closeButton));
    this.controlView.addView(this.closeButton);
    if (this.config.showButtons)
      for (Object buttonConfig : this.config.buttons)
      {
        ControlButton button = new ControlButton(container.getContext(), (VideoButtonConfig)buttonConfig);
        setButtonPressed(this, button, false);
        button.setOnTouchListener(new ButtonTouchListener(this, button));
        this.controlView.addView(button);
      }
    this.container.addView(this.controlView);
  }

  void show()
  {
    this.handler.post(new ShowViewTask(this));
  }

  /** Takes the control bar off the container and leaves the close button there. */
  void remove()
  {
    this.handler.post(new RemoveViewTask(this));
  }

  void onViewTouched()
  {
    show();
  }

  /** Shows the button's second image while pressed and its first otherwise. */
  static void setButtonPressed(VideoController controller, ControlButton button, boolean pressed)
  {
    String[] images = button.config.images;
    if (images != null)
      setButtonImage(controller, button, images[pressed ? 1 : 0]);
  }

  /** Sets the button's image from the app's asset of that name; a missing asset is logged. */
  static void setButtonImage(VideoController controller, ImageButton button, String assetName)
  {
    try
    {
      InputStream in = button.getContext().getAssets().open(assetName);
      try
      {
        button.setImageBitmap(BitmapFactory.decodeStream(in));
      }
      finally
      {
        in.close();
      }
    }
    catch (IOException e)
    {
      VideoAdManager.logger.error(e);
    }
  }

  /** Moves the view from its parent, if any, to the container. */
  static void moveToContainer(ViewGroup container, View view)
  {
    if (view.getParent() != null)
      ((ViewGroup)view.getParent()).removeView(view);
    container.addView(view);
  }

  static ImageButton getCloseButton(VideoController controller)
  {
    return controller.closeButton;
  }
}
