/*
 * Small replacement for the ToolTip class of the tooltip library that MainActivity was written
 * against (package com.haarman.supertooltips), which no registry serves: it holds the text and
 * the colour that ToolTipRelativeLayout shows.
 */
package com.haarman.supertooltips;

public class ToolTip {

	private CharSequence text;
	private int color;

	public ToolTip withText(CharSequence text) {
		this.text = text;
		return this;
	}

	public ToolTip withColor(int color) {
		this.color = color;
		return this;
	}

	/** The tooltip is shown without animation, whatever the type. */
	public ToolTip withAnimationType(int animationType) {
		return this;
	}

	public CharSequence getText() {
		return text;
	}

	public int getColor() {
		return color;
	}
}
