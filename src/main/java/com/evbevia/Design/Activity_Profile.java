/*
 * Collects the user's name, address, mobile number and email, and all four are required. Save runs
 * validation(), which copies each valid field into bp and puts an error on the layout of each
 * invalid one. Only when every check passes is bp inserted through DB_Profile, after which
 * Activity_Main is started and this screen finishes. Clear empties the four fields.
 */
package com.evbevia.Design;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evbevia.Bean.Bean_Profile;
import com.evbevia.DBHelper.DB_Profile;
import com.evbevia.R;
import com.google.android.material.textfield.TextInputLayout;

public class Activity_Profile extends AppCompatActivity {

    EditText edPName,edPAddress,edPMobile,edPEmail;
    Button btnSave,btnClear;
    TextInputLayout lyProfileName,lyProfileAddress,lyProfileMobile,lyProfileEmail;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is handled like the system back key and consumes the event.
        switch (item.getItemId()) {
            case android.R.id.home:

                this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Filled field by field in validation(). The same instance is reused for every save attempt
     * while the activity lives.
     */
    Bean_Profile bp;
    DB_Profile dp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

          getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bp = new Bean_Profile();
        dp = new DB_Profile(this);
        init();

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int validdata = validation();
                if (validdata == 0) {
                    // Reached only when validation() returned 0, so each of the four setters on bp
                    // has just run.
                    dp.insertDetail(bp);
                    Toast.makeText(getApplicationContext(), "Record Saved", Toast.LENGTH_LONG).show();
                    Intent in = new Intent(Activity_Profile.this,Activity_Main.class);
                    startActivity(in);
                    // The fields are cleared and the activity is finished after starting
                    // Activity_Main, so this form is not left in the back stack.
                    clear();
                    finish();
                }

            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });

    }
    void init()
    {
        edPName=findViewById(R.id.profile_ed_name);
        edPAddress=findViewById(R.id.profile_ed_address);
        edPMobile=findViewById(R.id.profile_ed_mobile);
        edPEmail=findViewById(R.id.profile_ed_email);
        btnSave=findViewById(R.id.profile_btn_save);
        btnClear=findViewById(R.id.profile_btn_clear);
        lyProfileName=findViewById(R.id.profile_ly_name);
        lyProfileAddress=findViewById(R.id.profile_ly_address);
        lyProfileMobile=findViewById(R.id.profile_ly_mobile);
        lyProfileEmail=findViewById(R.id.profile_ly_email);
    }
    void clear()
    {
        edPName.setText("");
        edPAddress.setText("");
        edPMobile.setText("");
        edPEmail.setText("");
    }
    /**
     * Every failing check sets the flag to 1, but checking continues, so all errors show at once.
     * Example: a blank name and a 9-digit mobile number give two layout errors and a result of 1,
     * and nothing is inserted.
     */
    int validation()
    {
        int strvalidation=0;
        if(edPName.getText().length()>0)
        {
            strvalidation=0;
            lyProfileName.setErrorEnabled(false);
            bp.setProfileName(edPName.getText().toString());

        }
        else
        {
            strvalidation=1;
            lyProfileName.setError("Enter Your Name");
        }
        if(edPAddress.getText().length()>0) {
            bp.setProfileAddress(edPAddress.getText().toString());
            lyProfileAddress.setErrorEnabled(false);
        }
        else
        {
            strvalidation=1;
            lyProfileAddress.setError("Enter Your Address");

        }
        // Exactly ten characters are required: 9 or 11 both fail.
        if(edPMobile.getText().length()==10) {

            bp.setProfileMobile(edPMobile.getText().toString());
            lyProfileMobile.setErrorEnabled(false);
        }
        else {
            lyProfileMobile.setError("Enter Your Mobile No");
            strvalidation=1;
        }
        if(edPEmail.getText().length()>0) {

            bp.setProfileEmail(edPEmail.getText().toString());
            lyProfileEmail.setErrorEnabled(false);
        }  else {
            lyProfileEmail.setError("Enter Your Email");
            strvalidation=1;
        }
        return strvalidation;
    }
}
