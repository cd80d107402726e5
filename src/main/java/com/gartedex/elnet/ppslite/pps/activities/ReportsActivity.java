/*
 * Lets the user pick a start and end month and year on four wheel pickers, asks the server to
 * generate a report of the kind named by the "for" intent extra, then downloads the returned file
 * as a PDF. The wheel listeners store the chosen values in fields that both the request and the
 * saved file name read, so selection must happen before the generate card is tapped.
 * GetReportFileURLFromSever posts the date range and report type, and on a non-empty report URL
 * hands off to downloadFromServer. That method streams the body into app-specific storage through
 * writeResponseBodyToDisk, which records the file in the Room downloads table and then opens the
 * downloads screen.
 */
package com.gartedex.elnet.ppslite.pps.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.apinetwork.APIService;
import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;
import com.gartedex.elnet.ppslite.frontui.activities.DownloadsActivity;
import com.gartedex.elnet.ppslite.pps.models.reports.ReportInput;
import com.gartedex.elnet.ppslite.pps.models.reports.ReportsOutput;
import com.gartedex.elnet.ppslite.roomdb.Downloads;
import com.gartedex.elnet.ppslite.roomdb.PPSDatabase;
import com.gartedex.elnet.ppslite.roomdb.RoomDB;
import com.gartedex.elnet.ppslite.utilities.SessionManager;
import com.gartedex.elnet.ppslite.utilities.Utility;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//ReportsActivity
public class ReportsActivity extends AppCompatActivity {
    /**
     * Both year wheels share arrayYears and both month wheels share arrayMonths, so the listeners
     * index into the same list the wheel was given.
     */
    ArrayList<String> arrayYears, arrayMonths;
    /**
     * Month labels and year strings of the current selection; they start at the current month and
     * year and end up in the saved PDF file name.
     */
    String sStartYear, sStartMonth, sEndYear, sEndMonth;
    /**
     * Set only inside the wheel listeners, with months 1 to 12, and read when building the
     * request's start and end dates.
     */
    int iStartYear, iStartMonth, iEndYear, iEndMonth;
    @BindView(R.id.wv_syear)
    WheelView wv_syear;
    @BindView(R.id.wv_smonth)
    WheelView wv_smonth;
    @BindView(R.id.wv_eyear)
    WheelView wv_eyear;
    @BindView(R.id.wv_emonth)
    WheelView wv_emonth;
    APIService apiService;
    SessionManager sessionManager;
    /**
     * Taken from the "for" extra; it sets the title, picks iReportType and prefixes the downloaded
     * file name.
     */
    String sReportFor="";
    /**
     * Indexed 0 to 11 in the same order as Calendar.MONTH, so Calendar.MONTH and wheel positions
     * index it directly.
     */
    String sMonth[] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    RoomDB roomDB;
    PPSDatabase ppsDatabase;
    /**
     * Kept as a field, so a call whose sReportFor matches no case sends the value left from the
     * previous call, or 0 on the first.
     */
    int iReportType=0;
    /**
     * Request code passed with the storage permission request.
     */
    final static int MY_STORAGE_CODE = 101; //permissions

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The launching intent must carry extras with a "for" string, or getExtras() returns null
        // and this line throws.
        sReportFor=getIntent().getExtras().getString("for");
        getSupportActionBar().setTitle("Reports for "+sReportFor);

        // These defaults must be set before loadMonthYear, whose final setSelection calls look
        // them up by string in the wheel lists.
        sStartYear = "" + Calendar.getInstance().get(Calendar.YEAR);
        sEndYear = "" + Calendar.getInstance().get(Calendar.YEAR);
        sStartMonth = sMonth[Calendar.getInstance().get(Calendar.MONTH)];
        sEndMonth = sMonth[Calendar.getInstance().get(Calendar.MONTH)];
        roomDB = new RoomDB();
        // The database handle is used later from the worker thread that stores the downloads
        // record.
        ppsDatabase = roomDB.initRoomDB(this);

        loadMonthYear();
        checkForStorageAcces();
    }

    //check for storage permission
    @SuppressLint("NewApi")
    public boolean checkForStorageAcces(){
        // Only READ_EXTERNAL_STORAGE is checked, but a denial requests both read and write
        // together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_DENIED) {
                // The request is asynchronous, so this returns false at once and the caller shows
                // a toast; the user has to tap generate again after granting.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_STORAGE_CODE);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    //load wheelview component
    public void loadMonthYear() {
        // Years run newest first: the current year plus the ten before it, 11 entries. For
        // example, 2024 gives 2024 down to 2014.
        arrayYears = new ArrayList<>();
        int iYear = Calendar.getInstance().get(Calendar.YEAR);
        arrayYears.add("" + iYear);
        // Pre-decrement adds the year below before each add, so the current year is not repeated.
        for (int i = 0; i < 10; i++) {
            arrayYears.add("" + (--iYear));
        }

        //start year
        wv_syear.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        wv_syear.setSkin(WheelView.Skin.Holo);
        wv_syear.setWheelData(arrayYears); // 数据集合

        wv_syear.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                Toast.makeText(ReportsActivity.this, "Start Year : " + arrayYears.get(wv_syear.getCurrentPosition()), Toast.LENGTH_SHORT).show();
                // Reads the wheel's current position rather than the callback argument, then
                // parses the year string into the int used for the request date.
                sStartYear = arrayYears.get(wv_syear.getCurrentPosition());
                iStartYear = Integer.parseInt(sStartYear);
            }
        });

        //start month
        arrayMonths = new ArrayList<>();
        arrayMonths.addAll(Arrays.asList(sMonth));
        wv_smonth.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        wv_smonth.setSkin(WheelView.Skin.Holo);
        wv_smonth.setWheelData(arrayMonths); // 数据集合

        wv_smonth.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                Toast.makeText(ReportsActivity.this, "Start Month : " + sMonth[wv_smonth.getCurrentPosition()], Toast.LENGTH_SHORT).show();
                sStartMonth = sMonth[wv_smonth.getCurrentPosition()];
                // Wheel positions are zero-based, so adding 1 gives the calendar month; position 2
                // ("Mar") becomes 3.
                iStartMonth = wv_smonth.getCurrentPosition() + 1;
            }
        });

        //end year
        wv_eyear.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        wv_eyear.setSkin(WheelView.Skin.Holo);
        // The end wheel reuses the same year list, so start and end share identical positions.
        wv_eyear.setWheelData(arrayYears); // 数据集合

        wv_eyear.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                Toast.makeText(ReportsActivity.this, "End Year : " + arrayYears.get(wv_eyear.getCurrentPosition()), Toast.LENGTH_SHORT).show();
                sEndYear = arrayYears.get(wv_eyear.getCurrentPosition());
                iEndYear = Integer.parseInt(sEndYear);
            }
        });

        //end month
        wv_emonth.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        wv_emonth.setSkin(WheelView.Skin.Holo);
        wv_emonth.setWheelData(arrayMonths); // 数据集合

        wv_emonth.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                Toast.makeText(ReportsActivity.this, "End Month : " + sMonth[wv_emonth.getCurrentPosition()], Toast.LENGTH_SHORT).show();
                sEndMonth = sMonth[wv_emonth.getCurrentPosition()];
                iEndMonth = wv_emonth.getCurrentPosition() + 1;
            }
        });

        //set default values to wheel menu
        wv_syear.setSelection(arrayYears.indexOf(sStartYear));
        wv_smonth.setSelection(arrayMonths.indexOf(sStartMonth));
        wv_eyear.setSelection(arrayYears.indexOf(sEndYear));
        wv_emonth.setSelection(arrayMonths.indexOf(sEndMonth));
    }

    //back button functionality
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow performs a back press and still falls through to the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    //card onclick listener
    @OnClick({R.id.card_generate})
    public void setViewOnClicks(View v) {
        // ButterKnife routes taps on the generate card here; this is the only trigger for the
        // report request.
        switch (v.getId()) {
            case R.id.card_generate:
                GetReportFileURLFromSever();
                break;
        }
    }


    //generate report from api - return with file path
    public void GetReportFileURLFromSever() {
        // The progress indicator is hidden in every branch of both callbacks below.
        Utility.showProgress(ReportsActivity.this);
        // A fresh Retrofit service is built from the current connectivity address on each request.
        apiService = RetrofitClient.getBaseClient(Utility.getConnectivityAddress(ReportsActivity.this)).create(APIService.class);
        ReportInput reportInput = new ReportInput();
        // Month numbers are not zero-padded. For example, year 2024 with months 3 to 4 gives
        // "2024-3-01 00:00:00" to "2024-4-30 23:59:59".
        reportInput.setStartDate(iStartYear + "-" + iStartMonth + "-01 00:00:00");
        // The last day comes from the actual month length: year 2024, month 2 builds
        // GregorianCalendar(2024, 1, 1), whose maximum day is 29, giving "2024-2-29 23:59:59".
        reportInput.setEndDate(iEndYear + "-" + iEndMonth + "-" + new GregorianCalendar(iEndYear, iEndMonth - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH) + " 23:59:59");
        // The login role is sent as the report owner and also chooses which ID and type table are
        // used below.
        reportInput.setReportFor(sessionManager.getLoginBy());

        // Admins send their user ID and can request LowBalance as type 3; User and Demo logins
        // send the flat ID, and type 3 means EnergyConsumption instead. Any other role sets no ID.
        if (sessionManager.getLoginBy().equalsIgnoreCase("Admin")) {     //generate for admin

            reportInput.setID(sessionManager.getUserID());
            switch (sReportFor) {
                case "ComplaintHistory":
                    iReportType=1;
                    break;
                case "RechargeHistory":
                    iReportType=2;
                    break;
                case "LowBalance":
                    iReportType=3;
                    break;
                default:
                    break;
            }

        } else if (sessionManager.getLoginBy().equalsIgnoreCase("User") || sessionManager.getLoginBy().equalsIgnoreCase("Demo")) {
                                                            //generate for users
            reportInput.setID(sessionManager.getFlatId());
            switch (sReportFor) {
                case "ComplaintHistory":
                    iReportType=1;
                    break;
                case "RechargeHistory":
                    iReportType=2;
                    break;
                case "EnergyConsumption":
                    iReportType=3;
                    break;
                default:
                    break;
            }
        }
        // If sReportFor matched no case in the chosen branch, the type sent is whatever
        // iReportType already held.
        reportInput.setReportType(iReportType);
        // The session's auth token goes in a Bearer authorization header.
        apiService.GenerateReport(reportInput, "Bearer " + sessionManager.getAuthToken()).enqueue(new Callback<ReportsOutput>() {
            @Override
            public void onResponse(Call<ReportsOutput> call, Response<ReportsOutput> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Utility.hideProgress();
                        // A successful status with an empty report URL means the range had no
                        // data, so nothing is downloaded.
                        if(response.body().getData().getReportUrl().equalsIgnoreCase("")){
                            Toast.makeText(ReportsActivity.this, "No Reports Found", Toast.LENGTH_SHORT).show();
                        }else {
                            // The download starts only if storage permission is already granted;
                            // otherwise a request is raised and the user is told to enable it.
                            if (checkForStorageAcces()) {
                                downloadFromServer(response.body().getData().getReportUrl());
                            }else{
                                Toast.makeText(ReportsActivity.this, "Please Enable Storage Access Permission!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Utility.hideProgress();
                        OpenStatusDialog("Failed");
                    }
                } else {
                    Utility.hideProgress();
                    OpenStatusDialog("Failed");
                    try {
                        // With no parsed body, the server's JSON error body is read for its
                        // "Message" field; any failure in reading or parsing falls to the catch
                        // and shows the login message instead.
                        String errorMessage = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorMessage);
                        String status_string = jObjError.getString("Message");
                        Toast.makeText(ReportsActivity.this, "" + status_string, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(ReportsActivity.this, "UnAuthorized Access! Login Again!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ReportsOutput> call, Throwable t) {
                Utility.hideProgress();
                Toast.makeText(ReportsActivity.this, "Connection Error!", Toast.LENGTH_SHORT).show();
                OpenStatusDialog("Failed");
            }
        });
    }


    //dialog - for status
    public void OpenStatusDialog(String sStatus) {
        // Builds a title-less dialog with a transparent background, so only the layout's own card
        // shape shows.
        final Dialog dialog = new Dialog(ReportsActivity.this, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_reports_success_failed);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        dialog.setCancelable(true);

        ImageView img_success = dialog.findViewById(R.id.img_success);
        ImageView img_failed = dialog.findViewById(R.id.img_failed);
        TextView tv_status = dialog.findViewById(R.id.tv_status);
        CardView card_ok = dialog.findViewById(R.id.card_ok);
        // "Success" and "Failed" toggle the two icons and the text; any other string leaves the
        // layout's default visibility and text.
        switch (sStatus) {
            case "Success":
                img_failed.setVisibility(View.GONE);
                img_success.setVisibility(View.VISIBLE);
                tv_status.setText("Report has been generated successfully.\nCheck your mail for detailed report.");
                break;
            case "Failed":
                img_failed.setVisibility(View.VISIBLE);
                img_success.setVisibility(View.GONE);
                tv_status.setText("Report generation has been failed.\nTry again after some time.");
                break;
        }

        card_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //download file from server
    public void downloadFromServer(String sUrl) {
        // The relative report path from the server is appended to the base address with a slash to
        // form the full download URL.
        String sUrlAdd= Utility.getConnectivityAddress(ReportsActivity.this);
        apiService = RetrofitClient.getBaseClient(sUrlAdd).create(APIService.class);

        apiService.downloadFileWithDynamicUrlSync(sUrlAdd+"/" +sUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit delivers this callback on the Android main thread, so the file write
                // below runs there.
                if (response.isSuccessful()) {
                    Log.d("TAG", "server contacted and has file");

                    boolean writtenToDisk = writeResponseBodyToDisk(response.body());

                    Log.d("TAG", "file download was a success? " + writtenToDisk);
                } else {
                    OpenStatusDialog("Failed");
                    Log.d("TAG", "server contact failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                OpenStatusDialog("Failed");
                Toast.makeText(ReportsActivity.this, "Connection Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            // The file goes in app-specific external storage; for RechargeHistory from Mar 2024 to
            // Apr 2024 it is named "RechargeHistory_From_Mar_2024_To_Apr_2024.pdf", and a repeat
            // download of the same range overwrites it.
            File reportFile = new File(getExternalFilesDir(null) + File.separator + sReportFor+ "_From_" + sStartMonth + "_" + sStartYear + "_To_" + sEndMonth + "_" + sEndYear+".pdf");

            InputStream inputStream = null;
            OutputStream outputStream = null;
            boolean complete = false;

            try {
                byte[] buffer = new byte[4096];

                // OkHttp reports -1 when the length is unknown; the value is used only in the
                // progress log.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(reportFile);

                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                while (true) {
                    int read = inputStream.read(buffer);

                    if (read == -1) {

                        outputStream.flush();
                        // complete is set before returning so the finally block, which still runs
                        // after this return, knows the whole body was written.
                        complete = true;

                        return true;
                    }

                    outputStream.write(buffer, 0, read);

                    fileSizeDownloaded += read;

                    Log.d("TAG", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
            } catch (IOException e) {
                // A read or write failure shows the failed dialog; complete stays false, so the
                // finally block records nothing.
                OpenStatusDialog("Failed");
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
                // record the whole file in the downloads table and open the downloads screen
                if (complete && ContextCompat.checkSelfPermission(ReportsActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_DENIED) {
                    // The file stays on disk but is neither recorded nor opened when read
                    // permission is denied.
                    Toast.makeText(this, "Enable Storage permission to open pdf file", Toast.LENGTH_SHORT).show();
                }else if (complete) {
                    // FileProvider needs an authority matching a provider declared in the app
                    // manifest; the resulting content URI is what gets stored, not the raw file
                    // path.
                    final Uri uricommon = FileProvider.
                            getUriForFile(ReportsActivity.this, "com.gartedex.elnet.ppslite", reportFile);
                    Date date = Calendar.getInstance().getTime();
                    // The record stores the day (pattern dd-MMM-yyyy) and the time (HH:mm:ss) as
                    // separate strings, both taken at save time.
                    final String formattedDate = new SimpleDateFormat("dd-MMM-yyyy").format(date);
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
                    final String currentTime = df.format(new Date());
                    // The Room insert runs on a new thread because Room rejects main-thread
                    // database access by default.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Downloads downloads = new Downloads();
                            downloads.setFilePath(uricommon.toString());
                            downloads.setDate(formattedDate);
                            downloads.setTime(currentTime);
                            downloads.setTitle(sReportFor);
                            ppsDatabase.daoAccess().insertDownloads(downloads);
                            // The toast and the activity start must happen on the UI thread, and
                            // run only after the insert, so the downloads screen sees the new row.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ReportsActivity.this, "Download Success", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(ReportsActivity.this, DownloadsActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    }).start();
                }
            }
        } catch (IOException e) {
            // Catches IOException thrown while closing the streams in the finally block.
            OpenStatusDialog("Failed");
            return false;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
