/*
 * Feeds a two-cell grid where each cell pairs an icon with a label taken from two parallel arrays
 * at the same index.
 */
package com.qualenia.khelokbl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualenia.khelokbl.R;

public class MainGridAdapter extends BaseAdapter {

    /**
     * Index order matters: MainGridProjector maps positions 0 and 1 to screens, so both arrays
     * must keep the same order and length.
     */
    private Integer[] mainGridItems = new Integer[]{R.drawable.pub, R.drawable.giftbox};
    private Integer[] mainGridText = new Integer[]{R.string.menu_question, R.string.menu_rewards};
    private Context mContext;

    public MainGridAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The count comes from the label array alone; an icon array shorter than it would throw in
        // getView.
        return mainGridText.length;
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
        // Reuses a recycled cell when given one; only a null convertView inflates a new layout.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.main_grid_layout, null);
        }
        ImageView img_grid = convertView.findViewById(R.id.grid_img);
        TextView img_text = convertView.findViewById(R.id.grid_text);
        img_grid.setImageResource(mainGridItems[position]);
        img_text.setText(mainGridText[position]);
        return convertView;
    }
}
