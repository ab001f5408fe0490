/*
 * Shows Bean_Seller entries as list rows with each seller's id, name, address, mobile and email.
 * getView inflates lst_seller_layout only for a fresh row, keeps the five TextViews in a
 * ViewHolder tag, and rewrites all of them from the seller at the position. getItemId returns that
 * seller's id, so item-click callbacks receive it as their id argument.
 */
package com.evbevia.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbevia.Bean.Bean_Seller;
import com.evbevia.R;

import java.util.ArrayList;

public class AdapterSellerList extends BaseAdapter {
    Activity act;
    ArrayList<Bean_Seller> arraySeller;

    private class ViewHolder{
        TextView txtID,txtName,txtAddress,txtMobile,txtEmail;
    }

    public AdapterSellerList(Activity act, ArrayList<Bean_Seller> arraySeller) {
        this.arraySeller = arraySeller;
        this.act = act;
    }

    @Override
    public int getCount() {
        return arraySeller.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Item-click callbacks receive this value as their id, letting a caller pick the seller
        // without reading the row's text.
        return arraySeller.get(position).getSellerID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        LayoutInflater inflater = act.getLayoutInflater();
        if (convertView == null) {
            // Parentless inflate; the list view attaches the row.
            convertView = inflater.inflate(R.layout.lst_seller_layout, null);
            viewHolder = new ViewHolder();

            viewHolder.txtID = convertView.findViewById(R.id.seller_tv_seller_id);
            viewHolder.txtName = convertView.findViewById(R.id.lst_seller_name);
            // The address text goes into the view whose id is lst_seller_item_name.
            viewHolder.txtAddress = convertView.findViewById(R.id.lst_seller_item_name);
            viewHolder.txtMobile = convertView.findViewById(R.id.lst_seller_mobile);
            viewHolder.txtEmail = convertView.findViewById(R.id.lst_seller_email);

            convertView.setTag(viewHolder);
        } else {
            // Reused rows carry the holder set above, so the cast holds for views this adapter
            // made.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every field is rewritten, so reused rows show only the current seller.
        viewHolder.txtID.setText("" + arraySeller.get(position).getSellerID());
        viewHolder.txtName.setText("" + arraySeller.get(position).getSellerName());
        viewHolder.txtAddress.setText("" + arraySeller.get(position).getSellerAddress());
        viewHolder.txtMobile.setText("" + arraySeller.get(position).getSellerMobile());
        viewHolder.txtEmail.setText("" + arraySeller.get(position).getSellerEmail());
        return convertView;
    }
}
