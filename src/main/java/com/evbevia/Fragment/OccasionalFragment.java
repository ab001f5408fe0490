/*
 * Lists the occasional items for the date supplied by the hosting Activity_Main and lets the user
 * add, edit and delete them and set a quantity for that day. onCreateView loads data through
 * DB_Seller, DB_Item and DB_DailyItem, fills the ListView and wires every dialog. After each write
 * the list is queried again with the same "Occasional"/newDate filter and given a fresh adapter. A
 * long press copies the row into BnRegularUpdate and DeleteItemID before the context menu opens,
 * and onContextItemSelected reads those fields, so that order must hold. Spinner listeners store
 * the chosen seller in SellerID, which the save handlers check, and DialogFunction adds a seller
 * and reloads whichever spinner occasionalSp holds.
 */
package com.evbevia.Fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;

import com.evbevia.Adapter.AdapterOccasionalList;
import com.evbevia.Adapter.AdapterSellerSpinner;
import com.evbevia.Bean.BeanSellerSpinner;
import com.evbevia.Bean.Bean_RegularItem;
import com.evbevia.Bean.Bean_Seller;
import com.evbevia.DBHelper.DB_DailyItem;
import com.evbevia.DBHelper.DB_Item;
import com.evbevia.DBHelper.DB_Seller;
import com.evbevia.Design.Activity_Main;
import com.evbevia.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OccasionalFragment extends Fragment {

    public OccasionalFragment() {
    }

    FloatingActionButton btnOcassionalItem;
    /**
     * Date taken from Activity_Main in onCreateView. It is the filter for every list query and the
     * key for daily quantity inserts and updates.
     */
    public String newDate = "";
    DB_Item di;
    /**
     * Holds the fields of the last long-pressed row. The edit dialog pre-fills from it, and its
     * item ID chooses which record updateItemData changes.
     */
    Bean_RegularItem BnRegularUpdate;
    ArrayList<Bean_RegularItem> arrayItem;
    ListView lstItemDisplay;
    DB_DailyItem ddi;
    /**
     * Static, so every instance of this fragment shares one value. It holds the long-pressed row's
     * ID as text until the delete confirmation uses it.
     */
    static String DeleteItemID = "";
    /**
     * Seller chosen in whichever spinner fired last. Its default value of 0 is treated as "no
     * seller" and blocks saving.
     */
    int SellerID;
    /**
     * Points at the spinner of the most recently opened item dialog. DialogFunction reloads this
     * spinner after adding a seller, so it must be assigned before that call.
     */
    Spinner occasionalSp;
    ArrayList<BeanSellerSpinner> arraySeller;
    DB_Seller dbc;

    Bean_Seller bs;
    DB_Seller ds;
    Button btnSave, btnClear;
    EditText edSName, edSAddress, edSMobile, edSEmail;
    /**
     * Kept as a field so the anonymous submit listener can assign it. It holds the parsed value
     * from the quantity dialog.
     */
    double quantity;
    TextInputLayout lySellerName, lySellerAddress, lySellerMobile, lySellerEmail;
    /**
     * ID of the last tapped row. The quantity dialog's submit handler reads it later, so a newer
     * tap overwrites it.
     */
    String ItemID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the Fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_occasional, container, false);
        btnOcassionalItem = view.findViewById(R.id.occasional_btn_item);
        // The cast requires the host to be Activity_Main; any other host throws ClassCastException
        // here.
        newDate = ((Activity_Main) getActivity()).getStrDate();
        lstItemDisplay = view.findViewById(R.id.occasional_tv_itemName);
        dbc = new DB_Seller(getActivity());

        di = new DB_Item(getActivity());
        ddi = new DB_DailyItem(getActivity());
        BnRegularUpdate = new Bean_RegularItem();
        // Initial seller list; each dialog reloads it before filling its spinner, so a newly added
        // seller appears.
        arraySeller = dbc.selectAllSeller();

        // Only items of type "Occasional" for newDate are listed.
        arrayItem = di.selectOccasionalItem("Occasional", newDate);
        lstItemDisplay.setAdapter(new AdapterOccasionalList(getActivity(), arrayItem));
        // Lets a long press open the menu built in onCreateContextMenu, after the long-click
        // listener below has stored the row.
        registerForContextMenu(lstItemDisplay);

        // Remember the long-pressed row for the context menu's edit and delete actions
        lstItemDisplay.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // ID is read as text from the row view; the delete path passes this string
                // straight to delete_Item.
                DeleteItemID = ((TextView) view.findViewById(R.id.occasional_tv_id)).getText().toString();
                // Strips the currency prefix so the edit dialog shows a bare number, e.g. "₹ 40"
                // becomes "40". Text without that prefix is kept unchanged.
                String UpdatePrice = ((TextView) view.findViewById(R.id.occasional_list_all_item_price)).getText().toString().replace("₹ ", "");
                // parseInt throws NumberFormatException if the row's ID text is not an integer.
                BnRegularUpdate.setItemID(Integer.parseInt(((TextView) view.findViewById(R.id.occasional_tv_id)).getText().toString()));
                BnRegularUpdate.setItemPrice(UpdatePrice);
                BnRegularUpdate.setItemName(((TextView) view.findViewById(R.id.occasional_tv_name)).getText().toString());
                BnRegularUpdate.setItemDiscription(((TextView) view.findViewById(R.id.occasional_tv_discription)).getText().toString());
                // Seller ID from the row, later matched against the seller list to preselect the
                // edit spinner.
                BnRegularUpdate.setSellerID(Integer.parseInt(((TextView) view.findViewById(R.id.occasional_tv_seller)).getText().toString()));

                // Returning false leaves the long press unconsumed, so the list still opens the
                // context menu; returning true would suppress it.
                return false;
            }
        });
        lstItemDisplay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
                // The row's quantity text must parse as a double. A value of 0 selects Insert
                // below and any other value selects Update.
                Double Quantity = Double.parseDouble(((TextView) v.findViewById(R.id.occasional_list_all_item_quantity)).getText().toString());
                ItemID = ((TextView) v.findViewById(R.id.occasional_tv_id)).getText().toString();
                String ItemDate = ((TextView) v.findViewById(R.id.occasional_tv_date)).getText().toString();
                final Dialog dialog = new Dialog(getActivity());
                dialog.setTitle("Daily Update Item");
                dialog.setContentView(R.layout.layout_qun_update);
                // Set after setContentView and show so the dialog spans the screen width instead
                // of wrapping its content.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
                final TextInputLayout TILDailyQuantity = dialog.findViewById(R.id.update_daily_dialogue_ly_itemquantity);
                final EditText EtDailyQuantity = dialog.findViewById(R.id.update_daily_dialogue_ed_itemquantity);
                Button btnSubmit = dialog.findViewById(R.id.update_daily_btn_submit);
                Button btnCancel = dialog.findViewById(R.id.update_daily_btn_cancel);
                // Assigned exactly once on each branch, so it is effectively final and the submit
                // listener can read it.
                String strStatus;

                if (Quantity == 0) {
                    strStatus = "Insert";
                    btnSubmit.setText("Insert");
                } else {
                    strStatus = "Update";
                    btnSubmit.setText("Update");
                }
                // Double.toString pre-fills e.g. "0.0" for zero or "2.5", and the cursor is then
                // moved to the end of the text.
                EtDailyQuantity.setText(Quantity.toString());
                EtDailyQuantity.setSelection(EtDailyQuantity.length());

                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int error = 0;
                        // Empty input is an error. A lone "." is rejected because parseDouble
                        // would throw on it, and any other text is parsed as a double.
                        if (EtDailyQuantity.getText().length() <= 0) {
                            TILDailyQuantity.setError("Please Enter Item Quantity");
                            error = 1;
                        } else if (!EtDailyQuantity.getText().toString().equalsIgnoreCase(".")) {
                            quantity = Double.parseDouble(EtDailyQuantity.getText().toString());
                        } else {
                            EtDailyQuantity.setError("Please Enter Valid Item Quantity");
                            error = 1;
                        }
                        // With any error the dialog stays open so the user can correct the input;
                        // it is dismissed only after a successful write.
                        if (error == 0) {
                            if (strStatus.equalsIgnoreCase("Insert")) {
                                // Insert stores the quantity under the fragment's date, newDate.
                                ddi.insert_Daily_Detail(Integer.parseInt(ItemID),quantity,newDate);
                                // Reload with the same filter so the row shows its new quantity
                                // and its next tap chooses Update.
                                arrayItem = di.selectOccasionalItem("Occasional", newDate);
                                lstItemDisplay.setAdapter(new AdapterOccasionalList(getActivity(), arrayItem));
                            }
                            if (strStatus.equalsIgnoreCase("Update")) {
                                // Update is keyed by item ID and newDate, the day the row's quantity
                                // belongs to; the date shown on the row is the item's CreateDate.
                                ddi.ocUpdateDailyItemQuantity(quantity,Integer.parseInt(ItemID),newDate);
                                arrayItem = di.selectOccasionalItem("Occasional", newDate);
                                lstItemDisplay.setAdapter(new AdapterOccasionalList(getActivity(), arrayItem));
                                Toast.makeText(getContext(), "Occasional Item Updated Sucessfully", Toast.LENGTH_LONG).show();
                            }
                            // Reached only when validation passed, after either branch has written
                            // and refreshed the list.
                            dialog.dismiss();
                        }
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        btnOcassionalItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.setTitle("Insert Item");
                // Back and outside taps cannot close this dialog; only Cancel or a successful save
                // dismisses it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.activity_dialogue);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();

                Button OccasionalSave = dialog.findViewById(R.id.dialogue_save);
                Button OccasionalCancel = dialog.findViewById(R.id.dialogue_cancel);
                final EditText OccasionalItemName = dialog.findViewById(R.id.dialogue_ed_itemname);
                final EditText OccasionalItemPrice = dialog.findViewById(R.id.dialogue_ed_price);
                final EditText OccasionalItemDiscription = dialog.findViewById(R.id.dialogue_ed_discription);
                final EditText OccasionalItemQuantity = dialog.findViewById(R.id.dialogue_ed_qty);
                ImageView addSellerImage = dialog.findViewById(R.id.dialog_add_seller);
                LinearLayout qtyLayout = dialog.findViewById(R.id.dialogue_linear_qty);
                // The quantity inputs are hidden because a new occasional item is inserted with
                // quantity 0.0; the day's quantity is set later by tapping the row.
                qtyLayout.setVisibility(View.GONE);
                OccasionalItemQuantity.setVisibility(View.GONE);
                occasionalSp = dialog.findViewById(R.id.dialogue_sp_seller);
                // Reload the sellers so any added since the last dialog are listed.
                arraySeller = dbc.selectAllSeller();
                occasionalSp.setAdapter(new AdapterSellerSpinner(getActivity(), arraySeller));
                // SellerID changes only when this spinner reports a selection; otherwise it keeps
                // whatever value an earlier spinner left, starting from 0.
                occasionalSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        TextView tv = view.findViewById(R.id.sp_seller_tv_id);
                        // The seller ID comes from a TextView in the selected spinner row and must
                        // be an integer string.
                        SellerID = Integer.parseInt(tv.getText().toString());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                OccasionalSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every check runs even after a failure, so all invalid fields show their
                        // error at once.
                        int error = 0;
                        Bean_RegularItem bi = new Bean_RegularItem();
                        if (OccasionalItemName.getText().length() <= 0) {
                            OccasionalItemName.setError("Please Enter Item Name");
                            error = 1;
                        } else {
                            bi.setItemName(OccasionalItemName.getText().toString());
                        }
                        if (OccasionalItemPrice.getText().length() <= 0) {
                            OccasionalItemPrice.setError("Please Enter Item Price");
                            error = 1;
                        } else if (OccasionalItemPrice.getText().toString().equalsIgnoreCase(".")) {
                            OccasionalItemPrice.setError("Please Enter Item Price");
                            error = 1;
                        } else if (Double.parseDouble(OccasionalItemPrice.getText().toString()) == 0) {
                            OccasionalItemPrice.setError("Item Price Can't Be Set Zero");
                            error = 1;
                        } else {
                            bi.setItemPrice(OccasionalItemPrice.getText().toString());
                        }
                        // An empty description is stored as "-" rather than an empty string.
                        if (OccasionalItemDiscription.getText().length() <= 0) {
                            bi.setItemDiscription("-");
                        } else {
                            bi.setItemDiscription(OccasionalItemDiscription.getText().toString());
                        }
                        // A SellerID of 0 means no seller has been selected, so a toast asks the
                        // user to add one.
                        if (SellerID == 0) {
                            Toast.makeText(getContext(), "Please Add Any Seller", Toast.LENGTH_LONG).show();
                            error = 1;
                        }
                        if (error == 0) {
                            bi.setItemType("Occasional");
                            // The item date is today's date as zero-padded year/month/day joined
                            // by slashes. It is independent of newDate, which the list filters
                            // by.
                            SimpleDateFormat dt = new SimpleDateFormat("yyyy/MM/dd");
                            // Current date and time in the device's default time zone.
                            String ItemDate = dt.format(new Date());
                            bi.setSellerID(SellerID);
                            bi.setItemDate(ItemDate);
                            // New items start with quantity 0.0, which makes a later tap on the
                            // row take the Insert path.
                            di.insertDetail(bi, 0.0);
                            // The new item is shown only if this query for newDate returns it; its
                            // date is today's date, not newDate.
                            arrayItem = di.selectOccasionalItem("Occasional", newDate);
                            lstItemDisplay.setAdapter(new AdapterOccasionalList(getActivity(), arrayItem));
                            Toast.makeText(getContext(), "Occasional Item Inserted Sucessfully", Toast.LENGTH_LONG).show();
                            dialog.dismiss();
                        }

                    }
                });

                addSellerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the seller dialog over this one; occasionalSp was assigned above,
                        // so the new seller reloads this dialog's spinner.
                        DialogFunction();
                    }
                });
                OccasionalCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The titles act as identifiers: onContextItemSelected compares these exact strings,
        // ignoring case, including the double space in the edit title, so any change must be made
        // in both places.
        menu.add("Edit  Occasional Item");
        menu.add("Delete Occasional Item");
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        // Dispatches on the clicked menu title, using the row stored by the long-press listener.
        String Title = item.getTitle().toString();
        if (Title.equalsIgnoreCase("Edit  Occasional Item")) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.setTitle("Update Occasional Item");
            // Reuses the insert layout. This dialog keeps the default cancelable behaviour, unlike
            // the insert dialog.
            dialog.setContentView(R.layout.activity_dialogue);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            Button OccasionalUpdate = dialog.findViewById(R.id.dialogue_save);
            Button OccasionalCancel = dialog.findViewById(R.id.dialogue_cancel);
            OccasionalUpdate.setText("Update");
            final EditText OccasionalItemName = dialog.findViewById(R.id.dialogue_ed_itemname);
            final EditText OccasionalItemPrice = dialog.findViewById(R.id.dialogue_ed_price);
            final EditText OccasionalItemDiscription = dialog.findViewById(R.id.dialogue_ed_discription);
            occasionalSp = dialog.findViewById(R.id.dialogue_sp_seller);
            final EditText OccasionalItemQuantity = dialog.findViewById(R.id.dialogue_ed_qty);
            LinearLayout qtyLayout = dialog.findViewById(R.id.dialogue_linear_qty);
            ImageView addSellerImage = dialog.findViewById(R.id.dialog_add_seller);
            // Quantity is not editable here; updateItemData is passed 0.0 for it just as the
            // insert passes 0.0.
            qtyLayout.setVisibility(View.GONE);
            OccasionalItemQuantity.setVisibility(View.GONE);

            arraySeller = dbc.selectAllSeller();
            occasionalSp.setAdapter(new AdapterSellerSpinner(getActivity(), arraySeller));
            // Finds the spinner position whose seller ID matches the edited row and selects it. If
            // none matches, the spinner stays at its default position.
            for (int i = 0; i < arraySeller.size(); i++) {
                if (BnRegularUpdate.getSellerID() == arraySeller.get(i).getSellerID()) {
                    occasionalSp.setSelection(i);
                    break;
                }
            }
            // Pre-fill each field from BnRegularUpdate and move the cursor to the end of its text.
            OccasionalItemName.setText(BnRegularUpdate.getItemName());
            OccasionalItemName.setSelection(OccasionalItemName.length());
            OccasionalItemPrice.setText(BnRegularUpdate.getItemPrice());
            OccasionalItemPrice.setSelection(OccasionalItemPrice.length());
            OccasionalItemDiscription.setText(BnRegularUpdate.getItemDiscription());
            OccasionalItemDiscription.setSelection(OccasionalItemDiscription.length());
            // Same selection handling as the insert dialog; SellerID follows the spinner the user
            // last changed.
            occasionalSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    TextView tv = view.findViewById(R.id.sp_seller_tv_id);
                    SellerID = Integer.parseInt(tv.getText().toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            OccasionalUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int error = 0;
                    Bean_RegularItem bi = new Bean_RegularItem();
                    // Validation matches the insert dialog: name required, price non-empty, not a
                    // lone "." and not zero, description defaulting to "-", and a seller required.
                    if (OccasionalItemName.getText().length() <= 0) {
                        OccasionalItemName.setError("Please Enter Item Name");
                        error = 1;
                    } else {
                        bi.setItemName(OccasionalItemName.getText().toString());
                    }
                    if (OccasionalItemPrice.getText().length() <= 0) {
                        OccasionalItemPrice.setError("Please Enter Item Price");
                        error = 1;
                    } else if (OccasionalItemPrice.getText().toString().equalsIgnoreCase(".")) {
                        OccasionalItemPrice.setError("Please Enter Item Price");
                        error = 1;
                    } else if (Double.parseDouble(OccasionalItemPrice.getText().toString()) == 0) {
                        OccasionalItemPrice.setError("Item Price Can't Be Set Zero");
                        error = 1;
                    } else {
                        bi.setItemPrice(OccasionalItemPrice.getText().toString());
                    }
                    if (OccasionalItemDiscription.getText().length() <= 0) {
                        bi.setItemDiscription("-");
                    } else {
                        bi.setItemDiscription(OccasionalItemDiscription.getText().toString());
                    }
                    if (SellerID == 0) {
                        Toast.makeText(getContext(), "Please Add Any Seller", Toast.LENGTH_LONG).show();
                        error = 1;
                    }
                    if (error == 0) {
                        bi.setItemType("Occasional");
                        SimpleDateFormat dt = new SimpleDateFormat("yyyy/MM/dd");
                        // The update resets the item's date to today, formatted the same way as on
                        // insert.
                        String ItemDate = dt.format(new Date());
                        bi.setSellerID(SellerID);
                        bi.setItemDate(ItemDate);
                        // The ID from the long-pressed row identifies which record updateItemData
                        // overwrites.
                        bi.setItemID(BnRegularUpdate.getItemID());
                        di.updateItemData(bi, 0.0);
                        arrayItem = di.selectOccasionalItem("Occasional", newDate);
                        lstItemDisplay.setAdapter(new AdapterOccasionalList(getActivity(), arrayItem));
                        Toast.makeText(getContext(), "Update Successful", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                }
            });

            // Adding a seller from here reloads this dialog's spinner, because occasionalSp was
            // reassigned above.
            addSellerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFunction();
                }
            });

            OccasionalCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
        if (Title.equalsIgnoreCase("Delete Occasional Item")) {
            // Confirmation dialog styled with the platform's Holo light dialog theme; choosing No
            // simply closes it.
            new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog))
                    .setIcon(android.R.drawable.ic_delete)
                    .setTitle("Confirm")
                    .setMessage("Are you sure want to delete?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletes the row whose ID the long-press listener stored in
                            // DeleteItemID.
                            di.delete_Item(DeleteItemID);
                            Toast.makeText(getContext(), "Item Deleted Sucessfully", Toast.LENGTH_LONG).show();
                            // Looks the list up again from the fragment's current view before
                            // resetting its adapter with the refreshed query.
                            lstItemDisplay = getView().findViewById(R.id.occasional_tv_itemName);
                            arrayItem = di.selectOccasionalItem("Occasional", newDate);
                            lstItemDisplay.setAdapter(new AdapterOccasionalList(getActivity(), arrayItem));
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the add-seller dialog. On save it reloads whichever spinner occasionalSp last pointed
     * to, so it must only be called from a dialog that has already assigned occasionalSp.
     */
    void DialogFunction() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_seller);
        dialog.setTitle("Seller");
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A fresh bean and DB_Seller are made on each call, and the view fields are reassigned, so
        // the save listener reads this dialog's inputs.
        bs = new Bean_Seller();
        ds = new DB_Seller(getActivity());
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
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int error = 0;
                // Only the name is required; an empty name blocks the insert, while empty address
                // and email default to "-".
                if (edSName.getText().length() <= 0) {
                    edSName.setError("Enter Seller Name");
                    error = 1;
                } else {
                    lySellerName.setErrorEnabled(false);
                    bs.setSellerName(edSName.getText().toString());
                }
                if (edSAddress.getText().length() <= 0) {
                    bs.setSellerAddress("-");
                } else {
                    bs.setSellerAddress(edSAddress.getText().toString());
                    lySellerAddress.setErrorEnabled(false);
                }
                // A mobile number is stored only when it has exactly 10 characters. Any other
                // length, e.g. 9 digits or empty, is stored as "-" without an error.
                if (edSMobile.getText().length() != 10) {
                    bs.setSellerMobile("-");
                } else {
                    lySellerMobile.setErrorEnabled(false);
                    bs.setSellerMobile(edSMobile.getText().toString());
                }
                if (edSEmail.getText().length() <= 0) {
                    bs.setSellerEmail("-");
                } else {
                    lySellerEmail.setErrorEnabled(false);
                    bs.setSellerEmail(edSEmail.getText().toString());
                }
                if (error == 0) {
                    // A return of 0 from validateSeller lets the insert go ahead. Any other value
                    // keeps the dialog open with a toast instead of inserting a duplicate name.
                    if (ds.validateSeller(bs.getSellerName()) == 0) {
                        ds.insertDetail(bs);
                        Toast.makeText(getContext(), "Record Inserted Sucessfully", Toast.LENGTH_LONG).show();
                        // The list is reloaded through dbc, a separate DB_Seller instance, and
                        // then put into the spinner of the dialog that opened this one.
                        arraySeller = dbc.selectAllSeller();
                        occasionalSp.setAdapter(new AdapterSellerSpinner(getActivity(), arraySeller));
                        // Resets the spinner to its first entry after the new adapter is set.
                        occasionalSp.setSelection(0);
                        dialog.dismiss();
                    } else {
                        Toast.makeText(getContext(), "Already Seller Available!!", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });
        // Closes the dialog without saving; the entered values are discarded with it.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
