/*
 * Small replacement for the ToolTipView class of the tooltip library that MainActivity was
 * written against, which no registry serves: the text of a ToolTip on its colour, which remove()
 * takes off the screen.
 */
package com.haarman.supertooltips;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ToolTipView extends TextView implements View.OnClickListener {

	public interface OnToolTipViewClickedListener {
		void onToolTipViewClicked(ToolTipView toolTipView);
	}

	private OnToolTipViewClickedListener listener;

	public ToolTipView(Context context, ToolTip toolTip) {
		super(context);
		setText(toolTip.getText());
		setBackgroundColor(toolTip.getColor());
		int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		setOnClickListener(this);
	}

	public void setOnToolTipViewClickedListener(OnToolTipViewClickedListener listener) {
		this.listener = listener;
	}

	public void remove() {
		ViewGroup parent = (ViewGroup) getParent();
		if (parent != null) {
			parent.removeView(this);
		}
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onToolTipViewClicked(this);
		}
	}
}
