/*
 * Runs the main emoticon picker screen. onCreate reads the "set" preferences and restores the
 * theme, background, edit-box text, text mode and last page. It then builds three database
 * handlers and five delegate UIs, and attaches listener objects constructed with this activity to
 * the buttons. A picked emoticon goes through copy(): in copy mode it goes to the clipboard and
 * the activity finishes, and in text mode it is inserted into the edit box; it can also be
 * recorded as recently used. Favorites live in an in-memory list mirrored to the favorite
 * database, and page switches go through changeRightTable. Most state changes are committed to
 * preferences at once so the next onCreate can restore them.
 */
package bazinga.emoticoncn;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.ClipboardManager;
import android.text.Editable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import anim.AnimBuilder;
import anim.PlayAnim;

import bazinga.emoticoncn.av.EmoticoncnLayout;

import color.theme;
import color.titletheme;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import database.CustomEmotionDatabaseHandler;
import database.Emoticon;
import database.FavoriteEmotionDatabaseHandler;
import database.RecentDatabaseHandler;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import util.MyUtil;

public class MainActivity extends FragmentActivity {


    /**
     * Preference key for the index of the ViewFlipper page last shown; onCreate reads it and
     * changeRightTable writes it on every switch.
     */
    static final String LAST_PAGE = "lastpage";
    /**
     * Same key text as the literal that shouldRemoveAD reads and writes.
     */
    static final String SHOULD_REMOVE_AD = "shouldremovead";
    public static final int DRAWABLE_ID_NOT_FAV = R.drawable.not_fav;
    public static final int DRAWABLE_ID_FAV = R.drawable.fav;
    static View floatView;
    /**
     * True selects the translucent window at 85% of the display height, false selects full screen;
     * it is persisted under "windowstyle".
     */
    boolean curWindowStyle;
    Dialog proatbegin;

    private static View getFloatView() {
        return floatView;
    }

    /**
     * Applies the window layout that matches curWindowStyle, then commits the flag so a later
     * onCreate reads the same choice back.
     */
    final void updateWindow() {
        if (curWindowStyle) {
            setWindowStyle();
        } else {
            setFullScreenStyle();
        }
        sp.edit().putBoolean("windowstyle", curWindowStyle).commit();
    }

    /**
     * Only the windowed case sets an image; when the flag is false the button keeps whatever image
     * it already shows.
     */
    final void updateWindowButton() {
        if (curWindowStyle) {
            ((ImageView) findViewById(R.id.btnwindow)).setImageResource(R.drawable.full);
        }
    }

    /**
     * The body is empty, so every log(...) call in this class produces no output; Log.d calls are
     * separate and still print.
     */
    void log(final String t) {
    }

    private void loadTextMode() {
        // Defaults to copy mode when nothing is stored; setTextMode writes the value back and
        // shows or hides the right panel.
        textOpening = sp.getBoolean("textmode", false);
        setTextMode(textOpening);
    }

    /**
     * Shows the URL at index backr in the viewback ImageView through the shared image loader,
     * cached in memory and on disk. An index outside the URL array does nothing; with 4 URLs,
     * backr 3 loads the last one and backr 4 is ignored.
     */
    private void loadfromnetwork(int id, final int backr) {
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
        String[] pics = chooseBackGround.getUrl();
        if (backr >= 0 && backr <= pics.length - 1) {
            imageLoader.displayImage(pics[backr], (ImageView) findViewById(R.id.viewback), options,
                    new BackgroundImageLoadingListener(this));
        }
    }

    /**
     * Wraps the bitmap in a drawable that repeats on both axes and sets it as the view's
     * background; any exception is printed and reported as false.
     */
    final boolean tiledBack(View backView, Bitmap bm) {
        try {
            BitmapDrawable bipmapDrawable = new BitmapDrawable(getResources(), bm);
            bipmapDrawable.setTileModeXY(TileMode.REPEAT, TileMode.REPEAT);
            backView.setBackgroundDrawable(bipmapDrawable);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    SharedPreferences sp;
    /**
     * Background index last applied by updateBack; its start value differs from the default index
     * 0, so the first updateBack call with default settings always paints.
     */
    int curback = -123;

    /**
     * Applies only a saved custom image. Unlike updateback2 it has no built-in tile or network
     * fallback, so with nothing saved the current background stays.
     */
    private void updateback3() {
        SharedPreferences sp = getSharedPreferences("set", Context.MODE_PRIVATE);
        Bitmap bm = loadfromsp(sp);
        if (bm == null) {
            log("sp null");
        }

        if (bm != null) {
            tiledBack(findViewById(R.id.wholeui), bm);
        }
    }

    /**
     * Paints the built-in back0 tile first, so a background exists even when later steps fail or
     * find nothing.
     */
    private void updateback2() {
        try {
            BitmapDrawable bipmapDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.back0));
            bipmapDrawable.setTileModeXY(TileMode.REPEAT, TileMode.REPEAT);
            findViewById(R.id.wholeui).setBackgroundDrawable(bipmapDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A saved custom image, if decodable, replaces the tile; otherwise the stored background
        // index decides whether to fetch one from the network.
        SharedPreferences sp = getSharedPreferences("set", Context.MODE_PRIVATE);
        Bitmap bm = loadfromsp(sp);
        if (bm == null) {
            log("sp null");
        }
        if (bm != null) {
            tiledBack(findViewById(R.id.wholeui), bm);
        } else {// no saved image, load from network
            // Index 0 is skipped, so the built-in tile already painted stays; a network load also
            // needs the index in range and "donotuseold" unset.
            int backr = sp.getInt("back", 0);
            if (backr >= 0 && backr <= chooseBackGround.getUrl().length - 1) {
                if (!sp.getBoolean("donotuseold", false) && backr != 0) {
                    loadfromnetwork(2131296290, backr);
                }
            }
        }

    }

    /**
     * Reverses saveImage by reading the Base64 string under "myback" and decoding it into a
     * bitmap. A missing or empty value returns null, and so does data BitmapFactory cannot decode.
     * Exceptions are printed, and the method also returns null.
     */
    Bitmap loadfromsp(SharedPreferences sp2x) {
        try {
            String imgstr = sp2x.getString("myback", "");
            if (imgstr != null && !imgstr.equals("")) {
                byte[] bytes = Base64.decode(imgstr, Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores the image as a quality-100 JPEG encoded to Base64 under "myback", which loadfromsp
     * reads back. JPEG keeps no alpha channel, so transparent pixels do not survive.
     */
    void saveImage(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String imgstr = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        getSharedPreferences("set", Context.MODE_PRIVATE).edit().putString("myback", imgstr).commit();
    }

    /**
     * Repaints only when the stored index differs from curback or the static needchangeback flag
     * is set; the flag is cleared here so one request gives one repaint.
     */
    private void updateBack() {
        int backr = sp.getInt("back", 0);
        if (curback != backr || needchangeback) {
            curback = backr;
            needchangeback = false;
            // chooseBackGround.map turns the stored index into the drawable resource that is
            // decoded and tiled.
            int resid = chooseBackGround.map(backr);
            final BitmapDrawable d = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), resid));
            d.setTileModeXY(TileMode.REPEAT, TileMode.REPEAT);
            findViewById(R.id.wholeui).setBackgroundDrawable(d);
        }

    }

    /**
     * Set only when shouldRemoveAD turns ad removal on during this run, not when the flag was
     * already stored.
     */
    boolean shouldnotifyadremoved;

    boolean shouldRemoveAd;
    /**
     * A stored true returns at once without further checks. Otherwise it needs both an installed
     * package variant and a passing time check. When both hold, the result is committed so later
     * launches skip the checks.
     */
    boolean shouldRemoveAD() {
        boolean shouldremove = sp.getBoolean("shouldremovead", false);
        boolean appinstalled = false;
        boolean inime = false;
        if (!shouldremove) {
            boolean checkappofday2 = checkappofdayinstalled();
            if (checkappofday2) {
                appinstalled = true;
                boolean checkdate = checktimecorrect();
                if (checkdate) {
                    inime = true;
                }
            }
            if (appinstalled && inime) {
                shouldremove = true;
                sp.edit().putBoolean("shouldremovead", true).commit();
                shouldnotifyadremoved = true;
            }
        }
        return shouldremove;

    }

    boolean checkappofdayinstalled() {
        // Each suffix is appended to one fixed package prefix and the empty entry tests the prefix
        // alone; the loop returns true at the first installed match.
        String[] countries = {"BR", "RT", "RU2", "DE", "MX", "ES", "NL", "CA", "UK", "SE", "DK", "AU", "NO", "FI", ""};
        for (String country : countries) {
            try {
                // getApplicationInfo throws NameNotFoundException for a package that is not
                // installed, so reaching the next line means it exists.
                getPackageManager().getApplicationInfo("com.appturbo.appturbo" + country, 0);
                Log.d("aaa", "find  =" + country);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed, try the next variant
            }
        }
        Log.d("aaa", "not find app of day");
        return false;
    }

    @SuppressLint("NewApi")
    private boolean checktimecorrect() {
        Date begin = null, end = null;
        // Both bounds are parsed with a fixed GMT+02:00 offset, so they name the same instants
        // whatever the device's time zone is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+02:00"));

        try {
            begin = format.parse("2014-06-16 01:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        PackageManager pm = getPackageManager();

        try {
            end = format.parse("2014-06-18 23:00:00");
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        Log.d("aaa", "begin=" + begin);
        Log.d("aaa", "end=" + end);
        // The current time passes only when it is strictly after the start and strictly before the
        // end.
        Date now = new Date();
        Log.d("aaa", "now=" + now);
        if (now.after(begin) && now.before(end)) {
            Log.d("aaa", "in time");

            return true;
        }
        try {

            // Install timestamps exist only from API 9; on older devices only the current-time
            // test above can succeed.
            if (Build.VERSION.SDK_INT >= 9) {
                PackageInfo info = pm.getPackageInfo(getPackageName(),
                        0);
                // get the install time.
                long installTime = info.lastUpdateTime;
                long firstTime = info.firstInstallTime;
                Date lastinstalldate = new Date(installTime);
                Date installdate = new Date(firstTime);
                // The last update time and the first install time are each tried against the same
                // window. An install or update made during it keeps passing on later launches.
                if (lastinstalldate.after(begin)) {
                    if (lastinstalldate.before(end)) {
                        Log.d("aaa", "in time");
                        return true;
                    }

                }
                if (installdate.after(begin)) {
                    if (installdate.before(end)) {
                        Log.d("aaa", "in time");
                        return true;
                    }

                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
        Log.d("aaa", "not in time");
        return false;
    }

    /**
     * Returns the edit-box text, or null after a toast when it is empty or only whitespace; for
     * example "   " gives null. Non-blank text is returned untrimmed, and callers must handle
     * null.
     */
    final String getEditString() {
        EditText edit = ((EditText) findViewById(R.id.edit));
        String s = "";
        if (edit.getText() != null) {
            s = edit.getText().toString();
        }
        if (s.trim().equals("")) {
            Toast.makeText(this, R.string.input_not_empty, Toast.LENGTH_SHORT).show();
            s = null;
        }
        return s;
    }

    /**
     * Switches to text mode: later picks are inserted into the edit box and the activity stays
     * open.
     */
    void editmode() {
        textOpening = true;
        setTextMode(true);

    }

    /**
     * Switches to copy mode: later picks go to the clipboard and the activity finishes after each
     * one.
     */
    void copymode() {
        textOpening = false;
        setTextMode(false);
    }

    /**
     * Decides where copy() sends text and whether it finishes the activity; it is loaded from
     * "textmode" at startup.
     */
    boolean textOpening;

    /**
     * The null check guards the copy and the recent update only. The finish check below runs
     * either way, so in copy mode even a null argument closes the activity.
     */
    public void copy(String text2Copy, Context context, boolean dorecent) {
        if (text2Copy != null) {
            if (!textOpening) {
                showTextCopiedToast(text2Copy);
                ClipboardManager cm = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(text2Copy);
            } else {
                EditText editText = (EditText) findViewById(R.id.edit);
                int curstart = editText.getSelectionStart();
                Editable editable = editText.getEditableText();
                // Inserts at the cursor when it lies inside the text, otherwise appends. For
                // example, with "ab" and cursor 1, "x" gives "axb"; with cursor 2, which equals
                // the length, it appends to "abx"; a cursor of -1 also appends.
                if (curstart >= 0 && curstart < editable.length()){
                    editable.insert(curstart, text2Copy);
                } else {
                    editable.append(text2Copy);
                }
            }
            // Records the text as recently used and redraws the recent page so it shows up there
            // at once.
            if (dorecent) {
                recentDBH.rencentlyUse(text2Copy);
                recent.refresh(this);
            }

        }
        // Only copy mode closes the screen; in text mode the user keeps editing.
        if(!textOpening){
            this.finish();
        }

    }

    /**
     * The to_copy string holds the placeholder XXX, which is replaced by the copied text in both
     * the log line and the toast.
     */
    final void showTextCopiedToast(String text2Copy) {
        String s = (String) getText(R.string.to_copy);
        Log.d("aaa", s.replace("XXX", text2Copy));
        Toast.makeText(this,
                (s.replace("XXX", text2Copy)), Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Commits the mode and shows the right-hand panel only in text mode.
     */
    private void setTextMode(boolean b) {
        sp.edit().putBoolean("textmode", b).commit();

        if (b) {
            findViewById(R.id.view_right).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.view_right).setVisibility(View.GONE);
        }

    }

    EditText mytext;

    /**
     * Tries the market: scheme first. When no activity can handle it, startActivity throws and the
     * same page is opened through an http URL; a second failure is only printed.
     */
    final void directrate() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        } catch (Exception e15) {
            try {
                e15.printStackTrace();

                Uri uri = Uri.parse("http://market.android.com/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The referrer parameters are appended to the package name, so they end up in the query string
     * after id in both the market: and https URLs.
     */
    private void gotoPack(final String s) {
        String strurl = s + "&referrer=utm_source%3Dmoreapps%26utm_medium%3Demoticon";
        Intent goToMarket = null;
        try {
            Uri uri = Uri.parse("market://details?id=" + strurl);
            goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        } catch (Exception e15) {
            try {
                e15.printStackTrace();
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + strurl);
                goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the icon to match the current favorite state without changing it; a null text leaves
     * the icon untouched.
     */
    void initfavState(String f, ImageView favimg) {
        if (f != null) {
            if (isFav(f)) {
                favimg.setImageResource(DRAWABLE_ID_FAV);
            } else {
                favimg.setImageResource(DRAWABLE_ID_NOT_FAV);
            }
        }

    }

    /**
     * Toggles membership: a favorite is removed and anything else is added. initonly only
     * suppresses the icon animation, so the database and the list still change.
     */
    void updateFavState(String f, ImageView favimg, boolean initonly) {
        if (f != null) {
            if (isFav(f)) {// fav,change to not
                removeFav(f);
                if (!initonly) {

                    changeButtonImageWithAnimation(favimg, DRAWABLE_ID_NOT_FAV);
                }
            } else {// not fav ,change to fav

                addFav(f);
                if (!initonly) {

                    changeButtonImageWithAnimation(favimg, DRAWABLE_ID_FAV);
                }
            }
        }

    }

    /**
     * Starts the dismiss animation; its listener gets the new image id and
     * the appear animation.
     */
    private void changeButtonImageWithAnimation(ImageView imageView, int imgid) {
        Animation dismiss = AnimationUtils.loadAnimation(getApplication(), R.anim.change_image_dismiss);
        Animation appear = AnimationUtils.loadAnimation(getApplication(), R.anim.change_image_appear);
        final ImageAnimationListener listener = new ImageAnimationListener(this, imageView, imgid, appear);

        dismiss.setAnimationListener(listener);

        imageView.startAnimation(dismiss);
    }
    /**
     * Same dismiss-then-appear flow as the ImageView version, but the id passed on to
     * TextAnimationListener is a string resource.
     */
    private void changeButtonImageWithAnimation(TextView imageView, int imgid) {
        Animation dismiss = AnimationUtils.loadAnimation(getApplication(), R.anim.change_image_dismiss);
        Animation appear = AnimationUtils.loadAnimation(getApplication(), R.anim.change_image_appear);
        final TextAnimationListener listener = new TextAnimationListener(this, imageView, imgid, appear);

        dismiss.setAnimationListener(listener);

        imageView.startAnimation(dismiss);
    }

    /**
     * Animates the bottom title to the given string resource; changeRightTable uses it to name the
     * current page.
     */
    void changeBottomTitle(int titlestringid){
        changeButtonImageWithAnimation((TextView)findViewById(R.id.bottomtitle), titlestringid);
    }

    /**
     * Opens an SMS composer through ACTION_SENDTO with the text prefilled in the sms_body extra.
     */
    final void shareViaSms(final String s) {
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri
                .parse("sms://"));
        smsIntent.putExtra("sms_body", s);
        startActivity(smsIntent);
    }

    Dialog deleteCustomConfirm;

    /**
     * The dialog is built once and reused. The prompt and the confirmno listener are replaced on
     * every call, so confirming acts on the latest s, while builddono keeps its dismiss listener.
     */
    public void deleteCustomEmoDialog(final String s) {
        if (deleteCustomConfirm == null) {
            deleteCustomConfirm = new Dialog(this);
            deleteCustomConfirm.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LayoutInflater inflater = LayoutInflater.from(getApplication());
            View v = inflater.inflate(R.layout.confirmdialog, null);
            deleteCustomConfirm.setContentView(v);

            v.findViewById(R.id.builddono).setOnClickListener(new DeleteConfirmDismissListener(this));
        }
        ((TextView) deleteCustomConfirm.findViewById(R.id.confirm_text)).setText(getText(R.string.confirmdelete)
                + " : " + s + " ?");
        deleteCustomConfirm.findViewById(R.id.confirmno).setOnClickListener(
                new DeleteContactClickListener(this, s));
        deleteCustomConfirm.show();
    }

    RecentDatabaseHandler recentDBH;
    FavoriteEmotionDatabaseHandler favDBH;
    CustomEmotionDatabaseHandler customDBH;
    /**
     * Each delegate receives delegate(this) in onCreate before any onDisplay or refresh call
     * reaches it.
     */
    DelegateUI recent = new RecentUI(), custom = new CustomUI(),
            libui = new LibUI(), favui = new favUI(), settingui = new SettingUI();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("aaa", "destroy");

    }

    /**
     * Text goes single-line whenever the stored column count is anything but 1; the default is 1.
     */
    public boolean textShouldSingleLine() {
        return sp.getInt("column", 1) != 1;
    }

    /**
     * Commits the "tool" flag. Opening shows the first two views and hides the third, and closing
     * does the reverse, so exactly one of the two states is visible.
     */
    private void setToolOpen(boolean open) {
        sp.edit().putBoolean("tool", open).commit();
        if (open) {
            setViewVisiable(2131296275);
            setViewVisiable(2131296281);
            setViewGone(2131296282);
        } else {
            setViewGone(2131296275);
            setViewGone(2131296281);
            setViewVisiable(2131296282);
        }
    }

    private void setViewVisiable(int id) {
        findViewById(id).setVisibility(View.VISIBLE);
    }

    private void setViewGone(int id) {
        findViewById(id).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // needchangeback is static, so a request made while this activity was away is applied on
        // return; only a saved custom image is applied here.
        if (needchangeback) {
            needchangeback = false;
            updateback3();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the edit-box text so onCreate can restore it under "lastmytext" after the activity
        // is recreated.
        Editable ed = mytext.getText();
        if (ed != null) {
            String s = ed.toString();
            if (s != null) {
                sp.edit().putString("lastmytext", s).commit();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Preferences and theme come before setContentView. The image loader is
        // initialised before updateback2, which may use it. The database handlers exist before
        // refreshFavEmos. The delegates are bound before changeRightTable, which calls onDisplay
        // on them.
        MyUtil.addPoint("oncreate");
        super.onCreate(savedInstanceState);
        MyUtil.addPoint("savedInstanceState end");
        Log.d("aaa", "oncreate");

        sp = getSharedPreferences("set", Context.MODE_PRIVATE);
        theme.loadStyle(sp);

        shouldRemoveAd = shouldRemoveAD();

        setContentView(R.layout.maintab);
        // ImageLoader is a process-wide singleton, and init runs only when no earlier instance of
        // this activity has set it up.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        }
        updateback2();
        mytext = ((EditText) findViewById(R.id.edit));
        String ot = sp.getString("lastmytext", "");
        if (ot != null) {
            mytext.setText(ot);
        }
        MyUtil.addPoint("setContentView end");
        loadTextMode();
        recentDBH = new RecentDatabaseHandler(this);
        favDBH = new FavoriteEmotionDatabaseHandler(this);
        customDBH = new CustomEmotionDatabaseHandler(this);

        refreshFavEmos();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lay = getWindow().getAttributes();
        // Opens the window at 85% of the display height and full width; setFullScreenStyle below
        // replaces this with full height.
        lay.height = (int) (display.getHeight() * 0.85);
        lay.width = display.getWidth() * 1;
        lay.alpha = 1;
        lay.dimAmount = 0.5f;
        getWindow().setAttributes(lay);
        initLeftButton();

        findViewById(R.id.btncopymode).setOnClickListener(new AnimateClickListener(this));
        findViewById(R.id.btneditmode).setOnClickListener(new AnimatedClickListener(this,  new EditModeClickListener(this)
                ));
        findViewById(R.id.btndeletemode).setOnClickListener(new PlayAnimClearListener(this));

        findViewById(R.id.btnsms).setOnClickListener(new AnimatedViewClickListener(this, new ShareSmsListener(this)));
        refreshFavEmos();

        recent.delegate(this);
        custom.delegate(this);
        libui.delegate(this);
        favui.delegate(this);
        settingui.delegate(this);

        // Restores the last page, defaulting to 0; changeRightTable commits the same index back.
        int frompage = sp.getInt(LAST_PAGE, 0);
        changeRightTable(frompage);

        libui.onDisplay();

        PlayAnim.bindViewWithShakeAnimationClick(this, (findViewById(R.id.back)),
                new BackPressListener(this));

        // The stored style is loaded into curWindowStyle, but startup applies the full-screen
        // layout; the flag takes effect through updateWindow.
        curWindowStyle = sp.getBoolean("windowstyle", true);

        setFullScreenStyle();

        findViewById(R.id.btnwindow).setOnClickListener(new ToggleWindowStyleListener(this));

        resetTitle();
        // Set only after the initial changeRightTable, so the first page's button is not given the
        // small shake on launch.
        enableAnim = true;

        // Counts launches by incrementing the stored "usettt" value each time onCreate runs.
        int i = sp.getInt("usettt", 0);
        sp.edit().putInt("usettt", i + 1).commit();
        // The help screen opens only on the first launch, because the flag is committed before it
        // starts.
        if (!sp.getBoolean("showhelp", false)) {
            sp.edit().putBoolean("showhelp", true).commit();
            startActivity(new Intent().setClass(this, Help2.class));
        }
        sp.edit().putBoolean("change102", true).commit();

        // add the ad view
        LinearLayout fv = (LinearLayout)findViewById(R.id.adview);
        
        // The ad layout is added to the adview container, centred horizontally and pinned to the
        // bottom with no margin.
        EmoticoncnLayout emoticoncnLayout = new EmoticoncnLayout(this, "YOUR_EMOTICONCN_APP_KEY", 3);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        flp.bottomMargin = 0;
        flp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        fv.addView(emoticoncnLayout, flp);
    }

    /**
     * Starts the shake on the five left buttons with offsets 160 ms apart (0, 160, 320, 480, 640),
     * so they move one after another, then attaches a page listener to each.
     */
    private void initLeftButton() {
        shake(findViewById(R.id.btntheme), 0);
        shake(findViewById(R.id.btnrecent), 160);
        shake(findViewById(R.id.btnfavo), 320);
        shake(findViewById(R.id.btnlib), 480);
        shake(findViewById(R.id.btncustom), 640);
        findViewById(R.id.btnlib).setOnClickListener(new RightTable3ClickListener(this));

        findViewById(R.id.btntheme).setOnClickListener(new RightTable0ClickListener(this));
        findViewById(R.id.btnfavo).setOnClickListener(new RightTable2ClickListener(this));
        findViewById(R.id.btnrecent).setOnClickListener(new RightTable1ClickListener(this));
        findViewById(R.id.btncustom).setOnClickListener(new ChangeRightTableListener(this));
    }

    /**
     * Loads a fresh animation for each call, so each view gets its own start offset.
     */
    private void shake(View v, long delay) {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        shake.setStartOffset(delay);
        v.startAnimation(shake);
    }

    /**
     * Gated by enableAnim, so nothing shakes while onCreate restores the first page.
     */
    private void shakeButtonImage(View v) {
        if (enableAnim) {
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.smallshake);
            v.startAnimation(shake);
        }

    }

    /**
     * Height is the display height times the ratio and width is the full display width. For
     * example, a display 1920 px high at 0.85 gives 1632 px; the dim amount applies when the
     * window is translucent.
     */
    public void changeWindowSize(int style, float heightRatio) {
        setTheme(style);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lay = getWindow().getAttributes();
        lay.height = (int) (display.getHeight() * heightRatio);
        lay.width = display.getWidth() * 1;
        lay.alpha = 1;
        lay.dimAmount = 0.5f;
        getWindow().setAttributes(lay);
    }

    public void setFullScreenStyle() {
        changeWindowSize(android.R.style.Theme_Light_NoTitleBar, 1.0f);
    }

    public void setWindowStyle() {
        changeWindowSize(android.R.style.Theme_Translucent_NoTitleBar, 0.85f);
    }

    /**
     * Switches page and always sets up the slide direction.
     */
    final void changeRightTable(final int i) {
        changeRightTable(i, true);
    }

    /**
     * Commits the index and updates the title and button shake before the early return.
     * Reselecting the current page therefore still persists it and replays the title animation
     * without moving the flipper.
     */
    private void changeRightTable(final int i, final boolean updateSp) {
        sp.edit().putInt(LAST_PAGE, i).commit();
        switch (i) {
            case 0:
                changeBottomTitle(R.string.themade);
                shakeButtonImage(findViewById(R.id.btntheme));
                break;
            case 1: {
                changeBottomTitle(R.string.recent);
                shakeButtonImage(findViewById(R.id.btnrecent));
                break;
            }
            case 2: {
                changeBottomTitle(R.string.favo);
                shakeButtonImage(findViewById(R.id.btnfavo));
                break;
            }
            case 3: {
                changeBottomTitle(R.string.liba);
                shakeButtonImage(findViewById(R.id.btnlib));
                break;
            }
            case 4: {
                changeBottomTitle(R.string.custom);
                shakeButtonImage(findViewById(R.id.btncustom));
                break;
            }

            default:
                break;
        }

        ViewFlipper flipper = (ViewFlipper) findViewById(R.id.viewFlipper1);

        if (flipper.getDisplayedChild() == i) {
            return;
        }
        // A higher index slides in from the bottom and a lower one from the top. For example,
        // going from 1 to 3 comes in from the bottom, and going from 3 to 0 comes in from the top.
        // With updateSp false the flipper keeps whatever animations it had before.
        if (updateSp) {
            if (flipper.getDisplayedChild() < i) {

                flipper.setInAnimation(AnimBuilder.inFromBottomAnimation());
                flipper.setOutAnimation(AnimBuilder.outToUpAnimation());
            } else {
                flipper.setInAnimation(AnimBuilder.inFromTopAnimation());
                flipper.setOutAnimation(AnimBuilder.outToBottomAnimation());
            }
        }
        // The four content delegates are told to display before the flip; settingui is not
        // notified here.
        libui.onDisplay();
        custom.onDisplay();
        favui.onDisplay();
        recent.onDisplay();
        flipper.setDisplayedChild(i);
    }

    /**
     * Commits the screen's pixel width and height under "swidth" and "sheight", then returns the
     * height converted to dp.
     */
    private int getHeightDP() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("swidth", widthPixels);
        edit.putInt("sheight", heightPixels);
        edit.commit();
        return (int) convertPixelsToDp(heightPixels, this);
    }

    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // One dp equals one pixel at 160 dpi. For example, 1920 px at 480 dpi gives 1920 / 3 = 640
        // dp.
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    public ArrayList getFavoriteEmos() {
        return favoriteEmos;
    }

    /**
     * In-memory copy of the favorite texts, rebuilt from the database by refreshFavEmos; isFav is
     * a linear contains over it.
     */
    ArrayList favoriteEmos = new ArrayList();

    public boolean isFav(String f) {
        return favoriteEmos.contains(f);
    }

    /**
     * Keeps the list, the database and the favorites page in step; the list is not checked for an
     * existing entry.
     */
    void addFav(String f) {
        favoriteEmos.add(f);
        favDBH.addEmoticon(f);
        favui.refresh(this);
    }

    /**
     * ArrayList.remove(Object) drops only the first equal entry before the database delete and
     * page refresh.
     */
    void removeFav(String f) {
        favoriteEmos.remove(f);
        favDBH.deleteContact(f);
        favui.refresh(this);
    }

    /**
     * Clears the cache and refills it with the text of every stored emoticon in database order;
     * synchronized so two refreshes cannot interleave their clear and add steps.
     */
    public synchronized void refreshFavEmos() {
        List<Emoticon> all = favDBH.getAllEmoticons();
        favoriteEmos.clear();
        Iterator<Emoticon> ips = all.iterator();
        while (ips.hasNext()) {
            Emoticon ee = ips.next();
            favoriteEmos.add(ee.getText());
        }
    }

    public SharedPreferences getSp() {
        return sp;
    }

    /**
     * Shared singleton instance, also used by loadfromnetwork for background images.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    boolean loadAdmob;

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 100: {
                final Dialog optidialog = new Dialog(this, R.style.doubleless);
                optidialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                LayoutInflater inflater = LayoutInflater.from(getApplication());
                View v = inflater.inflate(R.layout.resxml, null);
                optidialog.setContentView(v);
                View more_app_button = v.findViewById(R.id.confirmno);
                more_app_button.setOnClickListener(new DismissDialogListener(this, optidialog));
                return optidialog;
            }

            default:

                return super.onCreateDialog(id);
        }
    }

    int kk = 0, AD_FREQUENCE = 3;

    boolean showstate = true;

    /**
     * The dialog is built on first use and reused afterwards; any exception while building or
     * showing it is printed and the call returns normally.
     */
    public void showPromotionAtBeing() {
        try {
            if (proatbegin == null) {
                proatbegin = new Dialog(this, R.style.doubleless);
                proatbegin.requestWindowFeature(Window.FEATURE_NO_TITLE);
                LayoutInflater inflater = LayoutInflater.from(this);
                proatbegin.setContentView(inflater.inflate(R.layout.promotion, null));
                View promotionView = proatbegin.findViewById(R.id.promotion_rate);
                View otherView = proatbegin.findViewById(R.id.promotion_other);
                promotionView.setOnClickListener(new RateClickListener(this));
                otherView.setOnClickListener(new ProAtBeginDismissListener(this));
            }
            proatbegin.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * @return the exitAfterCopy
     */
    public boolean isExitAfterCopy() {
        return exitAfterCopy;
    }

    /**
     * @param exitAfterCopy the exitAfterCopy to set
     */
    public void setExitAfterCopy(boolean exitAfterCopy) {
        this.exitAfterCopy = exitAfterCopy;
    }

    int colomns;
    /**
     * Applies the stored column count, default 1, to each grid named in the id list.
     */
    public void resetColNum() {

        setGridCol(sp.getInt("column", 1), R.id.grid_recent, R.id.grid_fav, R.id.grid_lang,
                R.id.gridnorm,
                R.id.gridnorm, R.id.gridpack, R.id.gridcustom, R.id.grid_recent);
    }
    

    boolean enableAnim;

    boolean exitAfterCopy;
    /**
     * Each id must refer to a GridView in the current layout because of the cast.
     */
    private void setGridCol(int columns, int ...ids) {
        for(int x = 0; x < ids.length; x++){
            ((GridView)findViewById(ids[x])).setNumColumns(columns);
        }
    }

    /**
     * Static, so the flag is shared by every instance of this activity; onResume and updateBack
     * clear it after acting on it.
     */
    static boolean needchangeback = false;

    /**
     * Reloads the theme, then tiles its title bitmap left to right across the screen width into a
     * new bitmap of the tile's height. For example, a width of 1080 and a 100 px tile draw 11
     * copies, with the last one clipped at 1080. The source tile is recycled once drawn.
     */
    public BitmapDrawable getCurThemeTitle() {
        theme.loadStyle(sp);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), titletheme.Current_Color.getBackGround());
        int width = getWindowManager().getDefaultDisplay().getWidth();
        Bitmap toset = Bitmap.createBitmap(width, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas can = new Canvas(toset);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        for(int i = 0;i < width;i += bitmap.getWidth()){
            can.drawBitmap(bitmap, i, 0, p);
        }
        bitmap.recycle();
        return new BitmapDrawable(toset);
    }

    /**
     * Puts the freshly built title strip behind the title bar so it follows the current theme.
     */
    public void resetTitle() {

        final BitmapDrawable title = getCurThemeTitle();
        ((RelativeLayout) findViewById(R.id.layouttitle)).setBackgroundDrawable(title);
    }

}
