/*
 * Robolectric tests that start MainActivity against the "set" preferences and check two rules. One
 * is how saved style indexes are restored, including out-of-range ones. The other is how copy
 * behaves in edit mode and in copy mode.
 */
package bazinga.emoticoncn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.EditText;

import color.theme;
import color.titletheme;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rules behind the app's features that the tests in MainActivityTest do not reach.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {
    private SharedPreferences sp;

    @Before
    public void setUp() {
        sp = RuntimeEnvironment.getApplication().getSharedPreferences("set", 0);
        sp.edit().putBoolean("showhelp", true).commit();
    }

    private MainActivity start() {
        // setup drives the activity through create, start and resume, so every page is bound
        // before a test touches it.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void savedStyleIndexesCheckTheirRadioAndPastTheEndFallBackToTheFirstPreset() {
        sp.edit().putInt("style", 9).putInt("titlestyle", 0).commit();
        MainActivity a = start();
        assertTrue(((CompoundButton) a.findViewById(R.id.style_5b)).isChecked());
        assertTrue(((CompoundButton) a.findViewById(R.id.titlestyle_1a)).isChecked());
        // The expected colour values are asserted as exact ints.
        assertEquals(-10066330, theme.Current_Color.getTextColor());

        // The activity is not restarted. loadStyle runs directly on indexes one past the last
        // radio: 10 of 0 to 9, and 8 of 0 to 7.
        sp.edit().putInt("style", 10).putInt("titlestyle", 8).commit();
        theme.loadStyle(sp);
        titletheme.loadStyle(sp);
        assertEquals(-4452546, theme.Current_Color.getTextColor());
        assertEquals(2130837576, titletheme.Current_Color.getBackGround());
    }

    @Test
    public void editModeAppendsAtTheEndAndCopyModeClosesEvenWithNothingToCopy() {
        MainActivity a = start();
        a.editmode();
        EditText edit = (EditText) a.findViewById(R.id.edit);
        edit.setText("ab");
        // The caret is placed after "ab", so the emoticon is expected at the end, and the recent
        // database must stay empty.
        edit.setSelection(2);
        a.copy("(^_^)", a, false);
        assertEquals("ab(^_^)", edit.getText().toString());
        assertEquals(0, a.recentDBH.getAllContacts().size());

        a.copymode();
        // In copy mode a null text with true still finishes the activity.
        a.copy(null, a, true);
        assertTrue(a.isFinishing());
    }
}
