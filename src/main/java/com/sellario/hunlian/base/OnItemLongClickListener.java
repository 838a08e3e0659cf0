/*
 * Callback that receives the long-clicked view, its list position and the item.
 */
package com.sellario.hunlian.base;

import android.view.View;

public interface OnItemLongClickListener<T> {
	void onLongClick(View v, int position, T item);
}
