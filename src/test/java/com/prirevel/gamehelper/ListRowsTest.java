/*
 * Robolectric tests that lay DiceAdapter and RiskAdapter out in a real ListView and check each
 * row's text views against the records the rows were built from. dice and risk copy value arrays
 * into records in the same order as the view id arrays, so index i of a value array must appear in
 * view i. The recycle check reuses the first row for the second item, so any stale text left
 * behind fails the test.
 */
package com.prirevel.gamehelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {

    /**
     * Order follows outcome_1 to outcome_5 and then result, matching dice().
     */
    private static final int[] DICE_VIEWS = {R.id.txtVroll1, R.id.txtVroll2, R.id.txtVroll3,
            R.id.txtVroll4, R.id.txtVroll5, R.id.txtVdiceResult};
    /**
     * Order follows the risk() fields: three attack dice, three defence dice, then both losses.
     */
    private static final int[] RISK_VIEWS = {R.id.txtVAtt1, R.id.txtVAtt2, R.id.txtVAtt3,
            R.id.txtVDef1, R.id.txtVDef2, R.id.txtVDef3, R.id.txtVAttKiller, R.id.txtVDefKilled};

    private static DiceRolltbl dice(String... values) {
        DiceRolltbl dice = new DiceRolltbl();
        dice.outcome_1 = values[0];
        dice.outcome_2 = values[1];
        dice.outcome_3 = values[2];
        dice.outcome_4 = values[3];
        dice.outcome_5 = values[4];
        dice.result = values[5];
        return dice;
    }

    private static RiskRolltbl risk(String... values) {
        RiskRolltbl risk = new RiskRolltbl();
        risk.att_die_1 = values[0];
        risk.att_die_2 = values[1];
        risk.att_die_3 = values[2];
        risk.def_die_1 = values[3];
        risk.def_die_2 = values[4];
        risk.def_die_3 = values[5];
        risk.att_killed = values[6];
        risk.def_killed = values[7];
        return risk;
    }

    /**
     * Lays the adapter out in a ListView, checks that each row shows its own values, then that
     * the first row, recycled for the second item, shows the second item's values.
     */
    private static void assertRows(ListAdapter adapter, int[] views, String[]... rows) {
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        list.setAdapter(adapter);
        // Exact 480 by 800 sizes make the ListView build its child rows, and 800 is tall enough
        // for both rows, which the child count check needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(rows.length, list.getChildCount());
        for (int r = 0; r < rows.length; r++) {
            assertShows(list.getChildAt(r), views, rows[r]);
        }
        View first = list.getChildAt(0);
        // The adapter must return the convertView it was given rather than inflate a new row.
        assertSame(first, adapter.getView(1, first, list));
        assertShows(first, views, rows[1]);
    }

    private static void assertShows(View row, int[] views, String[] values) {
        for (int i = 0; i < views.length; i++) {
            assertEquals(values[i], ((TextView) row.findViewById(views[i])).getText().toString());
        }
    }

    @Test
    public void diceAdapterShowsEachRoll() {
        // Row one's empty fourth and fifth rolls become "2" and "1" when the row is recycled for
        // row two.
        String[] first = {"6", "4", "1", "", "", "11"};
        String[] second = {"5", "5", "3", "2", "1", "16"};
        assertRows(new DiceAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(dice(first), dice(second)))), DICE_VIEWS, first, second);
    }

    @Test
    public void riskAdapterShowsEachBattle() {
        // Recycling tests that empty values overwrite old text: index 2 goes from "2" to "", so an
        // adapter that skipped empty values would still show 2.
        String[] first = {"6", "3", "2", "5", "1", "", "1", "1"};
        String[] second = {"4", "4", "", "6", "2", "", "2", "0"};
        assertRows(new RiskAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(risk(first), risk(second)))), RISK_VIEWS, first, second);
    }
}
