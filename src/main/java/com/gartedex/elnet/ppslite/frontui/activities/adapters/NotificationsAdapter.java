/*
 * Renders notification rows with a reformatted date-time, plus an icon and message prefix chosen
 * by the notification type. Tapping a low-balance row closes the hosting NotificationsActivity
 * with RESULT_OK. Every other row is labelled as an EBDG changeover and has no tap action. The
 * adapter casts its context to NotificationsActivity, so it must be created with that activity.
 */
package com.gartedex.elnet.ppslite.frontui.activities.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.frontui.activities.NotificationsActivity;
import com.gartedex.elnet.ppslite.frontui.activities.models.notifications.Datum;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    List<Datum> NotificationsList;
    Context context;

    public NotificationsAdapter(Context context, List<Datum> notifications) {
        this.context = context;
        NotificationsList = notifications;
    }

    @NonNull
    @Override
    public NotificationsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notifications, parent, false);
        return (new NotificationsAdapter.ViewHolder(view));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull NotificationsAdapter.ViewHolder holder, final int position) {

        // Replaces every "T" with a space, turning an ISO-style "yyyy-MM-ddTHH:mm:ss" into
        // "yyyy-MM-dd HH:mm:ss".
        holder.tv_date_time.setText(NotificationsList.get(position).getDateTime().replace("T", " "));

        // Case-sensitive substring test: a type such as "LowBalance" matches, but "balance" does
        // not.
        if (NotificationsList.get(position).getType().contains("Balance")) {
            holder.img_notification.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rupee_notification));
            holder.tv_message.setText("Low Balance Alert : " + NotificationsList.get(position).getMessage());

            holder.card_notify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result intent carries no extras; the caller learns only RESULT_OK.
                    Intent intent_back = new Intent();
                    ((NotificationsActivity) context).setResult(Activity.RESULT_OK, intent_back);
                    ((NotificationsActivity) context).finish();
                }
            });

        } else {
            // Any type without "Balance" falls into this branch, whatever kind of alert it is.
            holder.img_notification.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_performance));
            holder.tv_message.setText("EBDG ChangeOver : " + NotificationsList.get(position).getMessage());
            // A recycled holder may still carry the low-balance listener.
            holder.card_notify.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return NotificationsList.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_date_time;
        final TextView tv_message;
        final ImageView img_notification;
        final CardView card_notify;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_message = itemView.findViewById(R.id.tv_message);
            tv_date_time = itemView.findViewById(R.id.tv_date_time);
            img_notification = itemView.findViewById(R.id.img_notification);
            card_notify = itemView.findViewById(R.id.card_notification);
        }
    }
}
