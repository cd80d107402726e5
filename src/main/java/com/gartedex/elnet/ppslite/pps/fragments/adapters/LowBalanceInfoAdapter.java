/*
 * Lists low-balance customers as tappable cards and lets the user phone a customer from a row.
 * Binding fills in the flat number, name, id and amount. Tapping a card vibrates briefly and then
 * calls checkCallPermission. That method shows a toast if CALL_PHONE is denied, and otherwise
 * passes the customer's mobile number to OpenDialDialog. The dialog's confirm button starts an
 * ACTION_CALL intent. OpenSmsDialog builds a separate message-entry dialog with a live character
 * counter.
 */
package com.gartedex.elnet.ppslite.pps.fragments.adapters;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.pps.models.lowbalance.Datum;

import java.util.List;

public class LowBalanceInfoAdapter extends RecyclerView.Adapter<LowBalanceInfoAdapter.ViewHolder> {

    Context context;

    List<Datum> LBlist;

    /**
     * Obtained once in the constructor from the context's system services and reused for every
     * card tap.
     */
    Vibrator vibrator;

    public LowBalanceInfoAdapter(Context context, List<Datum> LBlist) {
        this.context = context;
        this.LBlist = LBlist;
        vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lowbalance, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_flatnumber.setText(LBlist.get(position).getFlatNumber());
        holder.tv_custname.setText(LBlist.get(position).getCustomerName());
        // Appending an empty string converts the customer id to text for setText.
        holder.tv_custid.setText(LBlist.get(position).getCustomerId() + "");
        // Shows the currency symbol from resources, a space, and then the amount, for example the
        // symbol followed by " 250".
        holder.tv_amount.setText(context.getResources().getString(R.string.ruppesymbol) + " " + LBlist.get(position).getAmount());

        // Each bind sets a new listener, which replaces the one left by the holder's previous row.
        // The listener captures the position at bind time and reads LBlist at that index when the
        // card is tapped.
        holder.card_lb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 26 (O) and later, vibration goes through a one-shot VibrationEffect;
                // older versions use the plain millisecond overload. Both branches vibrate for 100
                // ms and then run the same permission check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                    checkCallPermission(LBlist.get(position).getMobile());
                } else {
                    vibrator.vibrate(100);

                    checkCallPermission(LBlist.get(position).getMobile());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return LBlist.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_flatnumber, tv_custname, tv_amount, tv_custid;
        final CardView card_lb;

        ViewHolder(View itemView) {
            super(itemView);
            tv_flatnumber = itemView.findViewById(R.id.tv_flatnumber);
            tv_custname = itemView.findViewById(R.id.tv_custname);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_custid = itemView.findViewById(R.id.tv_custid);
            card_lb = itemView.findViewById(R.id.card_lb);
        }
    }

    /**
     * Checks the CALL_PHONE permission at tap time but does not request it. When the permission is
     * denied, the user only sees a toast pointing to system settings and no dialog opens.
     */
    public void checkCallPermission(String Num) {

        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        if (result == PackageManager.PERMISSION_DENIED) {
            Toast.makeText(context, "Please enable Call Permission from Settings -> App Manager -> Permission", Toast.LENGTH_SHORT).show();
        } else {
            OpenDialDialog(Num);
        }
    }

    /**
     * Shows a confirmation dialog whose title includes the number. Only the positive button takes
     * any action.
     */
    public void OpenDialDialog(final String sNum) {
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle("Dial this number?\n" + sNum)
                .setMessage("Are you sure to make a call?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The number is appended to a tel: URI exactly as given, so "12345"
                        // becomes tel:12345. ACTION_CALL places the call directly rather than
                        // opening the dialer, which is why CALL_PHONE has to be granted first.
                        Uri call = Uri.parse("tel:" + sNum);
                        Intent callIntent = new Intent(Intent.ACTION_CALL, call);
                        context.startActivity(callIntent);
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Opens a custom dialog for typing a message. It has no title, a transparent window background
     * and a custom animation style, and the proceed card only dismisses it.
     */
    public void OpenSmsDialog() {
        final Dialog dialog = new Dialog(context, R.style.WideDialog1);
        // Android requires requestWindowFeature to be called before setContentView, so this order
        // must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_sendsms);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        dialog.setCancelable(true);

        final EditText edt_sms_content = dialog.findViewById(R.id.edt_sms_content);
        CardView cd_proceed = dialog.findViewById(R.id.card_proceed);
        final TextView tv_smschar_count = dialog.findViewById(R.id.tv_smschar_count);

        edt_sms_content.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int st, int before, int count) {

                // Recounts the whole field's length on every change, so 42 characters shows "42 /
                // 180". The 180 is only displayed here and is not enforced.
                tv_smschar_count.setText(edt_sms_content.getText().toString().length() + " / 180");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int st, int count, int after) {
            }
        });

        cd_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
