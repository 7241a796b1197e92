/*
 * Turns each RiskRolltbl in the backing list into a list row for risk_list_view. getView reuses
 * the recycled row when it is given one and inflates a new row otherwise. It then copies eight
 * strings into the row: three attacker dice, three defender dice, and the attacker and defender
 * kill counts. Every view is set on each call, so a reused row never keeps values from an earlier
 * record.
 */
package com.prirevel.gamehelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class RiskAdapter extends ArrayAdapter<RiskRolltbl> {

    public RiskAdapter(Context context, ArrayList<RiskRolltbl> riskRolltbl){

        // The 0 layout id goes unused here because getView inflates risk_list_view itself.
        super(context, 0, riskRolltbl);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        //Get Data source array Position
        RiskRolltbl risk = getItem(position);

        //Check if existing view is reused, otherwise inflate the view
        if (convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.risk_list_view, parent, false);
        }

        //Lookup view for data population
        TextView txtVatt1 = convertView.findViewById(R.id.txtVAtt1);
        TextView txtVatt2 = convertView.findViewById(R.id.txtVAtt2);
        TextView txtVatt3 = convertView.findViewById(R.id.txtVAtt3);
        TextView txtVdef1 = convertView.findViewById(R.id.txtVDef1);
        TextView txtVdef2 = convertView.findViewById(R.id.txtVDef2);
        TextView txtVdef3 = convertView.findViewById(R.id.txtVDef3);
        TextView txtVattKilled = convertView.findViewById(R.id.txtVAttKiller);
        TextView txtVdefKilled = convertView.findViewById(R.id.txtVDefKilled);


        //Format data
        txtVatt1.setText(risk.att_die_1);
        txtVatt2.setText(risk.att_die_2);
        txtVatt3.setText(risk.att_die_3);
        txtVdef1.setText(risk.def_die_1);
        txtVdef2.setText(risk.def_die_2);
        txtVdef3.setText(risk.def_die_3);
        txtVattKilled.setText(risk.att_killed);
        txtVdefKilled.setText(risk.def_killed);

        return convertView;
    }


}
