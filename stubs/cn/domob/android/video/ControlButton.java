// Stand-in for the Domob ad SDK's video control button: an image button with its button config.
package cn.domob.android.video;

import android.content.Context;
import android.widget.ImageButton;

final class ControlButton
  extends ImageButton
{
  final VideoButtonConfig config;

  ControlButton(Context context, VideoButtonConfig config)
  {
    super(context);
    this.config = config;
  }
}
