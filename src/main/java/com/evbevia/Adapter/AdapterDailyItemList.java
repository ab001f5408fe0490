/*
 * Fills a ListView-style list with BeanDailyItem entries, one daily_item_lst_layout row each.
 * getView inflates a row only when no recycled convertView is passed, caches its TextViews in a
 * ViewHolder kept as the view's tag, and then rebinds every field from the entry at the position.
 * The stored date is re-emitted day first and the total is rounded to two decimals before display.
 * The constructor keeps the caller's list reference, so the row count follows that list.
 */
package com.evbevia.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbevia.Bean.BeanDailyItem;
import com.evbevia.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Lists daily-use entries. mode picks the row style: "Item" hides the item name and "Seller" shows
 * it, both matched ignoring case.
 */
public class AdapterDailyItemList extends BaseAdapter {
    Activity act;
    ArrayList<BeanDailyItem> arrayItem;
    /**
     * Compared by getView on every bind, so it must not be null.
     */
    String mode;

    /**
     * Holds one row's looked-up views so a reused row skips findViewById; it rides on the row
     * through setTag/getTag.
     */
    private class ViewHolder{
        TextView txtItemID,txtDailyUseID,txtCurrentDate,txtItemName,txtQuantity,txtTotalPrice;
        LinearLayout llDaily_item_lst;
    }

    public AdapterDailyItemList(Activity act , ArrayList<BeanDailyItem> arrayItem , String mode) {
        this.arrayItem = arrayItem;
        this.act = act;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return arrayItem.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        LayoutInflater inflater = act.getLayoutInflater();
        if(convertView == null){
            // Inflated with no parent, so the list attaches the row itself.
            convertView = inflater.inflate(R.layout.daily_item_lst_layout,null);
            viewHolder = new ViewHolder();

            viewHolder.txtCurrentDate = convertView.findViewById(R.id.daily_lst_tv_date);
            viewHolder.txtDailyUseID = convertView.findViewById(R.id.daily_lst_tv_id);
            viewHolder.txtQuantity = convertView.findViewById(R.id.daily_lst_quantity);
            viewHolder.txtTotalPrice = convertView.findViewById(R.id.daily_lst_total);
            viewHolder.txtItemName = convertView.findViewById(R.id.daily_lst_tv_item);
            viewHolder.llDaily_item_lst = convertView.findViewById(R.id.daily_item_lst_layout);
            // Lets the else branch below recover this holder when the list hands the same view
            // back.
            convertView.setTag(viewHolder);
        }
        else{
            // Assumes the reused view came from this adapter, since only those carry a ViewHolder
            // tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Concatenating with an empty string turns the number into text for setText.
        viewHolder.txtDailyUseID.setText(""+arrayItem.get(position).getDailyUseID());
        String date = ""+arrayItem.get(position).getCurrentDate();

        // The input pattern must match how the date was stored, with slashes and year first, or
        // parse throws.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat visibleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date parsedDate = dateFormat.parse(date);
            viewHolder.txtCurrentDate.setText("Date:  "+visibleDateFormat.format(parsedDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        viewHolder.txtQuantity.setText(""+arrayItem.get(position).getQuantity());
        Double convertPrice = arrayItem.get(position).getTotalPrice();
        // Locale.US forces a '.' separator so Double.valueOf can read the string back; 3.14159
        // becomes "3.14" and 10.0 becomes "10", which reparses to 10.0 and shows as "₹ 10.0".
        Double format = Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(convertPrice));
        viewHolder.txtTotalPrice.setText("₹ "+format);

        // Rows are reused, so the visibility must be set on each bind. Any other mode value leaves
        // whatever the reused row had.
        if (mode.equalsIgnoreCase("Item")){
            viewHolder.txtItemName.setVisibility(View.GONE);
        }

        if (mode.equalsIgnoreCase("Seller")){
            viewHolder.txtItemName.setText(""+arrayItem.get(position).getItemName());
            viewHolder.txtItemName.setVisibility(View.VISIBLE);
        }


        return convertView;
    }
}
