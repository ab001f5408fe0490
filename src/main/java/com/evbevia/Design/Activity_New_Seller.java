/*
 * Lists sellers loaded from DB_Seller in a ListView and lets the user add, edit or delete them. A
 * long-press on a row stores its seller id in SellerId, and the context menu then opens. Edit
 * copies that id to strSellerID, sets strStatus to "Edit" and opens the dialog built by
 * DialogFunction; Delete asks for confirmation and removes the seller only when
 * delete_Seller_Condition returns 0. The dialog's Save calls validation(), which copies the fields
 * into bs, then checks validateSeller for a duplicate name before inserting or updating. After
 * each change the list is queried again and a new adapter is set, and strStatus goes back to
 * "Insert" whenever Save succeeds or Clear is pressed.
 */
package com.evbevia.Design;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evbevia.Adapter.AdapterSellerList;
import com.evbevia.Bean.Bean_Seller;
import com.evbevia.DBHelper.DB_Seller;
import com.evbevia.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class Activity_New_Seller extends AppCompatActivity {
   ListView lstSeller;
   FloatingActionButton fabAddSeller;
    /**
     * Replaced rather than changed in place after every database change, and each time it is
     * wrapped in a new AdapterSellerList.
     */
    ArrayList<Bean_Seller> arraySeller;
    DB_Seller ds;
    Activity act;
    /**
     * bs receives the dialog input in validation(). updateBs holds the stored record loaded in
     * edit mode, so that a seller can be saved under its own unchanged name.
     */
    Bean_Seller bs,updateBs;
    /**
     * The id of the seller being edited. It is copied from SellerId when Edit is chosen and parsed
     * as an int on save.
     */
    String strSellerID;
    EditText edSName,edSAddress,edSMobile,edSEmail;
    Button btnSave,btnClear;
    TextInputLayout lySellerName,lySellerAddress,lySellerMobile,lySellerEmail;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // The up arrow finishes the activity. The method then still returns the superclass result.
        if (item.getItemId() == android.R.id.home) {
            this.finish();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * SellerId is written by the long-press listener. strStatus selects insert or update inside
     * DialogFunction and starts as "Insert".
     */
    String SellerId, strStatus = "Insert";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__new__seller);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        init();
        setTitle("List Sellers");
        act = this;
        ds = new DB_Seller(this);
        arraySeller = ds.selectSellerLst();
        // Registering the list makes a long-press on a row open the menu built in
        // onCreateContextMenu.
        registerForContextMenu(lstSeller);
        fabAddSeller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFunction();
            }
        });
        lstSeller.setAdapter(new AdapterSellerList(Activity_New_Seller.this, arraySeller));
        lstSeller.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is read from the row's TextView text. Returning false lets the long-press
                // continue on to the context menu; returning true would consume it, and no menu
                // would appear.
                SellerId = ((TextView) view.findViewById(R.id.seller_tv_seller_id)).getText().toString();

                return false;

            }
        });
    }

    /**
     * The two items are told apart later only by their title text, so these strings must match the
     * comparison in onContextItemSelected.
     */
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);

        menu.add("Edit");
        menu.add("Delete");
    }

    public boolean onContextItemSelected(MenuItem item) {
        // Every item not titled "Edit" is handled as Delete.
        if (item.getTitle().toString().equalsIgnoreCase("Edit")) {
            strSellerID = SellerId;
            strStatus = "Edit";
            DialogFunction();


        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(
                    new ContextThemeWrapper(Activity_New_Seller.this, android.R.style.Theme_Holo_Light_Dialog));
            alert.setIcon(android.R.drawable.ic_delete).setTitle("Confirm")
                    .setMessage("Are you sure want to delete?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // A result of 0 allows the delete. Any other value is reported as the
                            // seller being in use, and nothing is removed.
                            int validate = ds.delete_Seller_Condition(SellerId);
                            if (validate == 0) {
                                ds.delete_Seller(SellerId);
                                arraySeller = ds.selectSellerLst();
                                lstSeller.setAdapter(new AdapterSellerList(act, arraySeller));

                            } else {
                                Toast.makeText(getApplicationContext(), "Seller is already in use, you cannot delete seller", Toast.LENGTH_LONG).show();
                            }


                        }
                    })
                    .setNegativeButton("No", null).show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new dialog on each call and rebinds the field and button references to that
     * dialog's views. Because setCancelable(false) stops the back key from dismissing it, only a
     * successful Save or the Clear button closes it, and those are also the points where strStatus
     * is reset.
     */
    void DialogFunction() {


        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_seller);
        dialog.setTitle("Seller");
        dialog.setCancelable(false);
        // Full width, with height fitted to the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // New beans each time the dialog opens, so values from an earlier dialog are not carried
        // over.
        bs = new Bean_Seller();
        updateBs = new Bean_Seller();

        ds = new DB_Seller(Activity_New_Seller.this);
        edSName = dialog.findViewById(R.id.seller_ed_name);
        edSAddress = dialog.findViewById(R.id.seller_ed_address);
        edSMobile = dialog.findViewById(R.id.seller_ed_mobile);
        edSEmail = dialog.findViewById(R.id.seller_ed_email);
        btnSave = dialog.findViewById(R.id.seller_btn_save);
        btnClear = dialog.findViewById(R.id.seller_btn_clear);
        lySellerName = dialog.findViewById(R.id.seller_ly_name);
        lySellerAddress = dialog.findViewById(R.id.seller_ly_address);
        lySellerMobile = dialog.findViewById(R.id.seller_ly_mobile);
        lySellerEmail = dialog.findViewById(R.id.seller_ly_email);
        dialog.show();
        // In edit mode the stored seller is loaded and its values prefilled. setSelection places
        // each cursor at the end of its text.
        if (strStatus.equalsIgnoreCase("Edit")) {
            updateBs = ds.selectByIDSeller(strSellerID);
            btnSave.setText("Update");
            edSName.setText(updateBs.getSellerName());
            edSName.setSelection(edSName.length());
            edSAddress.setText(updateBs.getSellerAddress());
            edSAddress.setSelection(edSAddress.length());
            edSMobile.setText(updateBs.getSellerMobile());
            edSMobile.setSelection(edSMobile.length());
            edSEmail.setText(updateBs.getSellerEmail());
            edSEmail.setSelection(edSEmail.length());
        }

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int strvalidation = validation();
                if (strvalidation == 0) {
                    if (strStatus.equalsIgnoreCase("Edit")) {
                        // strSellerID comes from row text, so a non-numeric value would make
                        // parseInt throw NumberFormatException.
                        bs.setSellerID(Integer.parseInt(strSellerID));
                        // Example: a seller stored as "North" saved again as "North" gets 1 from
                        // validateSeller with equal names, so the update runs. Renamed to an
                        // existing "South", it gets 1 with different names, so the toast is shown
                        // instead.
                        int validateSeller = ds.validateSeller(bs.getSellerName());
                        // An update accepts a result of 0, or 1 when the match is the seller's own
                        // unchanged name, while an insert below accepts only 0.
                        if (validateSeller == 0 || (validateSeller == 1 && bs.getSellerName().equals(updateBs.getSellerName()))) {
                            ds.updateSellerData(bs);
                            Toast.makeText(getApplicationContext(), "Record Updated Sucessfully", Toast.LENGTH_LONG).show();

                            arraySeller = ds.selectSellerLst();

                            lstSeller.setAdapter(new AdapterSellerList(act, arraySeller));
                            // Reset so the next tap on the floating button opens an insert dialog.
                            strStatus = "Insert";
                            dialog.dismiss();
                        } else
                            Toast.makeText(getApplicationContext(), "Already Seller Available!!", Toast.LENGTH_LONG).show();
                    } else {

                        // An insert goes ahead only when no seller with this name exists, which is
                        // a result of 0.
                        int validateSeller = ds.validateSeller(bs.getSellerName());
                        if (validateSeller == 0) {
                            ds.insertDetail(bs);
                            Toast.makeText(getApplicationContext(), "Record Inserted Sucessfully", Toast.LENGTH_LONG).show();
                            arraySeller = ds.selectSellerLst();

                            lstSeller.setAdapter(new AdapterSellerList(act, arraySeller));
                            strStatus = "Insert";
                            dialog.dismiss();

                        } else
                            Toast.makeText(getApplicationContext(), "Already Seller Available!!", Toast.LENGTH_LONG).show();
                    }
                }


            }

        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear closes the dialog instead of emptying the fields. Resetting strStatus
                // keeps an abandoned edit from turning the next dialog into an edit.
                dialog.dismiss();
                strStatus = "Insert";
            }
        });


    }



    void init() {
        lstSeller = findViewById(R.id.new_seller_lst_all_seller);
        fabAddSeller = findViewById(R.id.new_seller_btn_add);

    }
    /**
     * Returns 0 when the name is non-empty and 1 otherwise, so the name is the only required
     * field. As a side effect it fills bs, which is why the Save handler calls it before reading
     * bs. A blank address or email is stored as "-". A mobile number of any length other than
     * exactly 10 is also stored as "-" without an error, so "12345" becomes "-".
     */
    int validation()
    {
        int strvalidation=0;
        if (edSName.getText().length() > 0) {

            strvalidation = 0;
            lySellerName.setErrorEnabled(false);
            bs.setSellerName(edSName.getText().toString());
        } else {
            // The error goes on the EditText, while a valid entry turns off the layout's error.
            edSName.setError("Enter Seller Name");
            strvalidation = 1;
        }
        if (edSAddress.getText().length() > 0) {
            bs.setSellerAddress(edSAddress.getText().toString());
            lySellerAddress.setErrorEnabled(false);
        } else {
            bs.setSellerAddress("-");


        }
        if (edSMobile.getText().length() == 10) {
            lySellerMobile.setErrorEnabled(false);
            bs.setSellerMobile(edSMobile.getText().toString());
        } else {
            bs.setSellerMobile("-");

        }
        if (edSEmail.getText().length() > 0) {
            lySellerEmail.setErrorEnabled(false);
            bs.setSellerEmail(edSEmail.getText().toString());
        } else {
            bs.setSellerEmail("-");
        }
        return strvalidation;
    }
}
