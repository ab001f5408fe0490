/*
 * Feeds Bean_RegularItem entries to a RecyclerView, one regular_item row per entry.
 * onCreateViewHolder inflates the row, and the MyViewHolder constructor looks up its TextViews
 * once and registers the hosting Activity as the row's context-menu listener. onBindViewHolder
 * then writes each entry field into its view and applies an icon font from assets to the symbol
 * view. The list is the caller's own reference, so getItemCount tracks it.
 */
package com.evbevia.Adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.Bean.Bean_RegularItem;
import com.evbevia.R;

import java.util.ArrayList;

public class AdapterItemRecycler extends RecyclerView.Adapter<AdapterItemRecycler.MyViewHolder> {
    ArrayList<Bean_RegularItem> arrayItem;
    Activity act;
    Typeface tf;

    /**
     * Inner rather than static so the constructor can read the adapter's act field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
        TextView txtID,txtName,txtDiscription,txtPrice,txtPriceDisplay,txtSellerID,txtFont,txtQuantity,txtDailyID,txtSellerName;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtQuantity = itemView.findViewById(R.id.regular_item_list_all_item_quantity);
            txtDailyID = itemView.findViewById(R.id.regular_tv_daily_id);
            txtID = itemView.findViewById(R.id.regular_tv_id);
            txtName = itemView.findViewById(R.id.regular_tv_name);
            txtFont = itemView.findViewById(R.id.ttf_symbol);
            txtSellerName = itemView.findViewById(R.id.regular_tv_seller_name);
            txtPrice = itemView.findViewById(R.id.regular_tv_price);
            txtPriceDisplay = itemView.findViewById(R.id.regular_item_list_all_item_price);
            txtDiscription = itemView.findViewById(R.id.regular_tv_discription);
            txtSellerID = itemView.findViewById(R.id.regular_tv_seller);
            // Activity implements View.OnCreateContextMenuListener, so a long-press builds the
            // menu in the Activity's own callback, not in the method below.
            itemView.setOnCreateContextMenuListener(act);
        }

        /**
         * Left empty; the listener registered above is the Activity, so this method is not the one
         * reached by a long-press.
         */
        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        }
    }

    public AdapterItemRecycler(ArrayList<Bean_RegularItem> arrayItem, Activity act) {
        this.arrayItem = arrayItem;
        this.act = act;
    }

    @Override
    public AdapterItemRecycler.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // row's XML layout params are resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.regular_item,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AdapterItemRecycler.MyViewHolder holder, int position) {
        // The font file must exist under assets, or createFromAsset fails during binding.
        tf = Typeface.createFromAsset(act.getAssets(), "fontawesome-webfont.ttf");
        holder.txtFont.setTypeface(tf);
        holder.txtID.setText(""+arrayItem.get(position).getItemID());
        holder.txtName.setText(""+arrayItem.get(position).getItemName());
        holder.txtDiscription.setText(""+arrayItem.get(position).getItemDiscription());
        holder.txtSellerID.setText(""+arrayItem.get(position).getSellerID());
        holder.txtPrice.setText(""+arrayItem.get(position).getItemPrice());
        // The raw price stays in txtPrice, while txtPriceDisplay gets the same value with a rupee
        // prefix.
        holder.txtPriceDisplay.setText("₹ "+arrayItem.get(position).getItemPrice());
        holder.txtQuantity.setText(""+arrayItem.get(position).getItemQuantity());
        holder.txtDailyID.setText(""+arrayItem.get(position).getDailyUseID());
        holder.txtSellerName.setText(""+arrayItem.get(position).getSellerName());

    }

    @Override
    public int getItemCount() {
        return arrayItem.size();
    }
}
