/*
 * Shows the items of type "Regular" for the date taken from the host activity, and lets the user
 * change an item's daily quantity, add, edit or delete items, and add sellers, each through a
 * dialog. Rows come from DB_Item.selectAllItem("Regular", newDate) and are drawn by
 * AdapterItemRecycler; after every write the list is queried again and a new adapter is set. A
 * long press copies the row's fields into bnRegularUpdate and deleteItemID, and the context-menu
 * handlers read them from there. The spinner listeners write sellerID, and the save handlers read
 * it.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.Adapter.AdapterItemRecycler;
import com.evbevia.Adapter.AdapterSellerSpinner;
import com.evbevia.Bean.BeanSellerSpinner;
import com.evbevia.Bean.Bean_RegularItem;
import com.evbevia.Bean.Bean_Seller;
import com.evbevia.DBHelper.DB_DailyItem;
import com.evbevia.DBHelper.DB_Item;
import com.evbevia.DBHelper.DB_Seller;
import com.evbevia.Design.Activity_Main;
import com.evbevia.R;
import com.evbevia.RecyclerTouchListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class RegularFragment extends Fragment {

    /**
     * Id text of the long-pressed row, which the Delete confirmation passes to delete_Item; it
     * stays empty until a long press has happened.
     */
    String deleteItemID = "";
    FloatingActionButton btnRegularItem;
    Spinner regularSp;
    ArrayList<BeanSellerSpinner> arraySeller;
    DB_Seller dbc;
    DB_Item di;
    DB_DailyItem ddi;
    /**
     * Written only by the seller spinner listeners and never reset, so it keeps the last selection
     * across dialogs; 0 is the value both save handlers reject as "no seller".
     */
    int sellerID;
    ArrayList<Bean_RegularItem> arrayItem;
    RecyclerView lstItemDisplay;
    /**
     * Date string read once from Activity_Main in onCreateView; every list query in this fragment
     * filters on it, while new and edited items are stamped with the current date instead.
     */
    public String newDate = "";
    /**
     * Holds the fields of the row captured by onLongClick, used to prefill the Edit dialog and to
     * supply the item id for updateItemData.
     */
    Bean_RegularItem bnRegularUpdate;

    /**
     * Seller form state, reassigned on each DialogFunction call; validation_Seller reads these
     * views and fills bs, so it only works after DialogFunction has set them.
     */
    Bean_Seller bs;
    EditText edSName, edSAddress, edSMobile, edSEmail;
    Button btnSave, btnClear;
    DB_Seller ds;
    TextInputLayout lySellerName, lySellerAddress, lySellerMobile, lySellerEmail;
    /**
     * Values of the quantity dialog: updateID comes from the tapped row, updateQuantity from the
     * parsed input.
     */
    Double updateQuantity;
    int updateID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_regular, container, false);
        btnRegularItem = view.findViewById(R.id.regular_btn_item);

        bnRegularUpdate = new Bean_RegularItem();
        // The cast requires the host activity to be Activity_Main; any other host throws
        // ClassCastException here.
        newDate = ((Activity_Main) getActivity()).getStrDate();
        arraySeller = new ArrayList<BeanSellerSpinner>();

        lstItemDisplay = view.findViewById(R.id.regular_tv_itemName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lstItemDisplay.setLayoutManager(layoutManager);

        dbc = new DB_Seller(getActivity());
        di = new DB_Item(getActivity());
        ddi = new DB_DailyItem(getActivity());
        // Loaded here, but each item dialog reloads it so that sellers added later also appear.
        arraySeller = dbc.selectAllSeller();
        arrayItem = di.selectAllItem("Regular", newDate);
        lstItemDisplay.setAdapter(new AdapterItemRecycler(arrayItem, getActivity()));
        // Lets a long press on the list open the menu built in onCreateContextMenu.
        registerForContextMenu(lstItemDisplay);

        lstItemDisplay.addOnItemTouchListener(new RecyclerTouchListener(getContext(), lstItemDisplay, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The ids and quantity come from the tapped row's own TextViews, not from
                // arrayItem at position; Integer.parseInt throws if the id text is not a whole
                // number.
                String daily_item_quantity_id = ((TextView) view.findViewById(R.id.regular_tv_daily_id)).getText().toString();
                String item_quantity = ((TextView) view.findViewById(R.id.regular_item_list_all_item_quantity)).getText().toString();
                updateID = Integer.parseInt(daily_item_quantity_id);

                final Dialog dialog = new Dialog(getActivity());
                dialog.setTitle("Daily Update Item");
                dialog.setContentView(R.layout.layout_qun_update);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();

                final TextInputLayout TILDailyQuantity = dialog.findViewById(R.id.update_daily_dialogue_ly_itemquantity);
                final EditText EtDailyQuantity = dialog.findViewById(R.id.update_daily_dialogue_ed_itemquantity);
                Button btnSubmit = dialog.findViewById(R.id.update_daily_btn_submit);
                Button btnCancel = dialog.findViewById(R.id.update_daily_btn_cancel);

                EtDailyQuantity.setText(item_quantity);
                // Moves the cursor to the end of the prefilled quantity so the user can edit it
                // directly.
                EtDailyQuantity.setSelection(EtDailyQuantity.length());

                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // count becomes 1 on any failed check; the write happens only while it is
                        // still 0.
                        int count = 0;
                        if (EtDailyQuantity.getText().length() > 0) {
                            // A lone "." is caught here because Double.parseDouble(".") would
                            // throw NumberFormatException.
                            if (!EtDailyQuantity.getText().toString().equalsIgnoreCase(".")) {
                                updateQuantity = Double.parseDouble(EtDailyQuantity.getText().toString());
                            } else {
                                count = 1;
                                EtDailyQuantity.setError("Please Enter Valid Item Quantity");
                            }
                        } else {
                            count = 1;
                            TILDailyQuantity.setError("Please Enter Item Quantity");
                        }
                        if (count == 0) {
                            // After the update, the list is queried again and given a new adapter
                            // so the changed quantity shows up.
                            ddi.updateDailyItemQuantity(updateQuantity, updateID);
                            Toast.makeText(getContext(), "Daily Item Update Sucessfully", Toast.LENGTH_LONG).show();
                            arrayItem = di.selectAllItem("Regular", newDate);
                            lstItemDisplay.setAdapter(new AdapterItemRecycler(arrayItem, getActivity()));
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

            @Override
            public void onLongClick(View view, int position) {
                // Captures the row for the context menu that follows; its Edit and Delete handlers
                // read deleteItemID and bnRegularUpdate.
                deleteItemID = ((TextView) view.findViewById(R.id.regular_tv_id)).getText().toString();
                String pr = ((TextView) view.findViewById(R.id.regular_item_list_all_item_price)).getText().toString();
                // Strips the rupee sign and space that the row puts before the price, e.g. "₹ 45"
                // becomes "45", so the Edit dialog shows a plain number.
                pr = pr.replace("\u20b9 ", "");
                bnRegularUpdate.setItemID(Integer.parseInt(((TextView) view.findViewById(R.id.regular_tv_id)).getText().toString()));
                bnRegularUpdate.setItemPrice(pr);
                bnRegularUpdate.setItemName(((TextView) view.findViewById(R.id.regular_tv_name)).getText().toString());
                bnRegularUpdate.setItemDiscription(((TextView) view.findViewById(R.id.regular_tv_discription)).getText().toString());
                // Integer.parseInt throws if the row's hidden seller id text is not an integer.
                bnRegularUpdate.setSellerID(Integer.parseInt(((TextView) view.findViewById(R.id.regular_tv_seller)).getText().toString()));
            }
        }));
        btnRegularItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.setTitle("Insert Item");
                // Not cancelable, so only Save (after validation passes) or Cancel closes the
                // insert dialog.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.activity_dialogue);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
                Button btnSave = dialog.findViewById(R.id.dialogue_save);
                Button btnClear = dialog.findViewById(R.id.dialogue_cancel);
                final EditText RegularItemName = dialog.findViewById(R.id.dialogue_ed_itemname);
                final EditText RegularItemPrice = dialog.findViewById(R.id.dialogue_ed_price);
                final EditText RegularItemDiscription = dialog.findViewById(R.id.dialogue_ed_discription);
                final EditText RegularItemQty = dialog.findViewById(R.id.dialogue_ed_qty);
                ImageView addSellerImage = dialog.findViewById(R.id.dialog_add_seller);

                regularSp = dialog.findViewById(R.id.dialogue_sp_seller);
                // Reloads sellers so any added since the fragment was created are listed.
                arraySeller = dbc.selectAllSeller();
                regularSp.setAdapter(new AdapterSellerSpinner(getActivity(), arraySeller));

                // A Spinner reports its initial selection too, so sellerID is set to the first
                // seller's id as soon as a list is shown; with no sellers there is no selection
                // and sellerID keeps its previous value.
                regularSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        TextView tv = view.findViewById(R.id.sp_seller_tv_id);
                        // The seller id is read from the selected row's hidden TextView, not from
                        // arraySeller.
                        sellerID = Integer.parseInt(tv.getText().toString());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every check runs even after one fails, so all field errors show at once;
                        // any failure leaves count at 1 and blocks the insert.
                        int count = 0;
                        Bean_RegularItem br = new Bean_RegularItem();
                        Double initialQuantity = 0.0;
                        if (RegularItemName.getText().length() > 0) {
                            br.setItemName(RegularItemName.getText().toString());
                        } else {
                            RegularItemName.setError("Please Enter Item Name");
                            count = 1;
                        }
                        if (RegularItemPrice.getText().length() > 0) {
                            if (!RegularItemPrice.getText().toString().equalsIgnoreCase(".")) {
                                // A price that parses to zero is rejected, e.g. "0.00" gives 0.0
                                // and shows the zero-price error.
                                if (Double.parseDouble(RegularItemPrice.getText().toString()) != 0.0) {
                                    br.setItemPrice(RegularItemPrice.getText().toString());
                                } else {
                                    count = 1;
                                    RegularItemPrice.setError("Item Price Can't Be Set Zero");
                                }
                            } else {
                                count = 1;
                                RegularItemPrice.setError("Please Enter Item Price");
                            }
                        } else {
                            count = 1;
                            RegularItemPrice.setError("Please Enter Item Price");
                        }
                        if (RegularItemDiscription.getText().length() > 0) {
                            br.setItemDiscription(RegularItemDiscription.getText().toString());
                        } else br.setItemDiscription("-");
                        if (RegularItemQty.getText().length() > 0) {
                            if (!RegularItemQty.getText().toString().equalsIgnoreCase(".")) {
                                initialQuantity = Double.parseDouble(RegularItemQty.getText().toString());
                            } else {
                                count = 1;
                                RegularItemQty.setError("Please Enter Valid Item Quantity");
                            }
                        } else {
                            count = 1;
                            RegularItemQty.setError("Please Enter Item Quantity");
                        }
                        // sellerID 0 means no seller was ever selected, which happens when the
                        // seller table is empty.
                        if (sellerID == 0) {
                            count = 1;
                            Toast.makeText(getContext(), "Please Add Any Seller", Toast.LENGTH_LONG).show();
                        }
                        if (count == 0) {
                            br.setItemType("Regular");
                            // Stamps the item with today's date in the yyyy/MM/dd pattern, using
                            // the device's default locale.
                            Format formatter = new SimpleDateFormat("yyyy/MM/dd");
                            String currentDate = formatter.format(new Date());
                            br.setSellerID(sellerID);
                            br.setItemDate(currentDate);

                            //the "#.##" for two digit decimal point
                            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                            // Rounds to at most two decimals by formatting and parsing back, e.g.
                            // 1.256 becomes "1.26" and then 1.26, and 3.0 becomes "3"; the US
                            // symbols force a '.' separator so Double.valueOf can parse the text.
                            initialQuantity = Double.valueOf(df.format(initialQuantity));
                            di.insertDetail(br, initialQuantity);
                            // Queries again with newDate, not today's date, before rebuilding the
                            // adapter.
                            arrayItem = di.selectAllItem("Regular", newDate);
                            lstItemDisplay.setAdapter(new AdapterItemRecycler(arrayItem, getActivity()));
                            Toast.makeText(getContext(), "Insert Successfully in today's date", Toast.LENGTH_LONG).show();
                            dialog.dismiss();
                        }
                    }
                });
                btnClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                addSellerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the seller form; on save it refreshes regularSp, the spinner of
                        // this dialog.
                        DialogFunction();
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
        // These titles are matched by text in onContextItemSelected, so both places must use the
        // same strings.
        menu.add("Edit Item");
        menu.add("Delete Item");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The chosen action is picked by comparing the title text, ignoring case.
        String s = item.getTitle().toString();
        if (s.equalsIgnoreCase("Edit Item")) {
            // Reuses the insert layout; unlike the insert dialog, this one keeps the default
            // cancelable behaviour.
            final Dialog dialog = new Dialog(getActivity());
            dialog.setTitle("Update Item");
            dialog.setContentView(R.layout.activity_dialogue);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            Button btnSave = dialog.findViewById(R.id.dialogue_save);
            Button btnClear = dialog.findViewById(R.id.dialogue_cancel);
            btnSave.setText("Update");
            final EditText RegularItemName = dialog.findViewById(R.id.dialogue_ed_itemname);
            final EditText RegularItemPrice = dialog.findViewById(R.id.dialogue_ed_price);
            final EditText RegularItemDiscription = dialog.findViewById(R.id.dialogue_ed_discription);
            regularSp = dialog.findViewById(R.id.dialogue_sp_seller);
            final EditText RegularItemQty = dialog.findViewById(R.id.dialogue_ed_qty);
            final LinearLayout ll = dialog.findViewById(R.id.dialogue_linear_qty);
            ImageView addSellerImage = dialog.findViewById(R.id.dialog_add_seller);

            arraySeller = dbc.selectAllSeller();
            regularSp.setAdapter(new AdapterSellerSpinner(getActivity(), arraySeller));

            // Preselects the spinner entry whose seller id matches the captured row; if none
            // matches, the spinner stays on its first entry, and the listener then sets sellerID
            // from whichever entry ends up selected.
            for (int i = 0; i < arraySeller.size(); i++) {
                if (bnRegularUpdate.getSellerID() == arraySeller.get(i).getSellerID()) {
                    regularSp.setSelection(i);
                    break;
                }
            }
            // The quantity field is prefilled from di.selectByDefault for the captured item id,
            // not from the row's shown quantity.
            RegularItemQty.setText(String.valueOf(di.selectByDefault(bnRegularUpdate.getItemID())));

            RegularItemName.setText(bnRegularUpdate.getItemName());
            RegularItemName.setSelection(RegularItemName.length());
            RegularItemPrice.setText(bnRegularUpdate.getItemPrice());
            RegularItemPrice.setSelection(RegularItemPrice.length());
            RegularItemDiscription.setText(bnRegularUpdate.getItemDiscription());
            RegularItemDiscription.setSelection(RegularItemDiscription.length());

            regularSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    TextView tv = view.findViewById(R.id.sp_seller_tv_id);
                    sellerID = Integer.parseInt(tv.getText().toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int count = 0;
                    Bean_RegularItem br = new Bean_RegularItem();
                    Double initialQuantity = 0.0;
                    if (RegularItemName.getText().length() > 0) {
                        br.setItemName(RegularItemName.getText().toString());
                    } else {
                        RegularItemName.setError("Please Enter Item Name");
                        count = 1;
                    }
                    // Same price rules as the insert dialog: empty, "." and zero are rejected.
                    if (RegularItemPrice.getText().length() > 0) {
                        if (!RegularItemPrice.getText().toString().equalsIgnoreCase(".")) {
                            if (Double.parseDouble(RegularItemPrice.getText().toString()) != 0.0) {
                                br.setItemPrice(RegularItemPrice.getText().toString());
                            } else {
                                count = 1;
                                RegularItemPrice.setError("Item Price Can't Be Set Zero");
                            }
                        } else {
                            count = 1;
                            RegularItemPrice.setError("Please Enter Item Price");
                        }
                    } else {
                        count = 1;
                        RegularItemPrice.setError("Please Enter Item Price");
                    }
                    if (RegularItemQty.getText().length() > 0) {
                        if (!RegularItemQty.getText().toString().equalsIgnoreCase(".")) {
                            initialQuantity = Double.parseDouble(RegularItemQty.getText().toString());
                        } else {
                            count = 1;
                            RegularItemQty.setError("Please Enter Valid Item Quantity");
                        }
                    } else {
                        count = 1;
                        RegularItemQty.setError("Please Enter Item Quantity");
                    }
                    if (RegularItemDiscription.getText().length() > 0) {
                        br.setItemDiscription(RegularItemDiscription.getText().toString());
                    } else br.setItemDiscription("-");


                    if (sellerID == 0) {
                        count = 1;
                        Toast.makeText(getContext(), "Please Add Any Seller", Toast.LENGTH_LONG).show();
                    }
                    if (count == 0) {
                        br.setItemType("Regular");
                        Format formatter = new SimpleDateFormat("yyyy/MM/dd");
                        String currentDate = formatter.format(new Date());
                        br.setSellerID(sellerID);
                        br.setItemDate(currentDate);
                        // Carries the captured id so updateItemData changes that record; the other
                        // fields come from the form.
                        br.setItemID(bnRegularUpdate.getItemID());
                        //the "#.##" for two digit decimal point
                        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                        // Same two-decimal rounding as on insert, e.g. 1.256 is stored as 1.26.
                        initialQuantity = Double.valueOf(df.format(initialQuantity));
                        di.updateItemData(br, initialQuantity);
                        arrayItem = di.selectAllItem("Regular", newDate);
                        lstItemDisplay.setAdapter(new AdapterItemRecycler(arrayItem, getActivity()));
                        Toast.makeText(getContext(), "Update Successful", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                }
            });

            addSellerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFunction();
                }
            });

            btnClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // A separate check rather than an else branch; since the titles differ, at most one branch
        // runs.
        if (s.equalsIgnoreCase("Delete Item")) {
            new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog))
                    .setIcon(android.R.drawable.ic_delete)
                    .setTitle("Confirm")
                    .setMessage("Are you sure want to delete?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Deletes by the id text stored in the last long press, then refreshes
                            // the list.
                            di.delete_Item(deleteItemID);
                            Toast.makeText(getContext(), "Item Deleted Sucessfully", Toast.LENGTH_LONG).show();
                            arrayItem = di.selectAllItem("Regular", newDate);
                            // Looks up the list view again from the fragment's current view before
                            // setting the new adapter.
                            lstItemDisplay = getView().findViewById(R.id.regular_tv_itemName);
                            lstItemDisplay.setAdapter(new AdapterItemRecycler(arrayItem, getActivity()));
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the seller form and stores its views and a fresh Bean_Seller in fields so
     * validation_Seller can read them. On save, validation fills bs; validateSeller checks the
     * name, and only a result of 0 leads to an insert. The seller spinner is then reloaded with
     * its first entry selected. regularSp is whichever item dialog's spinner was found last, so
     * that is the one refreshed.
     */
    void DialogFunction() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_seller);
        dialog.setTitle("Seller");
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            public void onClick(View view) {
                if (validation_Seller() == 0) {
                    // The name passed here was just copied into bs by validation_Seller, so
                    // validation has to run first.
                    if (ds.validateSeller(bs.getSellerName()) == 0) {
                        ds.insertDetail(bs);
                        Toast.makeText(getContext(), "Record Inserted Sucessfully", Toast.LENGTH_LONG).show();
                        arraySeller = dbc.selectAllSeller();
                        regularSp.setAdapter(new AdapterSellerSpinner(getActivity(), arraySeller));
                        // Selects the first entry, not necessarily the new seller; which one comes
                        // first depends on selectAllSeller's order, and the listener then updates
                        // sellerID to it.
                        regularSp.setSelection(0);
                        dialog.dismiss();
                    } else
                        Toast.makeText(getContext(), "Already Seller Available!!", Toast.LENGTH_LONG).show();
                }
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns 0 when the form is valid and 1 otherwise; only the name is required. Empty address
     * and email are stored as "-". Mobile is kept only when it is exactly 10 characters, so
     * "12345" is stored as "-" without showing an error.
     */
    int validation_Seller() {
        int count = 0;
        if (edSName.getText().length() > 0) {
            // Clears any error shown on the TextInputLayout; errors from setError sit on the
            // EditText itself, not on the layout.
            lySellerName.setErrorEnabled(false);
            bs.setSellerName(edSName.getText().toString());
        } else {
            count = 1;
            edSName.setError("Enter Seller Name");
        }
        if (edSAddress.getText().length() > 0) {
            bs.setSellerAddress(edSAddress.getText().toString());
            lySellerAddress.setErrorEnabled(false);
        } else bs.setSellerAddress("-");
        if (edSMobile.getText().length() == 10) {
            lySellerMobile.setErrorEnabled(false);
            bs.setSellerMobile(edSMobile.getText().toString());
        } else bs.setSellerMobile("-");
        if (edSEmail.getText().length() > 0) {
            lySellerEmail.setErrorEnabled(false);
            bs.setSellerEmail(edSEmail.getText().toString());
        } else bs.setSellerEmail("-");

        return count;
    }
}
