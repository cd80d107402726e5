// Small working stand-in for WheelView (com.wx.wheelview), written from the app's calls.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ListView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/** A list of items with one current item: a click on an item or setSelection makes it current and reports it. */
public class WheelView<T> extends ListView {
    public enum Skin { Holo }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private ArrayWheelAdapter<T> adapter;
    private List<T> data = new ArrayList<>();
    private int currentPosition;
    private OnWheelItemSelectedListener<T> listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener((parent, view, position, id) -> setSelection(position));
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setData(data);
        setAdapter(adapter);
    }

    public void setSkin(Skin skin) {
        // The skin argument is ignored here, and every call just sets a one-pixel light-gray
        // divider, unlike the library's WheelView, which draws the chosen skin's own look around
        // the selected item.
        setDivider(new ColorDrawable(Color.LTGRAY));
        setDividerHeight(1);
    }

    public void setWheelData(List<T> data) {
        this.data = data;
        if (adapter != null) adapter.setData(data);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void setSelection(int position) {
        if (position < 0 || position >= data.size()) return;
        currentPosition = position;
        super.setSelection(position);
        if (adapter != null) adapter.notifyDataSetChanged();
        if (listener != null) listener.onItemSelected(position, data.get(position));
    }
}
