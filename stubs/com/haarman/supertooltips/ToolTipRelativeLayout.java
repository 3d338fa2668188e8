/*
 * Small replacement for the ToolTipRelativeLayout class of the tooltip library that MainActivity
 * was written against, which no registry serves: laid over the screen, it shows a ToolTipView
 * beside the view that the tooltip is for.
 */
package com.haarman.supertooltips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ToolTipRelativeLayout extends RelativeLayout {

	public ToolTipRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ToolTipView showToolTipForView(ToolTip toolTip, View view) {
		ToolTipView toolTipView = new ToolTipView(getContext(), toolTip);
		int[] layoutLocation = new int[2];
		int[] viewLocation = new int[2];
		getLocationOnScreen(layoutLocation);
		view.getLocationOnScreen(viewLocation);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// to the right of the view, its top edge level with the view's
		params.leftMargin = viewLocation[0] - layoutLocation[0] + view.getWidth();
		params.topMargin = viewLocation[1] - layoutLocation[1];
		addView(toolTipView, params);
		return toolTipView;
	}
}
