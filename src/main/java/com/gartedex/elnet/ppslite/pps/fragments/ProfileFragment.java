/*
 * Fills the profile form from SessionManager when its view is built. It then offers three actions:
 * pick a picture, save the typed fields, or change the password in a dialog. Text fields and
 * password changes go out as JSON bodies, while a picked picture is read fully into memory and
 * sent as a multipart form with the current form fields. All three actions share the reply
 * callback. It hides the progress indicator, shows the server's Message, and copies the form into
 * the session only after a profile update succeeds.
 */
package com.gartedex.elnet.ppslite.pps.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import butterknife.ButterKnife;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.apinetwork.APIService;
import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;
import com.gartedex.elnet.ppslite.pps.models.newcomplaint.NewComplaintOutput;
import com.gartedex.elnet.ppslite.pps.models.password.UpdatePasswordInput;
import com.gartedex.elnet.ppslite.pps.models.profileinput.ProfileInput;
import com.gartedex.elnet.ppslite.utilities.SessionManager;
import com.gartedex.elnet.ppslite.utilities.Utility;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows and edits the session's profile, changes the password and sends a profile picture.
 */
public class ProfileFragment extends Fragment {

    /**
     * Request code that onActivityResult checks to tell the picker's result apart from others.
     */
    static final int PICK_IMAGE = 1;

    ToggleSwitch switch_gender;
    EditText edt_userid;
    EditText edt_username;
    EditText edt_mobile;
    EditText edt_email;
    EditText edt_address1;
    EditText edt_address2;
    ImageView img_userprofile;
    CardView card_update;

    /**
     * Set in onCreateView; the click handlers and the reply callbacks all read from it.
     */
    SessionManager sessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        Utility.updateTitleBar(getActivity(), "PPS - Profile");
        sessionManager = new SessionManager(getActivity());
        edt_userid.setText(String.valueOf(sessionManager.getUserID()));
        edt_username.setText(sessionManager.getUserName());
        edt_mobile.setText(sessionManager.getMobile());
        edt_email.setText(sessionManager.getEmailId());
        edt_address1.setText(sessionManager.getAddress1());
        edt_address2.setText(sessionManager.getAddress2());
        ArrayList<String> labels = new ArrayList<>();
        labels.add("Male");
        labels.add("Female");
        switch_gender.setLabels(labels);
        return view;
    }

    void setViewOnClicks(View view) {
        switch (view.getId()) {
            case R.id.img_userprofile:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
                break;
            case R.id.card_update:
                ProfileInput input = new ProfileInput();
                input.setUserId(sessionManager.getUserID());
                input.setMeterID(sessionManager.getFlatId());
                input.setUserName(text(edt_username));
                input.setEmail(text(edt_email));
                input.setMobile(text(edt_mobile));
                input.setAddress1(text(edt_address1));
                input.setAddress2(text(edt_address2));
                Utility.showProgress(getActivity());
                // reply(true) means a success reply also copies the form into the session.
                apiService().updateProfileNew(input, sessionManager.getAuthToken()).enqueue(reply(true));
                break;
            case R.id.card_change_pswd:
                changePassword();
                break;
        }
    }

    void changePassword() {
        View view = getLayoutInflater().inflate(R.layout.dialog_change_password, null);
        EditText oldPassword = view.findViewById(R.id.edt_old_pswd);
        EditText newPassword = view.findViewById(R.id.edt_new_pswd);
        new AlertDialog.Builder(getActivity()).setTitle("Change Password").setView(view)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Needs a non-empty old password and a new one of at least four
                        // characters; "abc" is refused. The dialog has already closed by then, so
                        // the user has to open it again.
                        if (text(oldPassword).isEmpty() || text(newPassword).length() < 4) {
                            Toast.makeText(getActivity(), "Password must be >= 4 characters", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        UpdatePasswordInput input = new UpdatePasswordInput();
                        input.setUserID(sessionManager.getUserID());
                        input.setUserTable(sessionManager.getLoginBy());
                        input.setOldPassword(text(oldPassword));
                        input.setNewPassword(text(newPassword));
                        Utility.showProgress(getActivity());
                        // reply(false): a password change never touches the stored profile fields.
                        apiService().updatePassword(input, sessionManager.getAuthToken()).enqueue(reply(false));
                    }
                })
                .setNegativeButton("Cancel", null).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled picker, or a result with no Uri leave everything as it
        // is.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Copies the stream into memory in 8 KB reads; a 20000-byte image takes reads of 8192,
        // 8192 and 3616 bytes. If opening or reading fails, the error toast shows and nothing is
        // sent.
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Unable to read the image!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The picture goes under the form name "file", named after the Uri's last path segment.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", uri.getLastPathSegment(),
                RequestBody.create(MediaType.parse("image/*"), bytes.toByteArray()));
        Utility.showProgress(getActivity());
        // The text parts go in this order: user id, meter id, name, email, mobile, address1,
        // address2, then the file. They hold whatever the form shows now, including unsaved edits.
        apiService().updateProfile(part(String.valueOf(sessionManager.getUserID())), part(String.valueOf(sessionManager.getFlatId())),
                part(text(edt_username)), part(text(edt_email)), part(text(edt_mobile)),
                part(text(edt_address1)), part(text(edt_address2)), file).enqueue(reply(true));
    }

    static String text(EditText editText) {
        // No trimming, so spaces count toward the password length check.
        return editText.getText().toString();
    }

    static RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    APIService apiService() {
        return RetrofitClient.getBaseClient(Utility.getConnectivityAddress(getActivity())).create(APIService.class);
    }

    /**
     * Shows the reply's Message; a successful profile update also goes into the session.
     */
    Callback<NewComplaintOutput> reply(boolean profile) {
        return new Callback<NewComplaintOutput>() {
            @Override
            public void onResponse(Call<NewComplaintOutput> call, Response<NewComplaintOutput> response) {
                // A reply after the user has left the screen only closes the progress indicator.
                if (!isAdded()) {
                    Utility.hideProgress();
                    return;
                }
                // The indicator is hidden on every path that reaches this point.
                Utility.hideProgress();
                if (response.body() != null) {
                    // The session copy is read from the form when the reply arrives, so anything
                    // typed after sending is what gets stored.
                    if (profile && response.body().getStatus().equalsIgnoreCase("success")) {
                        sessionManager.setUserName(text(edt_username));
                        sessionManager.setEmailId(text(edt_email));
                        sessionManager.setMobile(text(edt_mobile));
                        sessionManager.setAddress1(text(edt_address1));
                        sessionManager.setAddress2(text(edt_address2));
                    }
                    Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // With no body, the error body's Message is shown; if it is missing or
                    // unreadable, the unauthorized toast appears instead.
                    try {
                        String message = new JSONObject(response.errorBody().string()).getString("Message");
                        Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "UnAuthorized Access! Login Again!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<NewComplaintOutput> call, Throwable t) {
                // A reply after the user has left the screen only closes the progress indicator.
                if (!isAdded()) {
                    Utility.hideProgress();
                    return;
                }
                Utility.hideProgress();
                Toast.makeText(getActivity(), "Connection Error!", Toast.LENGTH_SHORT).show();
            }
        };
    }
}
