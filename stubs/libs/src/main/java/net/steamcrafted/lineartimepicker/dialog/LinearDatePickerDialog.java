// Small working stand-in for LinearDatePickerDialog (net.steamcrafted.lineartimepicker), written from the app's calls.
package net.steamcrafted.lineartimepicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;

/** A date picker with Cancel (android.R.id.button2) and OK (android.R.id.button1); OK hands over the date, month 1 to 12. */
public class LinearDatePickerDialog extends Dialog {
    public interface ButtonCallback {
        void onPositive(DialogInterface dialog, int year, int month, int day);

        void onNegative(DialogInterface dialog);
    }

    private LinearDatePickerDialog(Builder builder) {
        super(builder.context, android.R.style.Theme_Material_Dialog);
        Calendar now = Calendar.getInstance(), min = Calendar.getInstance();
        min.clear();
        min.set(builder.minYear, Calendar.JANUARY, 1);
        // The platform DatePicker stands in for the library's own linear slider picker, so this
        // dialog looks different from the library's and a date is picked in a different way.
        DatePicker picker = new DatePicker(getContext());
        picker.setMinDate(min.getTimeInMillis());
        picker.updateDate(builder.year, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.addView(button(android.R.id.button2, android.R.string.cancel, builder.textColor, v -> {
            dismiss();
            builder.callback.onNegative(this);
        }));
        buttons.addView(button(android.R.id.button1, android.R.string.ok, builder.textColor, v -> {
            dismiss();
            builder.callback.onPositive(this, picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
        }));
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(picker);
        root.addView(buttons);
        setContentView(root);
    }

    private Button button(int id, int text, int textColor, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setTextColor(textColor);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public static class Builder {
        private final Context context;
        private int year = Calendar.getInstance().get(Calendar.YEAR);
        private int minYear = 1970;
        private int textColor = Color.WHITE;
        private ButtonCallback callback;

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder with(Context context) {
            return new Builder(context);
        }

        public Builder setYear(int year) {
            this.year = year;
            return this;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setButtonCallback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public LinearDatePickerDialog build() {
            return new LinearDatePickerDialog(this);
        }
    }
}
