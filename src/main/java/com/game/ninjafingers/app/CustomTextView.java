/*
 * Draws bold text twice inside a FrameLayout to give a shadowed title: the back TextView at index
 * 0 is shifted 3 px right and down in its own color, and the front one at index 1 sits over it,
 * since FrameLayout draws later children on top. The text, color, size and single-line setters
 * write both layers so they stay identical. The text size comes either from an XML attribute taken
 * in pixels or from a size that the second constructor scales by screen density.
 */
package com.game.ninjafingers.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.IconResIds;

public class CustomTextView extends LinearLayout
{
	public TextView[] textViews;
	public FrameLayout container;
	/**
	 * Layout params shared by both inner TextViews; in the XML constructor the same object is also
	 * set on this view and on the container.
	 */
	public LayoutParams layoutParams;
	
	public CustomTextView(Context context, AttributeSet attr)
    {
        super(context, attr);
        
        TypedArray attrs = getContext().obtainStyledAttributes(attr, IconResIds.ids);
        
        String text = attrs.getString(0);
		// Falls back to 32 px when the attribute at index 2 is absent; the value is then applied
		// in pixels unchanged.
		int textSize = attrs.getDimensionPixelSize(2, 32);
		attrs.recycle();
        
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        
        this.setLayoutParams(layoutParams);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);

        container = new FrameLayout(context);
        container.setLayoutParams(layoutParams);
        this.addView(container);
        
        // two stacked copies of the text: a shifted back layer and the front layer
        textViews = new TextView[2];
        for ( int i = 0; i < 2; ++i )
        {
        	textViews[i] = new TextView(context);
        	textViews[i].setTypeface(Typeface.DEFAULT_BOLD);
        	textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	    	textViews[i].setLayoutParams(layoutParams);
	    	textViews[i].setText(text);
	    	textViews[i].setTextColor(getResources().getColor((i==0?R.color.title_back:R.color.title_fore)));
	    	textViews[i].setPadding((i==0?3:0),(i==0?3:0),0,0);
	    	container.addView(textViews[i]);
        }
    }
	
	public CustomTextView(Context context, String text, int size, int maxwidth, LayoutParams params)
    {
        super(context);
        
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        
        this.setLayoutParams(params);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);
        
        container = new FrameLayout(context);
        // The container and this view share the same params object.
        container.setLayoutParams(params);
        this.addView(container);
        
        textViews = new TextView[2];
        for ( int i = 0; i < 2; ++i )
        {
        	textViews[i] = new TextView(context);
        	textViews[i].setTypeface(Typeface.DEFAULT_BOLD);
	    	// Scales by density and truncates, e.g. size 22 at density 1.5 gives 33 px, so callers
	    	// pass density-independent units.
	    	textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(size * getResources().getDisplayMetrics().density));
	    	textViews[i].setSingleLine(true);
	    	textViews[i].setLayoutParams(layoutParams);
	    	textViews[i].setText(text);
	    	textViews[i].setTextColor(getResources().getColor((i==0?R.color.title_back:R.color.title_fore)));
	    	textViews[i].setPadding((i==0?3:0),(i==0?3:0),0,0);
	    	container.addView(textViews[i]);
        }
    }
	
	
	public CustomTextView setText(String text)
	{
		textViews[0].setText(text);
    	textViews[1].setText(text);
    	return this;
	}
	
	/**
	 * Hiding removes only the front layer with GONE, leaving the shifted back layer on screen by
	 * itself.
	 */
	public CustomTextView setSecondaryHidden(boolean hidden)
	{
		textViews[1].setVisibility(hidden?View.GONE:View.VISIBLE);
		return this;
	}
	
	public  String getText()
	{
		// Reads the back layer, which matches the front as long as text is set through setText.
		return textViews[0].getText().toString();
	}
	
	public void setSingleLine(boolean single)
	{
		textViews[0].setSingleLine(single);
		textViews[1].setSingleLine(single);
	}
	
	public void setTextColor(int color)
	{
		textViews[0].setTextColor(color);
		textViews[1].setTextColor(color);
	}
	
	/**
	 * Unlike the constructors, this uses the one-argument TextView.setTextSize, which reads the
	 * value as scaled pixels, so 16 here is not 16 px.
	 */
	public void setTextSize(int textSize)
	{
		textViews[0].setTextSize(textSize);
		textViews[1].setTextSize(textSize);
	}
}
