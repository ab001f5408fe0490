/*
 * Lists occasional Bean_RegularItem entries, one occasional_item_layout row per entry. getView
 * inflates a row only when no recycled convertView arrives, keeps its TextViews in a ViewHolder
 * attached as the view's tag, and on each call rebinds the id, name, price, description, seller
 * id, quantity, date and seller name and applies an icon font from assets. The rows follow the
 * caller's list reference passed to the constructor.
 */
package com.evbevia.Adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbevia.Bean.Bean_RegularItem;
import com.evbevia.R;

import java.util.ArrayList;

public class AdapterOccasionalList extends BaseAdapter {
    Activity act;
    ArrayList<Bean_RegularItem> arrayItem;
    Typeface tf;

    /**
     * One row's cached views; txtFont shows an icon glyph, and txtPrice and txtPriceDisplay carry
     * the same price in two forms.
     */
    private class ViewHolder {
        TextView txtID, txtName, txtDate, txtDiscription, txtPrice,txtPriceDisplay, txtSellerID, txtFont, txtSellerName,txtQty;
    }

    public AdapterOccasionalList(Activity act, ArrayList<Bean_RegularItem> arrayItem) {
        this.arrayItem = arrayItem;
        this.act = act;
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
        if (convertView == null) {
            // Inflated with no parent, so the hosting list attaches the row.
            convertView = inflater.inflate(R.layout.occasional_item_layout, null);
            viewHolder = new ViewHolder();

            viewHolder.txtID = convertView.findViewById(R.id.occasional_tv_id);
            viewHolder.txtName = convertView.findViewById(R.id.occasional_tv_name);
            viewHolder.txtFont = convertView.findViewById(R.id.occasional_ttf_symbol);
            viewHolder.txtPrice = convertView.findViewById(R.id.occasional_tv_price);
            viewHolder.txtPriceDisplay = convertView.findViewById(R.id.occasional_list_all_item_price);
            viewHolder.txtDiscription = convertView.findViewById(R.id.occasional_tv_discription);
            viewHolder.txtSellerID = convertView.findViewById(R.id.occasional_tv_seller);
            viewHolder.txtQty = convertView.findViewById(R.id.occasional_list_all_item_quantity);
            viewHolder.txtDate = convertView.findViewById(R.id.occasional_tv_date);
            viewHolder.txtSellerName = convertView.findViewById(R.id.occasional_tv_seller_name);

            // Stored so the else branch can fetch these lookups when the row comes back for reuse.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Reads the font file from assets on each call; the file must be present there.
        tf = Typeface.createFromAsset(act.getAssets(), "fontawesome-webfont.ttf");
        viewHolder.txtFont.setTypeface(tf);
        viewHolder.txtID.setText("" + arrayItem.get(position).getItemID());
        viewHolder.txtName.setText("" + arrayItem.get(position).getItemName());
        viewHolder.txtPrice.setText("" + arrayItem.get(position).getItemPrice());
        // The rupee-prefixed copy is what the row displays, while txtPrice keeps the bare number.
        viewHolder.txtPriceDisplay.setText("₹ "+arrayItem.get(position).getItemPrice());
        viewHolder.txtDiscription.setText("" + arrayItem.get(position).getItemDiscription());
        viewHolder.txtSellerID.setText("" + arrayItem.get(position).getSellerID());
        viewHolder.txtQty.setText(""+arrayItem.get(position).getItemQuantity());
        // The date is shown as stored, with no reformatting.
        viewHolder.txtDate.setText(""+arrayItem.get(position).getItemDate());
        viewHolder.txtSellerName.setText(""+arrayItem.get(position).getSellerName());
        return convertView;
    }
}
