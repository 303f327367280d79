/*
 * Drives the settings screen of MainActivity: delegate looks up every control, restores it from
 * the SharedPreferences returned by getSp, and hands this object to the listener classes it
 * creates. Stored keys include alpha, floatw, notify, style, titlestyle and textmode, and each
 * setter here commits its key before acting on it. delegate must run before any other method,
 * since it is the only place context and the widget fields are assigned. The floating overlay view
 * is held in a static field, so setFloatShow can remove it regardless of which SettingUI instance
 * is asked.
 */
package bazinga.emoticoncn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import color.theme;
import color.titletheme;

public class SettingUI
  implements DelegateUI
{
  /**
   * Same value that delegate falls back to when no alpha has been stored.
   */
  public static final int DEFAULT_ALPHA = 50;
  /**
   * Shared by all instances; setFloatShow removes it from the WindowManager and clears the field
   * when the float option is turned off.
   */
  static MyTextView floatView;
  TextView alphaText;
  MainActivity context;
  /**
   * Created lazily by showFloatHelp and reused on later calls.
   */
  Dialog FloatHelp;
  SeekBar alphaSeekBar;

  /**
   * styleRadio1 to styleRadio10 map in order to style indexes 0 to 9, as the switch in delegate
   * shows.
   */
  RadioButton styleRadio1;

  RadioButton styleRadio10;

  RadioButton styleRadio2;

  RadioButton styleRadio3;

  RadioButton styleRadio4;

  RadioButton styleRadio5;

  RadioButton styleRadio6;

  RadioButton styleRadio7;

  RadioButton styleRadio8;

  RadioButton styleRadio9;

  /**
   * titleStyleRadio1 to titleStyleRadio8 map in order to title style indexes 0 to 7.
   */
  RadioButton titleStyleRadio1;

  RadioButton titleStyleRadio2;

  RadioButton titleStyleRadio3;

  RadioButton titleStyleRadio4;

  RadioButton titleStyleRadio5;

  RadioButton titleStyleRadio6;

  RadioButton titleStyleRadio7;

  RadioButton titleStyleRadio8;

  static
  {
    SettingUI.floatView = null;
  }

  public SettingUI()
  {
  }

  /**
   * Loads the platform fade-out and fade-in animations and starts only the fade-out; the fade-in,
   * the view and the id are handed to TextAnimationListener, which is set as the fade-out's
   * listener.
   */
  final void changeButtonImageWithAnimation(final TextView textview, int id)
  {
    final Animation fadeOut = AnimationUtils.loadAnimation(this.context.getApplication(), android.R.anim.fade_out);
    final Animation fadeIn = AnimationUtils.loadAnimation(this.context.getApplication(), android.R.anim.fade_in);
    fadeOut.setAnimationListener(new TextAnimationListener(this, textview, id, fadeIn));
    textview.startAnimation(fadeOut);
  }

  /**
   * Commits the index under style before applying it with theme.setStyle, so the choice persists;
   * delegate reads it back with a default of 6.
   */
  final void changeStyle(int index)
  {
    this.context.getSp().edit().putInt("style", index).commit();
    theme.setStyle(index);
  }

  /**
   * Same as changeStyle for the title: commits titlestyle, applies titletheme.setStyle, then calls
   * resetTitle on the activity.
   */
  final void changeTitleStyle(int index)
  {
    this.context.getSp().edit().putInt("titlestyle", index).commit();
    titletheme.setStyle(index);
    context.resetTitle();
  }

  /**
   * Opens the app's own store page through the market scheme; if no activity handles that intent,
   * startActivity throws and the web store address is tried instead, and a failure there is
   * printed and swallowed.
   */
  private void directrate() {
    try {
      Uri uri = Uri.parse("market://details?id=" + this.context.getPackageName());
      try {
        this.context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
      } catch (Exception exception) {
        exception.printStackTrace();
        Uri webUri = Uri.parse("http://market.android.com/details?id=" + this.context.getPackageName());
        this.context.startActivity(new Intent(Intent.ACTION_VIEW, webUri));
      }
    } catch (Exception exception2) {
      exception2.printStackTrace();
    }
  }

  /**
   * Starts chooseBackGround for a result with request code 123, so the activity's result handling
   * has to check for that code.
   */
  final void gotoChooseBg()
  {
    Intent intent = new Intent();
    intent.setClass(this.context, chooseBackGround.class);
    this.context.startActivityForResult(intent, 123);
  }

  /**
   * Appends a referrer query to the given package id, then tries the market scheme and falls back
   * to the Play web page as directrate does; a package id X becomes
   * details?id=X&referrer=utm_source%3Dmoreapps%26utm_medium%3Demoticon.
   */
  private void gotoPack(String packageId) {
    packageId = packageId + "&referrer=utm_source%3Dmoreapps%26utm_medium%3Demoticon";
    try {
      Uri uri = Uri.parse("market://details?id=" + packageId);
      try {
        this.context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
      } catch (Exception exception) {
        exception.printStackTrace();
        Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageId);
        this.context.startActivity(new Intent(Intent.ACTION_VIEW, webUri));
      }
    } catch (Exception exception2) {
      exception2.printStackTrace();
    }
  }

  /**
   * Builds the share text from the share_msg string, a fixed smiley and the app's Play store
   * address, then offers it as plain text through the system chooser; any exception from
   * startActivity is ignored.
   */
  private void share() {
	  
	  String uploadMsg = context.getText(R.string.share_msg) 
	  		+ " O(∩_∩)O \n" + " https://play.google.com/store/apps/details?id=" + context.getPackageName();
      
	  try{
		  Intent sendIntent = new Intent(Intent.ACTION_SEND);
		  sendIntent.setType("text/plain");
		  sendIntent.putExtra(Intent.EXTRA_TEXT, uploadMsg);
		  context.startActivity(Intent.createChooser(sendIntent, context.getText(R.string.app_share_to)));
	  }catch(Exception e){
		  
	  }
  }

  /**
   * Each control is restored from preferences before its listener is attached, so setting the
   * checked state or progress here does not fire the listeners and write values back.
   */
  @Override
  public void delegate(Activity activity)
  {
    context = (MainActivity)activity;
    CheckBox floatCheck = (CheckBox)activity.findViewById(R.id.floatWHelp);
    CheckBox notifyCheck = (CheckBox)activity.findViewById(R.id.reloadNoti);
    alphaSeekBar = (SeekBar)activity.findViewById(R.id.alpha);
    SharedPreferences sp = context.getSp();
    // A missing alpha key falls back to 50, which the label below shows as 65.
    int alpha = sp.getInt("alpha", 50);
    alphaSeekBar.setProgress(alpha);
    alphaText = (TextView)activity.findViewById(R.id.AlphaText);
    // the displayed alpha is the stored progress plus 15
    alphaText.setText(activity.getText(R.string.alpha) + " : " + (alpha + 15));
    alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this, sp, activity));
    // The seek bar is enabled only while the float option is on; setFloatShow keeps it in step
    // afterwards.
    if(sp.getBoolean("floatw", false))
    {
      floatCheck.setChecked(true);
      alphaSeekBar.setEnabled(true);
    } else {
      alphaSeekBar.setEnabled(false);
    }
    if(sp.getBoolean("notify", false))
      notifyCheck.setChecked(true);
    activity.findViewById(R.id.dressmego).setOnClickListener(new BgChooseClickListener(this));
    notifyCheck.setOnCheckedChangeListener(new NotiCheckListener(this));
    floatCheck.setOnCheckedChangeListener(new FloatShowCheckListener(this));

    // Running the setters again restarts the overlay service and the ongoing notification when
    // they were left on, committing the same values back.
    if(sp.getBoolean("floatw", false))
      setFloatShow(true);
    if(sp.getBoolean("notify", false))
      setNoti(true);
    styleRadio1 = (RadioButton)activity.findViewById(R.id.style_1a);
    styleRadio2 = (RadioButton)activity.findViewById(R.id.style_1b);
    styleRadio3 = (RadioButton)activity.findViewById(R.id.style_2a);
    styleRadio4 = (RadioButton)activity.findViewById(R.id.style_2b);
    styleRadio5 = (RadioButton)activity.findViewById(R.id.style_3a);
    styleRadio6 = (RadioButton)activity.findViewById(R.id.style_3b);
    styleRadio7 = (RadioButton)activity.findViewById(R.id.style_4a);
    styleRadio8 = (RadioButton)activity.findViewById(R.id.style_4b);
    styleRadio9 = (RadioButton)activity.findViewById(R.id.style_5a);
    styleRadio10 = (RadioButton)activity.findViewById(R.id.style_5b);
    titleStyleRadio1 = (RadioButton)activity.findViewById(R.id.titlestyle_1a);
    titleStyleRadio2 = (RadioButton)activity.findViewById(R.id.titlestyle_1b);
    titleStyleRadio3 = (RadioButton)activity.findViewById(R.id.titlestyle_2a);
    titleStyleRadio4 = (RadioButton)activity.findViewById(R.id.titlestyle_2b);
    titleStyleRadio5 = (RadioButton)activity.findViewById(R.id.titlestyle_3a);
    titleStyleRadio6 = (RadioButton)activity.findViewById(R.id.titlestyle_3b);
    titleStyleRadio7 = (RadioButton)activity.findViewById(R.id.titlestyle_4a);
    titleStyleRadio8 = (RadioButton)activity.findViewById(R.id.titlestyle_4b);
    // The default 6 checks styleRadio7; a stored value outside 0 to 9 leaves every style radio
    // unchecked.
    switch(context.getSp().getInt("style", 6))
    {
    case 0: 
      styleRadio1.setChecked(true);
      break;

    case 1:
      styleRadio2.setChecked(true);
      break;

    case 2:
      styleRadio3.setChecked(true);
      break;

    case 3:
      styleRadio4.setChecked(true);
      break;

    case 4:
      styleRadio5.setChecked(true);
      break;

    case 5:
      styleRadio6.setChecked(true);
      break;

    case 6:
      styleRadio7.setChecked(true);
      break;

    case 7:
      styleRadio8.setChecked(true);
      break;

    case 8:
      styleRadio9.setChecked(true);
      break;

    case 9:
      styleRadio10.setChecked(true);
      break;
    }
    // The default 3 checks titleStyleRadio4; a stored value outside 0 to 7 leaves every title
    // radio unchecked.
    switch(context.getSp().getInt("titlestyle", 3))
    {
    case 0:
      titleStyleRadio1.setChecked(true);
      break;

    case 1:
      titleStyleRadio2.setChecked(true);
      break;

    case 2:
      titleStyleRadio3.setChecked(true);
      break;

    case 3:
      titleStyleRadio4.setChecked(true);
      break;

    case 4:
      titleStyleRadio5.setChecked(true);
      break;

    case 5:
      titleStyleRadio6.setChecked(true);
      break;

    case 6:
      titleStyleRadio7.setChecked(true);
      break;

    case 7:
      titleStyleRadio8.setChecked(true);
      break;
    }
    // One listener instance per group, shared by every radio in that group.
    RadioListener styleListener = new RadioListener(this);
    TitleRadioListener titleStyleListener = new TitleRadioListener(this);
    styleRadio1.setOnCheckedChangeListener(styleListener);
    styleRadio2.setOnCheckedChangeListener(styleListener);
    styleRadio3.setOnCheckedChangeListener(styleListener);
    styleRadio4.setOnCheckedChangeListener(styleListener);
    styleRadio5.setOnCheckedChangeListener(styleListener);
    styleRadio6.setOnCheckedChangeListener(styleListener);
    styleRadio7.setOnCheckedChangeListener(styleListener);
    styleRadio8.setOnCheckedChangeListener(styleListener);
    styleRadio9.setOnCheckedChangeListener(styleListener);
    styleRadio10.setOnCheckedChangeListener(styleListener);
    titleStyleRadio1.setOnCheckedChangeListener(titleStyleListener);
    titleStyleRadio2.setOnCheckedChangeListener(titleStyleListener);
    titleStyleRadio3.setOnCheckedChangeListener(titleStyleListener);
    titleStyleRadio4.setOnCheckedChangeListener(titleStyleListener);
    titleStyleRadio5.setOnCheckedChangeListener(titleStyleListener);
    titleStyleRadio6.setOnCheckedChangeListener(titleStyleListener);
    titleStyleRadio7.setOnCheckedChangeListener(titleStyleListener);
    titleStyleRadio8.setOnCheckedChangeListener(titleStyleListener);
    RadioButton copyRadio = (RadioButton)context.findViewById(R.id.radio0);
    RadioButton editRadio = (RadioButton)context.findViewById(R.id.radio1);
    // textmode true selects radio1 and the red_known label; false or missing selects radio0 and
    // the emotion_won label.
    if(context.getSp().getBoolean("textmode", false))
    {
      ((TextView)context.findViewById(R.id.modetext)).setText(R.string.red_known);
      editRadio.setChecked(true);
    } else
    {
      copyRadio.setChecked(true);
      ((TextView)context.findViewById(R.id.modetext)).setText(R.string.emotion_won);
    }
    ModeRadioListener modeListener = new ModeRadioListener(this, copyRadio, editRadio);
    context.getSp().getInt("bg", 0);
    copyRadio.setOnCheckedChangeListener(modeListener);
    editRadio.setOnCheckedChangeListener(modeListener);
    // Loads the title theme from the same preferences, then calls resetTitle so the title matches
    // the restored title style.
    titletheme.loadStyle(sp);
    context.resetTitle();
  }

  @Override
  public void onDisplay()
  {
  }

  @Override
  public void refresh(Activity activity)
  {
  }

  /**
   * Stores the new value, then reads it back to decide whether to start or stop
   * BootReceiver.UpdateService. When switching off, the seek bar is disabled and an existing
   * overlay view is removed.
   */
  void setFloatShow(boolean show)
  {
    SharedPreferences sp = context.getSp();
    sp.edit().putBoolean("floatw", show).commit();
    Intent intent = new Intent();
    intent.setClass(context.getApplicationContext(), BootReceiver.UpdateService.class);
    // The branch follows the value just committed, which equals show.
    if(sp.getBoolean("floatw", false))
    {
      alphaSeekBar.setEnabled(true);
      context.startService(intent);
    }
    else
    {
      alphaSeekBar.setEnabled(false);
      // The overlay is null when none was added; only a non-null view is removed, and clearing the
      // field keeps a second call from removing it again.
      if(floatView != null)
      {
        ((WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).removeView(floatView);
        floatView = null;
      }
      context.stopService(intent);
    }
  }

  /**
   * Persists the new value first, then shows or cancels the ongoing notification to match it.
   */
  void setNoti(boolean show)
  {
    context.getSp().edit().putBoolean("notify", show).commit();
    if(show)
      notifyAlarm.showOngoingNotifacation(context);
    else
      notifyAlarm.cancelOngoingNotifacation(context);
  }

  /**
   * Builds the help dialog once, without a title bar, and shows that same instance on later calls;
   * any exception while building or showing is printed and swallowed, so the dialog may simply not
   * appear.
   */
  public void showFloatHelp()
  {
    try
    {
      if(FloatHelp == null)
      {
        FloatHelp = new Dialog(context, R.style.floathelpdialog);
        FloatHelp.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FloatHelp.setContentView(LayoutInflater.from(context).inflate(R.layout.float_help, null));
        View view = FloatHelp.findViewById(R.id.ok);
        FloatHelp.findViewById(R.id.help_text);
        view.setOnClickListener(new FloatHelpClickListener(this));
      }
      FloatHelp.show();
    }
    catch(Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
