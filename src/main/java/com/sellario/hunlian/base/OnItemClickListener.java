/*
 * Callback that receives the clicked view, its list position and the item.
 */
package com.sellario.hunlian.base;

import android.view.View;

public interface OnItemClickListener<T> {
	void onClick(View v, int position, T item);
}
