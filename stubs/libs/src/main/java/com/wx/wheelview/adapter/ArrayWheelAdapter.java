// Small working stand-in for WheelView (com.wx.wheelview), written from the app's calls.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/** One text row per item; the wheel's current item is shown dark, the others grey. */
public class ArrayWheelAdapter<T> extends BaseAdapter {
    private final Context context;
    private List<T> data = new ArrayList<>();

    public ArrayWheelAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(String.valueOf(data.get(position)));
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        boolean current = parent instanceof WheelView && ((WheelView<?>) parent).getCurrentPosition() == position;
        view.setTextColor(current ? Color.BLACK : Color.GRAY);
        return view;
    }
}
