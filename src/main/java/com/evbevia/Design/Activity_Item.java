/*
 * Shows an item form with name, price and date fields, where the Save handler checks only that the
 * name is non-empty and then shows a "Record Saved" toast.
 */
package com.evbevia.Design;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evbevia.R;
import com.google.android.material.textfield.TextInputLayout;

public class Activity_Item extends AppCompatActivity {
   EditText edIName,edIPrice,edIdate;
   Button btnSave,btnClear;
   TextInputLayout lyItemName;
    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        // The toolbar's up arrow (android.R.id.home) is routed to onBackPressed, so it behaves
        // like the system back key. Every other item falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:

                this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is 0 while input is valid and becomes 1 when the name is empty. Only a
                // value of 0 reaches the toast.
                int strvalidation=0;
                if(edIName.getText().length()>0)
                {
                    lyItemName.setErrorEnabled(false);
                }
                else
                {
                    strvalidation=1;
                    // The error is set on the EditText itself, while the valid path turns off the
                    // error on the wrapping TextInputLayout.
                    edIName.setError("Enter Item Name");
                }
                if(strvalidation==0)
                {
                    Toast.makeText(getApplicationContext(),"Record Saved",Toast.LENGTH_LONG).show();
                }

            }
        });
    }
    /**
     * Must run after setContentView, because findViewById searches the inflated layout and would
     * return null before it exists.
     */
    void init()
    {
        edIName=findViewById(R.id.item_ed_name);
        edIPrice=findViewById(R.id.item_ed_price);
        edIdate=findViewById(R.id.item_ed_date);
        btnSave=findViewById(R.id.item_btn_save);
        btnClear=findViewById(R.id.item_btn_clear);
        lyItemName=findViewById(R.id.item_ly_name);
    }

}
