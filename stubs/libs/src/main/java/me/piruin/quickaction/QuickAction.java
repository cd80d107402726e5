// Small working stand-in for QuickAction (me.piruin.quickaction), written from the app's calls.
package me.piruin.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A popup listing its action items under the anchor; a click on an item goes to the listener. */
public class QuickAction extends PopupWindow {
    public static final int VERTICAL = 1;

    public interface OnActionItemClickListener {
        void onItemClick(ActionItem item);
    }

    private static int defaultColor = Color.WHITE;
    private static int defaultTextColor = Color.BLACK;

    private final LinearLayout list;
    private final boolean vertical;
    private int textColor = defaultTextColor;
    private int dividerColor = Color.LTGRAY;
    private boolean dividerEnabled;
    private OnActionItemClickListener listener;

    public QuickAction(Context context, int orientation) {
        super(context);
        vertical = orientation == VERTICAL;
        list = new LinearLayout(context);
        list.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        list.setBackgroundColor(defaultColor);
        setContentView(list);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public static void setDefaultColor(int color) {
        defaultColor = color;
    }

    public static void setDefaultTextColor(int color) {
        defaultTextColor = color;
    }

    public void setColorRes(int colorRes) {
        list.setBackgroundColor(list.getResources().getColor(colorRes));
    }

    public void setTextColorRes(int colorRes) {
        setTextColor(list.getResources().getColor(colorRes));
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setEnabledDivider(boolean enabled) {
        dividerEnabled = enabled;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void addActionItem(ActionItem item) {
        Context context = list.getContext();
        if (dividerEnabled && list.getChildCount() > 0) {
            View divider = new View(context);
            divider.setBackgroundColor(dividerColor);
            list.addView(divider, vertical ? new LayoutParams(LayoutParams.MATCH_PARENT, 1) : new LayoutParams(1, LayoutParams.MATCH_PARENT));
        }
        TextView view = new TextView(context);
        view.setText(item.getTitle());
        view.setTextColor(textColor);
        view.setCompoundDrawablesWithIntrinsicBounds(item.getIconRes(), 0, 0, 0);
        view.setCompoundDrawablePadding(16);
        view.setPadding(24, 16, 24, 16);
        // A click only calls the listener and leaves the popup open, unlike the library's
        // QuickAction, which also dismisses the popup after a non-sticky item is clicked.
        view.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });
        list.addView(view);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        // Opens as a plain drop-down at the anchor with no arrow, unlike the library's
        // QuickAction, which points an arrow at the anchor.
        showAsDropDown(anchor);
    }
}
