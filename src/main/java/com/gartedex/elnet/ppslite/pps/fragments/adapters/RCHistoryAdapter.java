/*
 * Shows recharge history entries as rows with a serial number, date, status and amount. A status
 * card is coloured green for success and red for anything else. A SessionManager created in the
 * constructor supplies the currency prefix placed before each amount.
 */
package com.gartedex.elnet.ppslite.pps.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.pps.models.rechargehistory.RechargeHistory;
import com.gartedex.elnet.ppslite.utilities.SessionManager;

import java.util.List;

public class RCHistoryAdapter extends RecyclerView.Adapter<RCHistoryAdapter.ViewHolder> {

    Context context;
    SessionManager sessionManager;

    List<RechargeHistory> RCHistoryList;

    public RCHistoryAdapter(Context context, List<RechargeHistory> RCHistoryList) {
        this.context = context;
        // Created once per adapter, so every bind reads the currency type from the same instance.
        sessionManager = new SessionManager(context);
        this.RCHistoryList = RCHistoryList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_history_new, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_sno.setText(RCHistoryList.get(position).getSerialNo() + "");
        // Replaces "T" with a space and keeps the text before the first space, leaving only the
        // date. For example, yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd. A value with neither a "T"
        // nor a space is shown whole.
        holder.tv_date_time.setText(RCHistoryList.get(position).getDateTime().replace("T", " ").split(" ")[0]);
        holder.tv_status.setText(RCHistoryList.get(position).getStatus());
        holder.tv_amount.setText(sessionManager.getCurrencyType() + RCHistoryList.get(position).getAmount());

        // The comparison ignores case, so "Success" and "SUCCESS" also turn green, and every other
        // status turns red. Both branches set a colour, so a recycled holder never keeps the
        // previous row's colour.
        if (RCHistoryList.get(position).getStatus().equalsIgnoreCase("success")) {
            holder.card_status.setCardBackgroundColor(context.getResources().getColor(R.color.colorGreen));
        } else {
            holder.card_status.setCardBackgroundColor(context.getResources().getColor(R.color.colorRed));
        }
    }

    @Override
    public int getItemCount() {
        return RCHistoryList.size();
    }

    /**
     * Caches the row's text views and the status card so that binding does not search the layout
     * again.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_sno, tv_date_time, tv_status, tv_amount;

        final CardView card_status;

        ViewHolder(View itemView) {
            super(itemView);
            tv_sno = itemView.findViewById(R.id.tv_sno);
            tv_date_time = itemView.findViewById(R.id.tv_date_time);

            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_status = itemView.findViewById(R.id.tv_status);
            card_status = itemView.findViewById(R.id.card_status);
        }
    }
}
