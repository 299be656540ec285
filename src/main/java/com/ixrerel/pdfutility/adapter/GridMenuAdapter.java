package com.ixrerel.pdfutility.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.MainActivity;

import java.util.ArrayList;

/**
 * The tiles of the tool grid: each one shows a tool's icon and name on its colour. The position of
 * a tile is its index in the list.
 */
public class GridMenuAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<MainActivity.PDFUtilityMenu> menulist;

    public GridMenuAdapter(Context context, ArrayList<MainActivity.PDFUtilityMenu> menulist) {
        this.mContext = context;
        this.menulist = menulist;
    }

    @Override
    public int getCount() {
        return menulist.size();
    }

    @Override
    public Object getItem(int position) {
        return menulist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_menu, parent, false);
        }
        MainActivity.PDFUtilityMenu menu = menulist.get(position);
        // getColorresource holds a colour value, not a resource id.
        convertView.setBackgroundColor(menu.getColorresource());
        ((ImageView) convertView.findViewById(R.id.ivMenuIcon)).setImageResource(menu.getDrawableresource());
        ((TextView) convertView.findViewById(R.id.tvMenuName)).setText(menu.getStringresource());
        return convertView;
    }
}
