/*
 * Binds a list of device history records into card rows of a RecyclerView. The constructor stores
 * the context and the list. onCreateViewHolder inflates a row and caches its views in ViewHolder.
 * onBindViewHolder fills those views from the record at the given position, and getItemCount
 * reports the list size. Each record's status string selects the card colour and which one of
 * three indicator images is shown.
 */
package com.gartedex.elnet.ppslite.pps.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.pps.models.device_history.Datum;

import java.util.List;

public class DeviceHistoryAdapter extends RecyclerView.Adapter<DeviceHistoryAdapter.ViewHolder> {

    Context context;

    /**
     * Only a reference to the caller's list is stored. getItemCount and every bind read it
     * directly, so after the list changes the adapter must be notified before the rows reflect it.
     */
    List<Datum> DHList;

    public DeviceHistoryAdapter(Context context, List<Datum> DHList) {
        this.context = context;
        this.DHList = DHList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_history, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Appending an empty string turns the load value into a String, so the text overload of
        // setText receives it.
        holder.tv_presentload.setText(DHList.get(position).getPresentLoad() + "");
        // The rupee symbol from resources is placed directly before the balance, with no space
        // between them.
        holder.tv_presentbalance.setText(context.getResources().getString(R.string.ruppesymbol) + DHList.get(position).getPresentBalance());
        holder.tv_flatnumber.setText(DHList.get(position).getFlatNumber());
        // The match is exact and case-sensitive on three strings. Any other status matches no
        // case, so the card colour and icon visibility stay as the recycled holder last had them.
        switch (DHList.get(position).getStatus()) {
            // For example, status "EB" gives a light orange card with only the orange image
            // visible and the green and red images gone.
            case "EB":
                holder.card_device_history.setCardBackgroundColor(context.getResources().getColor(R.color.colorLightOrange));
                holder.img_green.setVisibility(View.GONE);
                holder.img_orange.setVisibility(View.VISIBLE);
                holder.img_red.setVisibility(View.GONE);
                break;
            case "DG":
                holder.card_device_history.setCardBackgroundColor(context.getResources().getColor(R.color.colorLightGreen));

                holder.img_green.setVisibility(View.VISIBLE);
                holder.img_orange.setVisibility(View.GONE);
                holder.img_red.setVisibility(View.GONE);
                break;
            // "Not Active" shows only the red image, on a light black card.
            case "Not Active":
                holder.card_device_history.setCardBackgroundColor(context.getResources().getColor(R.color.colorLightBlack));

                holder.img_green.setVisibility(View.GONE);
                holder.img_orange.setVisibility(View.GONE);
                holder.img_red.setVisibility(View.VISIBLE);
                break;

        }

    }

    @Override
    public int getItemCount() {
        return DHList.size();
    }

    /**
     * Looks up the row's views once, so each bind only sets text, colour and visibility without
     * searching the layout again.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_flatnumber, tv_presentbalance, tv_presentload;
        final CardView card_device_history;
        final ImageView img_orange, img_green, img_red;

        ViewHolder(View itemView) {
            super(itemView);
            tv_flatnumber = itemView.findViewById(R.id.tv_flatnumber);
            tv_presentbalance = itemView.findViewById(R.id.tv_presentbalance);
            tv_presentload = itemView.findViewById(R.id.tv_presentload);

            img_orange = itemView.findViewById(R.id.img_orange);
            img_green = itemView.findViewById(R.id.img_green);
            img_red = itemView.findViewById(R.id.img_red);

            card_device_history = itemView.findViewById(R.id.card_device_history);

        }
    }
}
