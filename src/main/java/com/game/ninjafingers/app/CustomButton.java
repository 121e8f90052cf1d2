/*
 * Builds a centered button-like container holding one CustomTextView, made either from XML
 * attributes or from explicit text and size; both constructors store the child in textView, which
 * getTextView and setText use.
 */
package com.game.ninjafingers.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import app.ui.IconResIds;

public class CustomButton extends LinearLayout
{
	public CustomTextView textView;
	
	public CustomButton(Context context, AttributeSet attr)
    {
        super(context, attr);
        this.setGravity(Gravity.CENTER);
        
        TypedArray attrs = getContext().obtainStyledAttributes(attr, IconResIds.ids);
	    String text = attrs.getString(0);
		float textSize = attrs.getDimensionPixelSize(2, 32);
		// Converts the pixel size to density-independent units because CustomTextView multiplies
		// by density again; e.g. 45 px at density 2.0 gives 22.5, cast to 22, which comes back as
		// 44 px.
		textSize = 1.0f / getResources().getDisplayMetrics().density * textSize;
		attrs.recycle();

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView = new CustomTextView(context, text, (int)textSize, 6, params);
        this.addView(textView);
    }
	
	public CustomButton(Context context, String text, int size, int maxWidth)
    {
        super(context);
        this.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    	textView = new CustomTextView(context, text, size, maxWidth, params);
    	this.addView(textView);
    }
	
	public CustomTextView getTextView()
	{
		return textView;
	}
	
	public void setText(String text)
	{
		this.textView.setText(text);
	}
}
