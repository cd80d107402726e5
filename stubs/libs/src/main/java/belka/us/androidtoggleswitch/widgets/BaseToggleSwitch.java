// Small working stand-in for ToggleSwitch (belka.us.androidtoggleswitch), written from the app's calls.
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/** One label per child; a click on a label checks it and tells the listener. */
public abstract class BaseToggleSwitch extends LinearLayout {
    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChangeListener(int position, boolean isChecked);
    }

    private OnToggleSwitchChangeListener listener;
    private int checkedPosition = -1;
    private float textSize = 14;

    BaseToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabels(ArrayList<String> labels) {
        removeAllViews();
        for (String label : labels) {
            TextView view = new TextView(getContext());
            view.setText(label);
            view.setTextSize(textSize);
            view.setGravity(Gravity.CENTER);
            view.setPadding(16, 8, 16, 8);
            view.setOnClickListener(this::onLabelClick);
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCheckedTogglePosition(checkedPosition);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        for (int i = 0; i < getChildCount(); i++) ((TextView) getChildAt(i)).setTextSize(textSize);
    }

    public void setCheckedTogglePosition(int position) {
        checkedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            view.setSelected(i == position);
            // The colors here are fixed grey shades. The library's ToggleSwitch takes its active
            // and inactive colors from XML attributes, which this stub never reads.
            view.setBackgroundColor(i == position ? Color.DKGRAY : Color.LTGRAY);
            view.setTextColor(i == position ? Color.WHITE : Color.BLACK);
        }
    }

    public int getCheckedTogglePosition() {
        return checkedPosition;
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        this.listener = listener;
    }

    private void onLabelClick(View label) {
        int position = indexOfChild(label);
        if (position == checkedPosition) return;
        setCheckedTogglePosition(position);
        if (listener != null) listener.onToggleSwitchChangeListener(position, true);
    }
}
