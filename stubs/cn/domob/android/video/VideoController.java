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
    void onButtonClick(VideoButtonConfig paramVideoButtonConfig);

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
  VideoController(VideoAdManager.VideoAd paramVideoAd, ViewGroup paramViewGroup)
  {
    this.config = new VideoControlConfig(paramVideoAd, paramVideoAd.control);
    this.container = paramViewGroup;
    this.controlView = new LinearLayout(paramViewGroup.getContext());
    this.controlView.setVisibility(View.INVISIBLE);
    this.controlView.setOnTouchListener(new ConsumeTouchListener(this));
    this.closeButton = new ImageButton(paramViewGroup.getContext());
    this.closeButton.setOnClickListener(new CloseButtonClickListener(this, this.closeButton));
    this.controlView.addView(this.closeButton);
    if (this.config.showButtons)
      for (Object localObject : this.config.buttons)
      {
        ControlButton localControlButton = new ControlButton(paramViewGroup.getContext(), (VideoButtonConfig)localObject);
        setButtonPressed(this, localControlButton, false);
        localControlButton.setOnTouchListener(new ButtonTouchListener(this, localControlButton));
        this.controlView.addView(localControlButton);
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
  static void setButtonPressed(VideoController paramVideoController, ControlButton paramControlButton, boolean paramBoolean)
  {
    String[] arrayOfString = paramControlButton.config.images;
    if (arrayOfString != null)
      setButtonImage(paramVideoController, paramControlButton, arrayOfString[paramBoolean ? 1 : 0]);
  }

  /** Sets the button's image from the app's asset of that name; a missing asset is logged. */
  static void setButtonImage(VideoController paramVideoController, ImageButton paramImageButton, String paramString)
  {
    try
    {
      InputStream localInputStream = paramImageButton.getContext().getAssets().open(paramString);
      try
      {
        paramImageButton.setImageBitmap(BitmapFactory.decodeStream(localInputStream));
      }
      finally
      {
        localInputStream.close();
      }
    }
    catch (IOException localIOException)
    {
      VideoAdManager.logger.error(localIOException);
    }
  }

  /** Moves the view from its parent, if any, to the container. */
  static void moveToContainer(ViewGroup paramViewGroup, View paramView)
  {
    if (paramView.getParent() != null)
      ((ViewGroup)paramView.getParent()).removeView(paramView);
    paramViewGroup.addView(paramView);
  }

  static ImageButton getCloseButton(VideoController paramVideoController)
  {
    return paramVideoController.closeButton;
  }
}
