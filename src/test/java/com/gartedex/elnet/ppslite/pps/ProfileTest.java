/*
 * Takes one newly registered demo user through the profile screen: the email it shows, an edit of
 * email and mobile, a refused and an accepted password change, and a picture upload. Each result
 * is checked against the server, either by reading the user back through a direct login or by
 * sending the same request directly and comparing its message with the app's toast.
 */
package com.gartedex.elnet.ppslite.pps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.apinetwork.APIService;
import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;
import com.gartedex.elnet.ppslite.frontui.activities.LoginActivity;
import com.gartedex.elnet.ppslite.pps.activities.MainActivity;
import com.gartedex.elnet.ppslite.pps.models.demoregister.DemoRegisterInput;
import com.gartedex.elnet.ppslite.pps.models.login.LoginInput;
import com.gartedex.elnet.ppslite.pps.models.password.UpdatePasswordInput;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileTest extends PpsScreenTestBase {

    /**
     * Clears earlier toasts, runs the action, then waits until a toast appears and returns its
     * text, so the result is the first toast the action causes.
     */
    static String toast(Runnable action) {
        ShadowToast.reset();
        action.run();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Opens the password dialog, fills the old and new fields, saves, and returns the toast that
     * saving shows.
     */
    static String changePassword(MainActivity main, String old, String now) {
        main.findViewById(R.id.card_change_pswd).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt_old_pswd)).setText(old);
        ((EditText) d.findViewById(R.id.edt_new_pswd)).setText(now);
        return toast(() -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
    }

    /**
     * A text/plain part holding the value's string form, matching the fields the profile upload
     * sends.
     */
    static RequestBody part(Object value) {
        return RequestBody.create(MediaType.parse("text/plain"), "" + value);
    }

    @Test
    public void profileIsShownEditedItsPasswordChangedAndPictureSent() throws Exception {
        // A client built on the test server's base URL, used without any session to register and
        // log in.
        APIService direct = RetrofitClient.getBaseClient(server.baseUrl()).create(APIService.class);
        // The time-based suffix of up to six digits gives each run its own user name and mail.
        String user = "profile" + System.nanoTime() % 1000000, mail = user + "@mail.example";
        DemoRegisterInput in = new DemoRegisterInput();
        in.setUsername(user);
        in.setPassword("first@123");
        in.setEmailId(mail);
        in.setMobile("9000000001");
        in.setAddress1("Flat 1");
        in.setAddress2("Street 2");
        in.setCompanyName("Home");
        direct.sendDemoRegister(in).execute();
        MainActivity main = openMain(user, "first@123", false);
        main.findViewById(R.id.tv_editprofile).performClick();
        // Lets the profile form fill before its email is read.
        settle();
        assertEquals(mail, text(main, R.id.edt_email));

        ((EditText) main.findViewById(R.id.edt_email)).setText("new." + mail);
        ((EditText) main.findViewById(R.id.edt_mobile)).setText("9123456780");
        toast(() -> main.findViewById(R.id.card_update).performClick());
        // Logging in again returns the stored profile, showing that the edit reached the server.
        var now = direct.submitLogin(new LoginInput(user, "first@123", "", "Demo")).execute().body().getData();
        assertEquals("new." + mail, now.getEmailId());
        assertEquals("9123456780", now.getMobile());

        UpdatePasswordInput wrong = new UpdatePasswordInput();
        wrong.setUserID(session().getUserID());
        wrong.setOldPassword("wrong@123");
        wrong.setNewPassword("second@123");
        // The same wrong old password sent directly gives the refusal message the app must show as
        // its toast.
        assertEquals(api().updatePassword(wrong, session().getAuthToken()).execute().body().getMessage(),
                changePassword(main, "wrong@123", "second@123"));
        changePassword(main, "first@123", "second@123");
        // Signing in with the new password must lead on to the main screen.
        LoginActivity again = signIn(user, "second@123", false);
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        next(again, MainActivity.class);

        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The eight bytes of the PNG file signature serve as the picture's content.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};
        shadowOf(main.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png));
        main.findViewById(R.id.img_userprofile).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Hands the chosen picture back to the activity as if the picker had answered.
        String sent = toast(() -> shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture)));
        RequestBody none = part("");
        // The same upload made directly must give the message the app showed: user and flat ids,
        // five empty parts, and the picture named after the URI's last segment.
        assertEquals(api().updateProfile(part(now.getUserId()), part(now.getFlatId()), none, none, none, none, none,
                MultipartBody.Part.createFormData("file", "7", RequestBody.create(MediaType.parse("image/*"), png)))
                .execute().body().getMessage(), sent);
    }
}
