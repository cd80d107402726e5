/*
 * Lists saved download records and opens a record's file as a PDF in another app when its card is
 * tapped. Each row shows the title, the date and time, and the file path. The adapter reads
 * straight from the list handed to its constructor, so later changes to that list appear only
 * after the adapter is notified. ViewHolder looks up the row views once per inflated row.
 */
package com.gartedex.elnet.ppslite.frontui.activities.adapters;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.roomdb.Downloads;

import java.util.List;

public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.ViewHolder> {

    List<Downloads> downloadsList;
    Context context;

    public DownloadsAdapter(Context context, List<Downloads> downloads) {
        this.context = context;
        downloadsList = downloads;
    }

    @NonNull
    @Override
    public DownloadsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloads, parent, false);
        return (new DownloadsAdapter.ViewHolder(view));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull DownloadsAdapter.ViewHolder holder, final int position) {
        holder.tv_title.setText(downloadsList.get(position).getTitle());
        // Date and time are joined with a single space.
        holder.tv_date_time.setText(downloadsList.get(position).getDate() + " " + downloadsList.get(position).getTime());
        holder.tv_filepath.setText(downloadsList.get(position).getFilePath());
        holder.card_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent target = new Intent(Intent.ACTION_VIEW);
                // The stored file path is parsed as a URI and typed as application/pdf, so only
                // apps that handle that type match the intent.
                target.setDataAndType(Uri.parse(downloadsList.get(position).getFilePath()), "application/pdf");
                // NO_HISTORY keeps the viewer off the back stack once the user leaves it; the read
                // grant lets the viewer open a content URI it could not otherwise read.
                target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    context.startActivity(target);
                } catch (ActivityNotFoundException e) {
                    // When no installed app handles PDFs, this toast replaces the exception
                    // startActivity would throw.
                    Toast.makeText(context, "No app found to open this PDF", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return downloadsList.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_date_time;
        final TextView tv_title;
        final TextView tv_filepath;
        final CardView card_open;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_date_time = itemView.findViewById(R.id.tv_date_time);
            tv_filepath = itemView.findViewById(R.id.tv_filepath);
            card_open = itemView.findViewById(R.id.card_open);
        }
    }
}
