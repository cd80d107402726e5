/*
 * Lists the report downloads stored in the local Room database and lets the user clear them.
 * onCreate opens the database through RoomDB, asks for storage permission if it is missing, and
 * starts a background load. The loaded rows replace downloadsList on the UI thread and fill the
 * RecyclerView and the total count. The clear card reads downloadsList, so before the load
 * finishes it sees an empty list. Clearing wipes every table of the database on a worker thread,
 * then closes the screen.
 */
package com.gartedex.elnet.ppslite.frontui.activities;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.frontui.activities.adapters.DownloadsAdapter;
import com.gartedex.elnet.ppslite.roomdb.Downloads;
import com.gartedex.elnet.ppslite.roomdb.PPSDatabase;
import com.gartedex.elnet.ppslite.roomdb.RoomDB;
import com.gartedex.elnet.ppslite.utilities.SessionManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class DownloadsActivity extends AppCompatActivity {
    SessionManager sessionManager;
    @BindView(R.id.rcv_downloads)
    RecyclerView rcv_downloads;
    /**
     * Read and assigned only on the UI thread, because the loader assigns it inside runOnUiThread.
     */
    List<Downloads> downloadsList = new ArrayList<>();
    RoomDB roomDB;
    PPSDatabase ppsDatabase;
    @BindView(R.id.tv_total_downloads)
    TextView tv_total_downloads;
    /**
     * Request code that identifies the storage permission request.
     */
    static final int MY_STORAGE_CODE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Report Downloads");

        roomDB = new RoomDB();
        // ppsDatabase must be set before getDataFromRoomDB starts its thread, which reads it.
        ppsDatabase = roomDB.initRoomDB(this);
        // The permission request is asynchronous, so the load below starts without waiting for the
        // user's answer.
        checkForStorageAcces();
        getDataFromRoomDB();
    }

    public void checkForStorageAcces() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only READ_EXTERNAL_STORAGE is checked. When it is denied, read and write are
            // requested together.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_STORAGE_CODE);
            }
        }
    }


    public void getDataFromRoomDB() {

        // Room refuses queries on the main thread by default, so the fetch runs on a separate
        // thread.
        Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each load replaces downloadsList, on the UI thread, with a new list instead of
                // adding to the old one.
                final List<Downloads> loaded = new ArrayList<>();
                loaded.addAll(ppsDatabase.daoAccess().fetchDownloadList());
                // Views may be touched only on the UI thread, so the result is handed back through
                // runOnUiThread.
                DownloadsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadsList = loaded;
                        // With 5 rows, for example, the header reads "Total Report Downloads : 5".
                        // With none it shows 0 and a toast, and the RecyclerView gets no adapter.
                        if(downloadsList.size()>0){
                            tv_total_downloads.setText("Total Report Downloads : "+downloadsList.size());
                            // A new adapter and layout manager are set on each load.
                            DownloadsAdapter downloadsAdapter = new DownloadsAdapter(DownloadsActivity.this, downloadsList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DownloadsActivity.this, LinearLayoutManager.VERTICAL, false);
                            rcv_downloads.setLayoutManager(linearLayoutManager);
                            rcv_downloads.setAdapter(downloadsAdapter);
                        } else {
                            tv_total_downloads.setText("Total Report Downloads : 0");
                            Toast.makeText(DownloadsActivity.this,"No Downloads",Toast.LENGTH_SHORT).show();

                        }
                    }
                });
            }
        });

        mThread.start();

    }

    @OnClick(R.id.card_clear_downloads)
    public void setViewOnCLicks(View view) {
        switch (view.getId()) {
            case R.id.card_clear_downloads:
                // downloadsList is the list that getDataFromRoomDB loaded; empty until it has.
                if (downloadsList.size() > 0) {
                    // Asks for confirmation first; only the positive button clears anything.
                    new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                            .setTitle("Clear!!!")
                            .setMessage("Do You want to remove all download list?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Thread thread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // clearAllTables empties every table in the database,
                                            // not only downloads, and Room requires it to run off
                                            // the main thread.
                                            ppsDatabase.clearAllTables();
                                            DownloadsActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(DownloadsActivity.this, "Download List Cleared Successfully", Toast.LENGTH_SHORT).show();
                                                    // The screen closes after clearing instead of
                                                    // refreshing the list.
                                                    finish();
                                                }
                                            });
                                        }
                                    });
                                    thread.start();
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // do nothing
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                } else {
                    // With nothing loaded, the screen closes after the toast.
                    Toast.makeText(DownloadsActivity.this, "No Reports Available to clear the data!", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow behaves like back.
                super.onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }


}
