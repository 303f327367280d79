/*
 * Drives MainActivity under Robolectric the way a user would, clicking buttons, grid rows and
 * dialog views, then checks the screen, the clipboard, toasts, started intents and the "set"
 * preferences. Each test starts the activity through start(), which keeps the controller so a test
 * can pause, stop, destroy and then start it again to check what was kept. setUp clears static
 * fields and seeds preferences before any activity exists, because MainActivity reads them during
 * creation. The main looper is paused, so idle() and waitFor() must run after clicks that post
 * work, and before reading views that the work changes.
 */
package bazinga.emoticoncn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import color.theme;
import color.titletheme;
import database.Emoticon;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's features as a person uses them: MainActivity started from the manifest, taps as clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Application shared by every helper, so preferences, the clipboard and services are all read
     * from the same context the activity uses.
     */
    private Application app;
    /**
     * Set by start() and used by tests that cycle the activity's lifecycle; it refers only to the
     * most recently started activity.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Fetched before the static resets so that sp() already has a context when the help flag
        // is written.
        app = RuntimeEnvironment.getApplication();
        // Static state that outlives one test's application.
        notifyAlarm.mNM = null;
        SettingUI.floatView = null;
        MainActivity.needchangeback = false;
        // With "showhelp" true the help screen is not launched at start, so only the first test,
        // which writes false, sees Help2 started.
        sp().edit().putBoolean("showhelp", true).commit();
    }

    /**
     * The same "set" file, in private mode (0), that the app reads, so tests can seed values
     * before start() and check what clicks saved.
     */
    private SharedPreferences sp() {
        return app.getSharedPreferences("set", 0);
    }

    /**
     * setup() takes the activity through create, start, resume and visible, and idle() then runs
     * the tasks those steps posted, so the returned activity is fully built.
     */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /**
     * Advances the paused main looper by two seconds of virtual time, which runs posted tasks and
     * delayed tasks due in that span, such as page flip animations.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Polls up to 200 times, sleeping 20 ms of real time and then idling, which gives background
     * threads roughly four seconds to post their results; if the condition is still false, the
     * final assert fails.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Builds a fresh row from the adapter with no recycled view instead of reading laid-out
     * children, so it works even when the grid was never measured; clicks on the row still reach
     * the listeners the adapter sets.
     */
    private static View row(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    /**
     * Returns the grid held by the pager's fragment for the given tab index, so library rows can
     * be built without showing that tab.
     */
    private static GridView libraryGrid(MainActivity a, int tab) {
        return ((TestFragment) ((EmoticonPagerAdapter) ((ViewPager) a.findViewById(R.id.pager)).getAdapter())
                .getItem(tab)).getGrid();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns the primary clip as text; it throws if nothing has been copied, so call it only
     * after a copy.
     */
    private String clip() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    /**
     * Returns the drawable resource id recorded by Robolectric's shadow, so tests can compare
     * icons by resource id instead of by pixels.
     */
    private static int drawableOf(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstStartShowsHelpLastPageDraftThemeAndBanner() throws Exception {
        // The saved page index 2 should be restored; the page-button test later maps index 2 to
        // the "Favourites" title.
        sp().edit().putBoolean("showhelp", false).putInt(MainActivity.LAST_PAGE, 2)
                .putString("lastmytext", "draft").commit();
        MainActivity a = start();
        assertEquals(Help2.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, ((ViewFlipper) a.findViewById(R.id.viewFlipper1)).getDisplayedChild());
        assertEquals("Favourites", text(a.getWindow().getDecorView(), 2131296266));
        assertEquals("draft", text(a.getWindow().getDecorView(), R.id.edit));
        assertNotNull(a.findViewById(R.id.layouttitle).getBackground());
        assertNotNull(a.findViewById(R.id.wholeui).getBackground());
        ViewGroup banner = (ViewGroup) ((ViewGroup) a.findViewById(R.id.adview)).getChildAt(0);
        // The banner's inner group fills in from a background load, so this polls instead of
        // idling once.
        waitFor(() -> banner.getChildCount() > 0);

        Help2 help = Robolectric.buildActivity(Help2.class).setup().get();
        help.findViewById(R.id.help_close).performClick();
        assertTrue(help.isFinishing());

        // After the first run the help flag has changed, so a second start must launch nothing.
        controller.pause().stop().destroy();
        assertNull(shadowOf(start()).getNextStartedActivity());
    }

    @Test
    public void libraryTabsGridAndCopyModeTap() {
        MainActivity a = start();
        a.findViewById(R.id.btnlib).performClick();
        idle();
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
        // One pager page per entry in LibUI.emos.
        assertEquals(LibUI.emos.length, pager.getAdapter().getCount());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.indicator)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        // The selected tab shows its dark icon and the others keep their plain icon, e.g. tab 1
        // becomes tab1_dark while tab 0 stays tab0.
        assertEquals(R.drawable.tab1_dark, drawableOf(tabs.getChildAt(1)));
        assertEquals(R.drawable.tab0, drawableOf(tabs.getChildAt(0)));

        View first = row(libraryGrid(a, 0), 0);
        assertEquals("(^_^)", text(first, R.id.emotext));
        // In copy mode a tap copies the emoticon, shows a toast, finishes the activity and stores
        // the emoticon as the first recent entry.
        first.findViewById(R.id.emotext).performClick();
        assertEquals("(^_^)", clip());
        assertEquals("(^_^) copied", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals("(^_^)", ((Emoticon) a.recentDBH.getAllContacts().get(0)).getText());
    }

    @Test
    public void editPanelInsertsCopiesClearsSharesAndKeepsDraft() {
        MainActivity a = start();
        a.findViewById(R.id.btneditmode).performClick();
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_right).getVisibility());
        EditText edit = (EditText) a.findViewById(R.id.edit);
        edit.setText("ab");
        // The cursor sits between a and b, so the tapped emoticon is inserted there: "ab" becomes
        // "a(^_^)b". Edit mode does not finish the activity.
        edit.setSelection(1);
        row(libraryGrid(a, 0), 0).findViewById(R.id.emotext).performClick();
        assertEquals("a(^_^)b", edit.getText().toString());
        assertFalse(a.isFinishing());

        a.findViewById(R.id.btnsms).performClick();
        idle();
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("a(^_^)b", sms.getStringExtra("sms_body"));

        a.findViewById(R.id.btndeletemode).performClick();
        idle();
        assertEquals("", edit.getText().toString());
        // With the input cleared, copy mode shows this toast and keeps the activity open instead
        // of copying.
        a.findViewById(R.id.btncopymode).performClick();
        idle();
        assertEquals("input not empty", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        edit.setText("x");
        // Both the draft text and edit mode must survive a full destroy and a new start.
        controller.pause().stop().destroy();
        MainActivity b = start();
        assertEquals(View.VISIBLE, b.findViewById(R.id.view_right).getVisibility());
        assertEquals("x", ((EditText) b.findViewById(R.id.edit)).getText().toString());
        // A non-empty draft is copied as it is and the activity finishes, just as a library tap
        // does in copy mode.
        b.findViewById(R.id.btncopymode).performClick();
        idle();
        assertEquals("x", clip());
        assertTrue(b.isFinishing());

        b.findViewById(R.id.btneditmode).performClick();
        idle();
        assertEquals(View.GONE, b.findViewById(R.id.view_right).getVisibility());
    }

    @Test
    public void starTogglesFavouriteOnEveryPage() {
        MainActivity a = start();
        View lib = row(libraryGrid(a, 0), 0);
        // The star on a library row adds a favourite; the favourites grid and newly built library
        // rows must both show it.
        lib.findViewById(R.id.goodcontainer).performClick();
        assertTrue(a.isFav("(^_^)"));
        assertEquals(R.drawable.fav, drawableOf(row(libraryGrid(a, 0), 0).findViewById(R.id.goodimage1)));
        GridView favs = (GridView) a.findViewById(R.id.grid_fav);
        assertEquals(1, favs.getAdapter().getCount());
        View fav = row(favs, 0);
        assertEquals("(^_^)", text(fav, R.id.emotext));

        // Removing the star from the favourites page has to update the favourites grid, the
        // library star and the favourites table together.
        fav.findViewById(R.id.goodcontainer).performClick();
        assertFalse(a.isFav("(^_^)"));
        assertEquals(0, favs.getAdapter().getCount());
        assertEquals(R.drawable.not_fav, drawableOf(row(libraryGrid(a, 0), 0).findViewById(R.id.goodimage1)));
        assertEquals(0, a.favDBH.getAllEmoticons().size());
    }

    @Test
    public void recentPageListsUsedEmoticonsWithTheirStar() {
        MainActivity a = start();
        List<Cursor> cursors = new ArrayList<>();
        // The cursor factory records every cursor the recent table opens, so the loop below can
        // check that all of them were closed.
        a.recentDBH.setOpenParams(new SQLiteDatabase.OpenParams.Builder().setCursorFactory((db, driver, table, query) -> {
            cursors.add(new SQLiteCursor(driver, table, query));
            return cursors.get(cursors.size() - 1);
        }).build());
        a.editmode();
        // The same emoticon is used twice; the recent page must still list it only once.
        row(libraryGrid(a, 1), 0).findViewById(R.id.emotext).performClick();
        row(libraryGrid(a, 1), 0).findViewById(R.id.emotext).performClick();
        assertTrue(cursors.size() > 2);
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
        a.findViewById(R.id.btnrecent).performClick();
        idle();
        GridView recent = (GridView) a.findViewById(R.id.grid_recent);
        assertEquals(1, recent.getAdapter().getCount());
        // Unlike row(), this reads a laid-out child, which exists only after the idle that follows
        // the page switch.
        View used = recent.getChildAt(0);
        assertEquals("(T_T)", text(used, R.id.emotext));
        used.findViewById(R.id.goodcontainer).performClick();
        idle();
        assertTrue(a.isFav("(T_T)"));
        assertEquals(R.drawable.fav, drawableOf(recent.getChildAt(0).findViewById(R.id.goodcontainer)));
    }

    @Test
    public void customAddCopyAndDeleteThroughConfirm() {
        MainActivity a = start();
        a.findViewById(R.id.btncustom).performClick();
        idle();
        a.findViewById(R.id.customadd).performClick();
        // Adding with an empty box shows this toast and adds nothing.
        assertEquals("Type an emoticon first", ShadowToast.getTextOfLatestToast());
        EditText box = (EditText) a.findViewById(R.id.customtext);
        box.setText("(o_o)");
        a.findViewById(R.id.customadd).performClick();
        assertEquals("", box.getText().toString());
        GridView grid = (GridView) a.findViewById(R.id.gridcustom);
        assertEquals(1, grid.getAdapter().getCount());
        View own = row(grid, 0);
        own.findViewById(R.id.goodcontainer).performClick();
        // Starring a custom emoticon makes it a favourite, and deleting it below must remove that
        // favourite too.
        assertTrue(a.isFav("(o_o)"));

        own.findViewById(R.id.deleteimage).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Delete : (o_o) ?", text(confirm.getWindow().getDecorView(), 2131296265));
        // builddono only closes the dialog; the row is still there.
        confirm.findViewById(R.id.builddono).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(1, grid.getAdapter().getCount());
        own.findViewById(R.id.deleteimage).performClick();
        // confirmno is the button that deletes the row and its favourite, while the same dialog
        // from the previous click is reused.
        confirm.findViewById(R.id.confirmno).performClick();
        assertEquals(0, grid.getAdapter().getCount());
        assertFalse(a.isFav("(o_o)"));

        a.customDBH.addEmoticon("(p_p)");
        // Rows written straight to the table appear only after refresh.
        a.custom.refresh(a);
        row(grid, 0).findViewById(R.id.emotext).performClick();
        assertEquals("(p_p)", clip());
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsPageStylesAndModeRadios() {
        MainActivity a = start();
        // style_4a is checked on a fresh install. Picking 2a saves style 2 and applies its text
        // colour both to the theme and to library rows built afterwards.
        assertTrue(((CompoundButton) a.findViewById(R.id.style_4a)).isChecked());
        a.findViewById(R.id.style_2a).performClick();
        assertFalse(((CompoundButton) a.findViewById(R.id.style_4a)).isChecked());
        assertEquals(2, sp().getInt("style", -1));
        assertEquals(-9496781, theme.Current_Color.getTextColor());
        assertEquals(-9496781, ((TextView) row(libraryGrid(a, 0), 0).findViewById(R.id.emotext)).getCurrentTextColor());

        Drawable title = a.findViewById(R.id.layouttitle).getBackground();
        // Title style 1a is saved as 0 and replaces the title bar's drawable object.
        a.findViewById(R.id.titlestyle_1a).performClick();
        assertFalse(((CompoundButton) a.findViewById(R.id.titlestyle_2b)).isChecked());
        assertEquals(0, sp().getInt("titlestyle", -1));
        assertEquals(2130837576, titletheme.Current_Color.getBackGround());
        assertNotSame(title, a.findViewById(R.id.layouttitle).getBackground());

        // radio1 switches to edit mode and shows the right panel; radio0 switches back to copy
        // mode and hides it. Each switch also updates the mode label.
        a.findViewById(R.id.radio1).performClick();
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_right).getVisibility());
        assertEquals(a.getText(R.string.red_known), text(a.getWindow().getDecorView(), R.id.modetext));
        a.findViewById(R.id.radio0).performClick();
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.view_right).getVisibility());
        assertEquals(a.getText(R.string.emotion_won), text(a.getWindow().getDecorView(), R.id.modetext));
    }

    @Test
    public void floatWindowShowsHelpFollowsAlphaMovesOpensAppAndGoes() {
        MainActivity a = start();
        // The first click starts the float service and shows its help dialog, and ok closes that
        // dialog.
        a.findViewById(R.id.floatWHelp).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BootReceiver.UpdateService.class.getName(), service.getComponent().getClassName());
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.ok).performClick();
        assertFalse(help.isShowing());

        // The float view is created only when the service is created, so the recorded start intent
        // is run by hand.
        Robolectric.buildService(BootReceiver.UpdateService.class, service).create();
        MyTextView floating = SettingUI.floatView;
        assertNotNull(floating);
        ((SeekBar) a.findViewById(R.id.alpha)).setProgress(35);
        assertEquals("Alpha : 50", text(a.getWindow().getDecorView(), R.id.AlphaText));
        assertEquals(0.5f, ((WindowManager.LayoutParams) floating.getLayoutParams()).alpha, 0.001f);

        long t = SystemClock.uptimeMillis();
        // A drag from (10,10) to (90,70) moves the window by 80 on x and opens nothing; a down and
        // up with no movement counts as a tap and opens MainActivity.
        floating.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        floating.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 90, 70, 0));
        floating.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 90, 70, 0));
        assertEquals(80, ((WindowManager.LayoutParams) floating.getLayoutParams()).x);
        assertNull(shadowOf(app).getNextStartedActivity());
        floating.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 90, 70, 0));
        floating.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 90, 70, 0));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A second click turns the float window off: it clears the view, saves floatw false and
        // stops the service.
        a.findViewById(R.id.floatWHelp).performClick();
        assertNull(SettingUI.floatView);
        assertFalse(sp().getBoolean("floatw", true));
        assertEquals(BootReceiver.UpdateService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void notificationCheckboxAndBootRestore() {
        MainActivity a = start();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The checkbox toggles notification 1, whose content intent opens MainActivity; a second
        // click cancels it.
        a.findViewById(R.id.reloadNoti).performClick();
        Notification shown = shadowOf(nm).getNotification(1);
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        a.findViewById(R.id.reloadNoti).performClick();
        assertNull(shadowOf(nm).getNotification(1));

        // Both flags set to true means the boot broadcast must restore the notification and start
        // the float service.
        sp().edit().putBoolean("floatw", true).putBoolean("notify", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertNotNull(shadowOf(nm).getNotification(1));
        assertEquals(BootReceiver.UpdateService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void chosenBackgroundIsSavedAndShownOnReturn() {
        MainActivity a = start();
        a.findViewById(R.id.dressmego).performClick();
        Intent choose = shadowOf(a).getNextStartedActivity();
        chooseBackGround chooser = Robolectric.buildActivity(chooseBackGround.class, choose).setup().get();
        GridView grid = (GridView) chooser.findViewById(R.id.backgrid);
        // Picking entry 1 saves the index and its image, and then the chooser finishes.
        grid.performItemClick(row(grid, 1), 1, 1);
        assertTrue(chooser.isFinishing());
        assertEquals(1, sp().getInt("back", 0));
        assertFalse(sp().getString("myback", "").isEmpty());

        Drawable before = a.findViewById(R.id.wholeui).getBackground();
        // Returning to the activity applies the new background and clears the change flag.
        controller.pause().resume();
        assertNotSame(before, a.findViewById(R.id.wholeui).getBackground());
        assertFalse(MainActivity.needchangeback);
    }

    @Test
    public void savedIndexWithoutImageLoadsThroughImageLoader() throws Exception {
        // An index with no saved image is loaded in the background, which then stores the image
        // and sets the background.
        sp().edit().putInt("back", 2).commit();
        MainActivity a = start();
        waitFor(() -> !sp().getString("myback", "").isEmpty());
        assertNotNull(a.findViewById(R.id.main).getBackground());
    }

    @Test
    public void packagedBackgroundIndexZeroLoadsNothing() throws Exception {
        start();
        // The sleep and idle give any background load time to write; index 0 must leave myback
        // empty.
        Thread.sleep(200);
        idle();
        assertTrue(sp().getString("myback", "").isEmpty());
    }

    @Test
    public void windowStyleButtonBackButtonAndPageButtons() {
        MainActivity a = start();
        a.findViewById(R.id.btnwindow).performClick();
        assertFalse(sp().getBoolean("windowstyle", true));
        a.findViewById(R.id.btnwindow).performClick();
        assertTrue(sp().getBoolean("windowstyle", false));
        // The two clicks go false then true, and the icon matches the true state.
        assertEquals(R.drawable.full, drawableOf(a.findViewById(R.id.btnwindow)));

        ViewFlipper flipper = (ViewFlipper) a.findViewById(R.id.viewFlipper1);
        int[] buttons = {R.id.btntheme, R.id.btnrecent, R.id.btnfavo, R.id.btnlib, R.id.btncustom};
        String[] titles = {"Settings", "Recent", "Favourites", "Library", "Custom"};
        // Each button must show flipper child i, set title i and save i as the last page; going
        // from the last button to the first changes page on every click.
        for (int i = buttons.length - 1; i >= 0; i--) {
            a.findViewById(buttons[i]).performClick();
            idle();
            assertEquals(i, flipper.getDisplayedChild());
            assertEquals(titles[i], text(a.getWindow().getDecorView(), 2131296266));
            assertEquals(i, sp().getInt(MainActivity.LAST_PAGE, -1));
        }
        assertNotNull(flipper.getInAnimation());

        // The back button finishes the activity.
        a.findViewById(R.id.back).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void promotionDialogRatesAndCloses() {
        MainActivity a = start();
        a.showPromotionAtBeing();
        Dialog promotion = ShadowDialog.getLatestDialog();
        assertTrue(promotion.isShowing());
        // One button opens the app's store page; the other closes the dialog.
        promotion.findViewById(2131296320).performClick();
        assertEquals("market://details?id=bazinga.emoticoncn",
                shadowOf(a).getNextStartedActivity().getData().toString());
        promotion.findViewById(2131296336).performClick();
        assertFalse(promotion.isShowing());
        // No app of the day is installed, so the ads stay.
        assertFalse(a.shouldRemoveAd);
        assertFalse(sp().getBoolean(MainActivity.SHOULD_REMOVE_AD, false));
    }
}
