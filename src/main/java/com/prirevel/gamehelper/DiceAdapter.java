/*
 * Turns each DiceRolltbl in the backing list into a list row: getView reuses the recycled row when
 * one is passed and inflates dice_list_view otherwise, then copies the five outcome strings and
 * the result string into the row's six text views. All six views are set on every call, so a
 * reused row is fully overwritten and never shows an earlier record's values.
 */
package com.prirevel.gamehelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class DiceAdapter extends ArrayAdapter<DiceRolltbl> {

    public DiceAdapter(Context context, ArrayList<DiceRolltbl> diceRoll){
        // Passes 0 as the layout id because getView inflates dice_list_view itself rather than
        // relying on the adapter's default row view.
        super(context, 0, diceRoll);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        //Get Data Source Position
        DiceRolltbl dice = getItem(position);

        //Check if existing view is reused, otherwise inflate the view
        if (convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.dice_list_view, parent, false);
        }

        //Lookup view
        TextView txtVdiceResiult1 = convertView.findViewById(R.id.txtVroll1);
        TextView txtVdiceResiult2 = convertView.findViewById(R.id.txtVroll2);
        TextView txtVdiceResiult3 = convertView.findViewById(R.id.txtVroll3);
        TextView txtVdiceResiult4 = convertView.findViewById(R.id.txtVroll4);
        TextView txtVdiceResiult5 = convertView.findViewById(R.id.txtVroll5);
        TextView txtVdiceResiult = convertView.findViewById(R.id.txtVdiceResult);

        //Format Data
        txtVdiceResiult1.setText(dice.outcome_1);
        txtVdiceResiult2.setText(dice.outcome_2);
        txtVdiceResiult3.setText(dice.outcome_3);
        txtVdiceResiult4.setText(dice.outcome_4);
        txtVdiceResiult5.setText(dice.outcome_5);
        txtVdiceResiult.setText(dice.result);

        return convertView;
    }
}
