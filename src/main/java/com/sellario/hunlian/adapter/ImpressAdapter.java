/*
 * Renders impression entries in item_impress rows as one HTML-styled line joining the username and
 * the content. A v_line view is toggled on each bind so that it shows only at the end of the list.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.ImpressBean;
import com.sellario.hunlian.utils.StringReplaceUtil;

public class ImpressAdapter extends BaseRecyclerViewAdapter<ImpressBean,BaseRecyclerViewHolder> {
    public ImpressAdapter(Context context) {
        super(context);
    }
private boolean isAt;
public void setType(boolean isAt){
    this.isAt = isAt;
}
    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, ImpressBean item) {
        // Html.fromHtml colors the username and content differently, joined by a full-width colon.
        // Both values are escaped, so markup characters in them show as typed.
        holder.setText(R.id.tv_content, Html.fromHtml("<font color= '#FC7B5F'>"+StringReplaceUtil.escapeHtml(item.getUsername())+"："+"</font>"+"<font color= '#666666'>"+StringReplaceUtil.escapeHtml(item.getContent())+"</font>"));
        // getItemCount()-1 is the last index, so with 5 items only position 4 shows v_line. A row
        // bound at any other position hides it again, even if it showed it before being recycled.
        holder.setVisible(R.id.v_line,position==getItemCount()-1);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_impress));
    }

    /**
     * A view with no tag is ignored, and otherwise the tag is unboxed to int and forwarded as the
     * position.
     */
    private View.OnClickListener onClickListener= view -> {
      if(null == view.getTag()) return;
      this.onItemClickListener.itemClick((int) view.getTag());
    };

    public interface OnItemClickListener {
        void itemClick(int position);
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
