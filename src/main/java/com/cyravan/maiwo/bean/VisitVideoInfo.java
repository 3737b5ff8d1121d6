/*
 * Pairs a Bitmap with a text length in a plain holder that, unlike the other beans, does not
 * extend BaseBean; the setter keeps the caller's Bitmap object itself, not a copy.
 */
package com.cyravan.maiwo.bean;

import android.graphics.Bitmap;

public class VisitVideoInfo
{
	private Bitmap bitmap;
	private String length;

	public Bitmap getBitmap()
	{
		return bitmap;
	}

	public String getLength()
	{
		return length;
	}

	public void setBitmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}

	public void setLength(String length)
	{
		this.length = length;
	}
}
