/*
 * Caches one list row's image, title and favorite icon views, and is stored as that row's tag.
 */
package com.melnovio.modsminecraft;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder{
	public ImageView image;
	public TextView title;
	public ImageView favIcon;
}
