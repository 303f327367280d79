package bazinga.emoticoncn;

import android.app.Activity;

/**
 * One page of MainActivity's right-hand flipper. delegate binds the page's views once, onDisplay
 * redraws them before a page change, and refresh reloads the page's data after it has changed.
 */
public interface DelegateUI
{
  void delegate(Activity activity);

  void onDisplay();

  void refresh(Activity activity);
}
