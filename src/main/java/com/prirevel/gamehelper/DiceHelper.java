/*
 * Lets the user roll dice, show up to five values and store the roll remotely. Two spinners pick
 * the die count and the side count by their selected positions. The roll button's listener rolls,
 * sorts the values highest first, writes them into the five result fields, blanks unused ones and
 * sums the shown fields into the total field. The save button's listener copies those field texts
 * into the shared myDiceRoll record and inserts it into the DiceRolltbl table through the
 * MobileServiceClient, then toasts success or failure. onCreate looks up the spinners and result
 * fields before rollButton and saveDiceRoll attach their listeners.
 */
package com.prirevel.gamehelper;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.microsoft.windowsazure.mobileservices.MobileServiceClient;
import com.microsoft.windowsazure.mobileservices.http.ServiceFilterResponse;
import com.microsoft.windowsazure.mobileservices.table.TableOperationCallback;

import java.util.Arrays;
import java.util.Random;

public class DiceHelper extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    Spinner spinNoDie;
    Spinner spinNoSides;
    EditText result1, result2, result3, result4, result5, Total;
    Button button_roll_die,button_save_dice_roll;

    /**
     * One record is reused for every save; each save overwrites its five outcome fields and its
     * result field before inserting it.
     */
    DiceRolltbl myDiceRoll = new DiceRolltbl();
    private MobileServiceClient mClient;

    /**
     * Total for the latest roll; the roll listener resets it to zero before summing, so totals
     * never carry over between rolls.
     */
    int sumTotal = 0;
    EditText myResult1, myResult2,myResult3,myResult4,myResult5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dice_helper);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        try {
            // Client for the remote table service; the insert in saveDiceRoll goes through it.
            mClient = new MobileServiceClient(
                    "https://mobile-backend.example",
                    this
            );
        } catch (Exception e){
        }

        spinNoDie = findViewById(R.id.spinNoOfDie);
        spinNoSides = findViewById(R.id.spinnNoOfSides);

        ArrayAdapter<CharSequence> myAAviewNoOfDie = ArrayAdapter.createFromResource
                (this,R.array.spinArrayNoOfDie, R.layout.spinner_numberof_die);
        ArrayAdapter<CharSequence> myAAviewNoOfSides = ArrayAdapter.createFromResource
                (this,R.array.spinArrayNoOfSides,R.layout.spinner_numberod_sides);

        spinNoDie.setAdapter(myAAviewNoOfDie);
        // Both spinners share this activity as their listener, so onItemSelected fires for a
        // change in either one.
        spinNoDie.setOnItemSelectedListener(this);
        spinNoSides.setAdapter(myAAviewNoOfSides);
        spinNoSides.setOnItemSelectedListener(this);

        //assigning Id's

        result1 = findViewById(R.id.editTxtDiceResult1);
        result2 = findViewById(R.id.editTxtDiceResult2);
        result3 = findViewById(R.id.editTxtDiceResult3);
        result4 = findViewById(R.id.editTxtDiceResult4);
        result5 = findViewById(R.id.editTxtDiceResult5);

        // Both listeners read the spinners and result fields that were looked up above.
        rollButton();
        saveDiceRoll();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        //Toast Selection

        TextView myTxt = (TextView)view;
        Toast.makeText(this, "Selected "+ myTxt.getText(), Toast.LENGTH_SHORT).show();

    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //Nothing has been selected

    }

    /**
     * Returns a value from 1 to myLengthSides inclusive, since nextInt gives 0 to n-1; a bound of
     * 6 gives 1 through 6. The bound must be positive, otherwise nextInt throws
     * IllegalArgumentException.
     */
    public static int rollDie(int myLengthSides){
        Random rand = new Random();
        return rand.nextInt(myLengthSides) + 1;
    }

    /**
     * Reverses the array in place by swapping from both ends toward the middle. A null array
     * returns at once, and arrays of length 0 or 1 stay unchanged because the loop needs j > i.
     * Example: {1,3,5,6} becomes {6,5,3,1}.
     */
    public static void reverseArray(int[] array){
        if(array == null){
            return;
        }
        int i = 0, j = array.length - 1;
        int tmp;

        while(j > i){
            tmp = array[j];
            array[j] = array[i];
            array[i] = tmp;
            j--;
            i++;
        }
    }

    public void rollButton(){

        button_roll_die = findViewById(R.id.btnRollDice);

        button_roll_die.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sumTotal = 0;
                // The die count is the selected position plus one, so position 2 rolls three dice;
                // the side count below is derived the same way from its spinner.
                int[] arrayOfDie = new int[spinNoDie.getSelectedItemPosition()+1];

                for(int i =0;i<arrayOfDie.length;i++){
                    arrayOfDie[i] = rollDie(spinNoSides.getSelectedItemPosition()+1);
                }

                //highest roll first
                Arrays.sort(arrayOfDie);
                // Reversing the ascending sort gives descending order, so result1 holds the
                // highest roll. Example: rolls 2, 6 and 4 are shown as 6, 4, 2.
                reverseArray(arrayOfDie);

                // Only positions 0 to 4 are handled. Each branch fills as many fields as there are
                // dice and blanks the rest, so values from an earlier, larger roll neither linger
                // on screen nor enter the total.
                if(spinNoDie.getSelectedItemPosition() == 0){
                    result1.setText(""+arrayOfDie[0]);

                    //clearing other values when diceNo is change
                    if(result2.getText().length()!= 0|| result3.getText().length()!= 0||result4.getText().length()!= 0||result5.getText().length()!= 0){
                        result2.setText("");
                        result3.setText("");
                        result4.setText("");
                        result5.setText("");
                    }
                }
                if(spinNoDie.getSelectedItemPosition() == 1){
                    result1.setText(""+arrayOfDie[0]);
                    result2.setText(""+arrayOfDie[1]);

                    //clearing other values when diceNo is change
                    if(result3.getText().length() != 0||result4.getText().length()!=0||result5.getText().length()!=0){
                        result3.setText("");
                        result4.setText("");
                        result5.setText("");
                    }
                }
                if(spinNoDie.getSelectedItemPosition() == 2){
                    result1.setText(""+arrayOfDie[0]);
                    result2.setText(""+arrayOfDie[1]);
                    result3.setText(""+arrayOfDie[2]);

                    if(result4.getText().length()!= 0 ||result5.getText().length()!= 0){
                        result4.setText("");
                        result5.setText("");
                    }
                }
                if(spinNoDie.getSelectedItemPosition() == 3){
                    result1.setText(""+arrayOfDie[0]);
                    result2.setText(""+arrayOfDie[1]);
                    result3.setText(""+arrayOfDie[2]);
                    result4.setText(""+arrayOfDie[3]);

                    if(result5.getText().length()!= 0){
                        result5.setText("");
                    }
                }
                if(spinNoDie.getSelectedItemPosition() == 4){
                    result1.setText(""+arrayOfDie[0]);
                    result2.setText(""+arrayOfDie[1]);
                    result3.setText(""+arrayOfDie[2]);
                    result4.setText(""+arrayOfDie[3]);
                    result5.setText(""+arrayOfDie[4]);
                }

                // The total field is looked up on each roll; the save listener looks it up itself
                // when no roll has happened yet.
                Total = findViewById(R.id.editTxtResult);

                // Sums the text now in the fields rather than the array and skips blank fields.
                // Example: with three dice showing 6, 4 and 2, the blanked fourth and fifth fields
                // are skipped and the total is 12.
                if(result1.getText().length()!=0){
                    sumTotal = sumTotal + Integer.parseInt(result1.getText().toString());
                }
                if(result2.getText().length()!=0){
                    sumTotal = sumTotal + Integer.parseInt(result2.getText().toString());
                }
                if(result3.getText().length()!= 0){
                    sumTotal = sumTotal + Integer.parseInt(result3.getText().toString());

                }
                if(result4.getText().length()!= 0){
                    sumTotal = sumTotal + Integer.parseInt(result4.getText().toString());

                }
                if(result5.getText().length()!= 0){
                    sumTotal = sumTotal + Integer.parseInt(result5.getText().toString());

                }
                Total.setText(""+sumTotal);
            }
        });
    }

    public void saveDiceRoll(){

        button_save_dice_roll = findViewById(R.id.btnSaveRoll);

        button_save_dice_roll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Total is first assigned by the roll listener, so a save made before any roll
                // fetches the field here instead of reading a null reference.
                if (Total == null) {
                    Total = findViewById(R.id.editTxtResult);
                }

                // Copies the displayed strings, so a save records whatever the fields show,
                // including blanks for unused dice.
                myDiceRoll.outcome_1 = result1.getText().toString();
                myDiceRoll.outcome_2 = result2.getText().toString();
                myDiceRoll.outcome_3 = result3.getText().toString();
                myDiceRoll.outcome_4 = result4.getText().toString();
                myDiceRoll.outcome_5 = result5.getText().toString();
                myDiceRoll.result = Total.getText().toString();

                // The insert completes through the callback. onCompleted receives a null exception
                // on success and the failure otherwise; either way the outcome is only reported
                // through a toast centred on screen.
                mClient.getTable(DiceRolltbl.class).insert(myDiceRoll, new TableOperationCallback<DiceRolltbl>() {
                    @Override
                    public void onCompleted(DiceRolltbl entity, Exception exception, ServiceFilterResponse response) {
                        if (exception == null) {
                            Toast myToast = Toast.makeText(getApplicationContext(), "Inserted",Toast.LENGTH_SHORT);
                            myToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,0,0);
                            myToast.show();


                        } else {
                            System.out.println("my Exe: "+ exception);
                            Toast myFailToast = Toast.makeText(getApplicationContext(), "Not Inserted",Toast.LENGTH_SHORT);
                            myFailToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,0,0);
                            myFailToast.show();

                            // Logs the exception with its stack trace at info level under the tag
                            // "message".
                            Log.i("message", "reason for error: ", exception);

                        }
                    }
                });

            }
        });

    }

}
