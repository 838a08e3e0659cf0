/*
 * Feeds a list or grid of function entries, each an icon and a name, and turns a tap on an entry
 * into an ImageEvent posted on the default EventBus. The constructor keeps a reference to the
 * caller's list rather than a copy, so later changes to that list show after notifyDataSetChanged.
 * getView recycles rows through a ViewHolder stored in the view tag and rebinds the icon, label
 * and click handler on every call.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.bean.AppBean;
import com.sellario.hunlian.utils.event.ImageEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AppsAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater ;
    /**
     * Starts as an empty list, so getCount returns 0 when the constructor receives null. A
     * non-null list replaces it.
     */
    private ArrayList<AppBean> mDdata = new ArrayList<>();

    public AppsAdapter(Context context, ArrayList<AppBean> data) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        if (data != null) {
            this.mDdata = data;
        }

    }

    @Override
    public int getCount() {
        return mDdata.size();
    }

    @Override
    public Object getItem(int position) {
        return mDdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh row is inflated and searched for its views. A recycled convertView already
        // carries its ViewHolder in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_app, null);
            holder.iv_icon = convertView.findViewById(R.id.iv_icon);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AppBean app = mDdata.get(position);
        if (app != null) {
            holder.iv_icon.setBackgroundResource(app.getIcon());
            holder.tv_name.setText(app.getFuncName());
            // The listener is set again on each bind because a recycled row may now show a
            // different entry. The event code comes from an exact match on the function name, in
            // the order the seven names are tested: the third name posts ImageEvent(3). A name
            // outside the seven posts nothing.
            convertView.setOnClickListener(v -> {
                if (app.getFuncName().equals("图片")) {
                    EventBus.getDefault().post(new ImageEvent(1));
                } else if (app.getFuncName().equals("拍摄")) {
                    EventBus.getDefault().post(new ImageEvent(2));
                } else if (app.getFuncName().equals("位置")) {
                    EventBus.getDefault().post(new ImageEvent(3));
                } else if (app.getFuncName().equals("文件")) {
                    EventBus.getDefault().post(new ImageEvent(4));
                } else if (app.getFuncName().equals("视频")) {
                    EventBus.getDefault().post(new ImageEvent(5));
                } else if (app.getFuncName().equals("语音")) {
                    EventBus.getDefault().post(new ImageEvent(6));
                } else if (app.getFuncName().equals("名片")) {
                    EventBus.getDefault().post(new ImageEvent(7));
                }
            });
        }

        return convertView;
    }

    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_name;
    }
}
