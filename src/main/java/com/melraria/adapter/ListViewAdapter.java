/*
 * Binds two parallel string lists to rows of the listview_item layout, showing each position's
 * line1 entry in lbl1 and its line2 entry in lbl2. Only line1 goes to the ArrayAdapter, so its
 * size sets the row count.
 */
package com.melraria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melraria.whatsappflashnotification.R;

import java.util.List;

/**
 * Class that adapts a list of Strings to a list view item
 * Only for two items
 */
public class ListViewAdapter extends ArrayAdapter<String> {

	private List<String> line1;
	/**
	 * Must hold at least as many entries as line1, or getView throws IndexOutOfBoundsException for
	 * the extra rows.
	 */
	private List<String> line2;
	private Context context;

	public ListViewAdapter(List<String> line1, List<String> line2, Context ctx) {
		super(ctx, R.layout.listview_item, line1);
		this.line1 = line1;
		this.line2 = line2;
		this.context = ctx;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is; both labels are overwritten below, so no old text
		// remains.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.listview_item, parent, false);
		}

		TextView tv1 = (TextView) convertView.findViewById(R.id.lbl1);
		tv1.setText(line1.get(position));
		
		TextView tv2 = (TextView) convertView.findViewById(R.id.lbl2);
		tv2.setText(line2.get(position));

		return convertView;
	}

}
