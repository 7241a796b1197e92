/*
 * Robolectric tests for DiceHelper that start it through the manifest's launcher intent, drive its
 * spinners and buttons, and read back the text of its views. The helpers chain: roll picks spinner
 * positions and clicks roll, and assertSaves clicks save, drains the main looper so the in-memory
 * table's posted callback can raise its toast, then compares the JSON row logged under DiceRolltbl
 * with the fields on screen. The log builds up within a test, so the nth save is row n-1.
 */
package com.prirevel.gamehelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiceHelperTest {

    /**
     * Order matters: index i is compared with the saved field outcome_(i+1).
     */
    private static final int[] RESULTS = {R.id.editTxtDiceResult1, R.id.editTxtDiceResult2,
            R.id.editTxtDiceResult3, R.id.editTxtDiceResult4, R.id.editTxtDiceResult5};

    /** Starts the activity that the manifest names as launcher, as the app's start does. */
    private DiceHelper launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest's launcher is not DiceHelper, so every test runs the screen
        // the app opens with.
        assertEquals(DiceHelper.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DiceHelper.class, intent).setup().get();
    }

    private static String text(DiceHelper activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs what was posted to the main thread, such as toasts, the snackbar and the table's
        // insert callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets both spinners and clicks roll. */
    private static void roll(DiceHelper activity, int diePosition, int sidesPosition) {
        ((Spinner) activity.findViewById(R.id.spinNoOfDie)).setSelection(diePosition, false);
        ((Spinner) activity.findViewById(R.id.spinnNoOfSides)).setSelection(sidesPosition, false);
        // Positions are zero-based: as the tests below show, die position 2 gives three dice and
        // sides position 5 gives six sides.
        activity.findViewById(R.id.btnRollDice).performClick();
    }

    /** Clicks save and checks that the stored row, as logged, holds the fields shown now. */
    private static void assertSaves(DiceHelper activity, int row) {
        activity.findViewById(R.id.btnSaveRoll).performClick();
        // Without this, the insert callback posted to the main looper would not have run yet, and
        // there would be no toast to read.
        idle();
        assertEquals("Inserted", ShadowToast.getTextOfLatestToast());
        JsonObject saved = JsonParser.parseString(
                ShadowLog.getLogsForTag("DiceRolltbl").get(row).msg).getAsJsonObject();
        for (int i = 0; i < RESULTS.length; i++) {
            assertEquals(text(activity, RESULTS[i]), saved.get("outcome_" + (i + 1)).getAsString());
        }
        assertEquals(text(activity, R.id.editTxtResult), saved.get("result").getAsString());
    }

    @Test
    public void launcherOpensDiceScreen() {
        DiceHelper activity = launch();
        assertNotNull(activity.getSupportActionBar());
        assertEquals(5, ((Spinner) activity.findViewById(R.id.spinNoOfDie)).getCount());
        assertEquals(20, ((Spinner) activity.findViewById(R.id.spinnNoOfSides)).getCount());
        for (int id : RESULTS) {
            assertTrue(activity.findViewById(id) instanceof EditText);
        }
        assertTrue(activity.findViewById(R.id.editTxtResult) instanceof EditText);
        assertNotNull(activity.findViewById(R.id.btnRollDice));
        assertNotNull(activity.findViewById(R.id.btnSaveRoll));
    }

    @Test
    public void fabShowsSnackbar() {
        DiceHelper activity = launch();
        activity.findViewById(R.id.fab).performClick();
        idle();
        assertEquals("Replace with your own action",
                text(activity, android.support.design.R.id.snackbar_text));
    }

    @Test
    public void spinnerChoiceToastsItem() {
        DiceHelper activity = launch();
        ((Spinner) activity.findViewById(R.id.spinnNoOfSides)).setSelection(11, false);
        idle();
        assertEquals("Selected 12", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rollShowsChosenDiceHighestFirstWithTotal() {
        DiceHelper activity = launch();
        roll(activity, 4, 19);
        // Rolling five d20 first leaves fields four and five filled, so the empty checks below
        // prove that a three-die roll clears them.
        roll(activity, 2, 5);
        int sum = 0;
        for (int i = 0; i < 3; i++) {
            int value = Integer.parseInt(text(activity, RESULTS[i]));
            assertTrue(value >= 1 && value <= 6);
            // Each die must be no higher than the one before it, so the dice are shown highest
            // first.
            assertTrue(i == 0 || value <= Integer.parseInt(text(activity, RESULTS[i - 1])));
            sum += value;
        }
        assertEquals("", text(activity, RESULTS[3]));
        assertEquals("", text(activity, RESULTS[4]));
        assertEquals("" + sum, text(activity, R.id.editTxtResult));
    }

    @Test
    public void rollRules() {
        for (int i = 0; i < 200; i++) {
            // 200 rounds make an out-of-range value from either call likely to show.
            assertEquals(1, DiceHelper.rollDie(1));
            int value = DiceHelper.rollDie(6);
            assertTrue(value >= 1 && value <= 6);
        }
        // Only checks that a null array is accepted without throwing.
        DiceHelper.reverseArray(null);
        // Odd length leaves the middle element in place, and even length swaps every pair.
        int[] odd = {1, 2, 3};
        DiceHelper.reverseArray(odd);
        assertArrayEquals(new int[] {3, 2, 1}, odd);
        int[] even = {1, 2, 3, 4};
        DiceHelper.reverseArray(even);
        assertArrayEquals(new int[] {4, 3, 2, 1}, even);
    }

    @Test
    public void saveStoresEachShownRollAsRow() {
        DiceHelper activity = launch();
        // Two six-sided dice are saved as row 0, then five twenty-sided dice as row 1.
        roll(activity, 1, 5);
        assertSaves(activity, 0);
        roll(activity, 4, 19);
        assertSaves(activity, 1);
    }

    @Test
    public void saveBeforeAnyRollSavesEmptyFields() {
        DiceHelper activity = launch();
        // With no roll yet every field is empty, and the insert still succeeds and stores empty
        // strings.
        assertSaves(activity, 0);
        assertEquals("", text(activity, R.id.editTxtResult));
    }
}
