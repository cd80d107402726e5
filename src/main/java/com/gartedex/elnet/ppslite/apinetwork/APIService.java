/*
 * Declares the dashboard backend's HTTP endpoints as a Retrofit interface. A Retrofit instance,
 * such as one from RetrofitClient.getBaseClient, turns it into an implementation in which each
 * method only builds a Call and sends nothing until the caller runs execute() or enqueue(). That
 * instance's converter, which RetrofitClient sets to Gson, serializes the @Body request objects
 * and parses the responses. Every JSON call except login and demo registration carries a token
 * header that the caller passes in each time, since nothing here stores it: Authorization for
 * most, AuthToken for the password and profile updates.
 */
package com.gartedex.elnet.ppslite.apinetwork;

import com.gartedex.elnet.ppslite.frontui.activities.models.notifications.NotificationOutput;
import com.gartedex.elnet.ppslite.pps.models.TrendUserInput;
import com.gartedex.elnet.ppslite.pps.models.UserInput;
import com.gartedex.elnet.ppslite.pps.models.admindashboard.AdminDashboardOutput;
import com.gartedex.elnet.ppslite.pps.models.balance.BalanceOutput;
import com.gartedex.elnet.ppslite.pps.models.billsgoals_user.BillsGoalsOutput;
import com.gartedex.elnet.ppslite.pps.models.billsgoals_user.GoalInput;
import com.gartedex.elnet.ppslite.pps.models.billsgoals_user.GoalOuput;
import com.gartedex.elnet.ppslite.pps.models.comparativeanalysis.AnalysisInput;
import com.gartedex.elnet.ppslite.pps.models.comparativeanalysis.AnalysisOutput;
import com.gartedex.elnet.ppslite.pps.models.complaintsadmin.ComplaintsAdminInput;
import com.gartedex.elnet.ppslite.pps.models.complaintsadmin.ComplaintsAdminOutput;
import com.gartedex.elnet.ppslite.pps.models.complaintsuser.ComplaintsUserInput;
import com.gartedex.elnet.ppslite.pps.models.complaintsuser.ComplaintsUserOutput;
import com.gartedex.elnet.ppslite.pps.models.complaintupdate.UpdateComplaintInput;
import com.gartedex.elnet.ppslite.pps.models.dashboarduser.DashboardOutput;
import com.gartedex.elnet.ppslite.pps.models.demoregister.DemoRegisterInput;
import com.gartedex.elnet.ppslite.pps.models.demoregister.DemoRegisterOutput;
import com.gartedex.elnet.ppslite.pps.models.device_history.DeviceHistoryOutput;
import com.gartedex.elnet.ppslite.pps.models.energy_dashboard_user.EnergyDashboardOutput;
import com.gartedex.elnet.ppslite.pps.models.flatdetails.FlatInput;
import com.gartedex.elnet.ppslite.pps.models.flatdetails.FlatOutput;
import com.gartedex.elnet.ppslite.pps.models.homedata.HomeDataInput;
import com.gartedex.elnet.ppslite.pps.models.homedata.HomeDataOutput;
import com.gartedex.elnet.ppslite.pps.models.liveupdates_user.LiveDataOutput;
import com.gartedex.elnet.ppslite.pps.models.login.LoginInput;
import com.gartedex.elnet.ppslite.pps.models.login.LoginOutput;
import com.gartedex.elnet.ppslite.pps.models.lowbalance.LowBalanceOutput;
import com.gartedex.elnet.ppslite.pps.models.lowbalancealert.LowBalanceAlert;
import com.gartedex.elnet.ppslite.pps.models.newcomplaint.NewComplaintInput;
import com.gartedex.elnet.ppslite.pps.models.newcomplaint.NewComplaintOutput;
import com.gartedex.elnet.ppslite.pps.models.notificationonoff.NotificationOnOffInput;
import com.gartedex.elnet.ppslite.pps.models.occupancy.OccupancyOutput;
import com.gartedex.elnet.ppslite.pps.models.password.UpdatePasswordInput;
import com.gartedex.elnet.ppslite.pps.models.poweronoff.PowerInput;
import com.gartedex.elnet.ppslite.pps.models.profileinput.ProfileInput;
import com.gartedex.elnet.ppslite.pps.models.rchistory_admin.RChistoryAdminInput;
import com.gartedex.elnet.ppslite.pps.models.rchistory_admin.RChistoryAdminOutput;
import com.gartedex.elnet.ppslite.pps.models.rechargehistory.RCHistoryUserInput;
import com.gartedex.elnet.ppslite.pps.models.rechargehistory.RechargeHistoryOutput;
import com.gartedex.elnet.ppslite.pps.models.reports.ReportInput;
import com.gartedex.elnet.ppslite.pps.models.reports.ReportsOutput;
import com.gartedex.elnet.ppslite.pps.models.trending_user_resources.TrendingResourcesOutput;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * A path with a leading slash resolves from the root of the base URL's host and drops any path the
 * base URL has. The three paths written without one resolve under the base URL's path instead.
 */
public interface APIService {

    /**
     * Login takes no token header, so it can be called before the caller holds any token.
     */
    @POST("/api/Dashboard/login")
    Call<LoginOutput> submitLogin(
            @Body LoginInput input);

    /**
     * The user and admin dashboards send the same UserInput body, and only the path and the
     * response model tell them apart.
     */
    @POST("/api/Dashboard/GetDashboardDetails")
    Call<DashboardOutput> GetDashboardData(
            @Body UserInput input,
            @Header("Authorization") String authorization);

    @POST("/api/Dashboard/GetAdminDashboard")
    Call<AdminDashboardOutput> getAdminHomeDashboardData(
            @Body UserInput input,
            @Header("Authorization") String authorization);

    /**
     * The energy dashboard and the resources call below both take TrendUserInput rather than
     * UserInput, but they hit different paths and parse into different models.
     */
    @POST("/api/Dashboard/GetEnergyDashboard")
    Call<EnergyDashboardOutput> GetEnergyDashboardDetails(
            @Body TrendUserInput input,
            @Header("Authorization") String authorization);

    @POST("/api/Dashboard/GetComparativeAnalysis")
    Call<AnalysisOutput> GetCompAnalysis(
            @Body AnalysisInput input,
            @Header("Authorization") String authorization);

    @POST("/api/Dashboard/GetResourcesDetails")
    Call<TrendingResourcesOutput> GetEnergyResourcesValues(
            @Body TrendUserInput input,
            @Header("Authorization") String authorization);

    @POST("/api/Dashboard/GetAdminDeviceHistory")
    Call<DeviceHistoryOutput> GetDeviceHistoryDetails(
            @Body UserInput input,
            @Header("Authorization") String authorization);

    @POST("/api/Dashboard/GetBillsGoals")
    Call<BillsGoalsOutput> GetBillsGoalsDetails(
            @Body UserInput input,
            @Header("Authorization") String authorization);

    @POST("/api/Dashboard/SaveGoalsAmount")
    Call<GoalOuput> UpdateGoalsAmount(
            @Body GoalInput input,
            @Header("Authorization") String authorization);

    @POST("/api/Dashboard/GetOccupancy")
    Call<OccupancyOutput> GetOccupancyDetails(
            @Body UserInput input,
            @Header("Authorization") String authorization);

    /**
     * GetLowBalanceInfo and GetLowBalanceAmount are separate endpoints with separate response
     * models, LowBalanceOutput and LowBalanceAlert, though both send UserInput.
     */
    @POST("/api/Dashboard/GetLowBalanceInfo")
    Call<LowBalanceOutput> GetLowBalanceDetails(
            @Body UserInput input,
            @Header("Authorization") String authorization);

    @POST("/api/Dashboard/GetLowBalanceAmount")
    Call<LowBalanceAlert> GetLowBalanceAlertInfo (
            @Body UserInput input,
            @Header("Authorization") String authorization);

    @POST("/api/Dashboard/GetFlatDetails")
    Call<FlatOutput> getFlatDetails(
            @Body FlatInput input,
            @Header("Authorization") String authorization);

    /**
     * Recharge history has a user form and an admin form below it, and each has its own input and
     * output types, so the two bodies are not interchangeable.
     */
    @POST("/api/Dashboard/RechargeHistory")
    Call<RechargeHistoryOutput> GetRCHistory(
            @Body RCHistoryUserInput input,
            @Header("Authorization") String authorization);

    @POST("/api/Dashboard/GetAdminRechargeHistory")
    Call<RChistoryAdminOutput> GetRCHistoryAdmin(
            @Body RChistoryAdminInput input,
            @Header("Authorization") String authorization);

    /**
     * Creating and updating a complaint both parse into NewComplaintOutput, which the relay,
     * notification-switch, password and both profile-update calls also use as their response type.
     */
    @POST("/api/Dashboard/NewComplaints")
    Call<NewComplaintOutput> NewComplaint(
            @Body NewComplaintInput input,
            @Header("Authorization") String authorization);

    @POST("/api/Dashboard/UpdateComplaints")
    Call<NewComplaintOutput> UpdateComplaint(
            @Body UpdateComplaintInput input,
            @Header("Authorization") String authorization);

    /**
     * Complaint history also comes in a user form and an admin form, each with its own input and
     * output model.
     */
    @POST("/api/Dashboard/GetComplaintsHistory")
    Call<ComplaintsUserOutput> GetComplaintsUser(
            @Body ComplaintsUserInput input,
            @Header("Authorization") String authorization);

    @POST("/api/Dashboard/GetAdminComplaintsHistory")
    Call<ComplaintsAdminOutput> GetComplaintsHistory(
            @Body ComplaintsAdminInput input,
            @Header("Authorization") String authorization);

    @POST("/api/Dashboard/GetReports")
    Call<ReportsOutput> GenerateReport(
            @Body ReportInput input,
            @Header("Authorization") String authorization);

    @POST("/api/Dashboard/GetLiveBalance")
    Call<BalanceOutput> GetCurrentBalance(
            @Body UserInput input,
            @Header("Authorization") String authorization);

    @POST("/api/Dashboard/GetLiveUpdates")
    Call<LiveDataOutput> GetLiveData(
            @Body UserInput input,
            @Header("Authorization") String authorization);

    /**
     * The relay switch request is sent only when the returned Call is executed, and the result
     * comes back in the shared NewComplaintOutput shape.
     */
    @POST("/api/Dashboard/RelayOnOff")
    Call<NewComplaintOutput> UpdatePowerOnOff(
            @Body PowerInput input,
            @Header("Authorization") String authorization);

    @POST("/api/Dashboard/GetNotifications")
    Call<NotificationOutput> GetNotifications(
            @Body UserInput input,
            @Header("Authorization") String authorization);

    @POST("api/Dashboard/GetNotificationOnOff")
    Call<NewComplaintOutput> SetNotificationOnOff(
            @Body NotificationOnOffInput input,
            @Header("Authorization") String authorization);

    /**
     * Password and profile updates pass their token in an AuthToken header rather than
     * Authorization, and Retrofit leaves out a header whose value is null.
     */
    @POST("/api/Dashboard/UpdatePassword")
    Call<NewComplaintOutput> updatePassword(
            @Body UpdatePasswordInput input,
            @Header("AuthToken") String token);

    @POST("/api/Dashboard/ProfileUpdate")
    Call<NewComplaintOutput> updateProfileNew(
            @Body ProfileInput input,
            @Header("AuthToken") String token);

    /**
     * The description part is named by its annotation, while the unnamed MultipartBody.Part must
     * already carry its own name and filename, built by the caller. The reply stays a raw
     * ResponseBody, which the caller must close.
     */
    @Multipart
    @POST("upload")
    Call<ResponseBody> upload(
            @Part("description") RequestBody description,
            @Part MultipartBody.Part file);

    @Multipart
    @POST("user/updateprofile")
    Call<NewComplaintOutput> updateProfile(

            @Part("UserId") RequestBody userid,
            @Part("MeterID") RequestBody MeterID,
            @Part("UserName") RequestBody name,
            @Part("Email") RequestBody emailid,
            @Part("Mobile") RequestBody mobile,
            @Part("address1") RequestBody address1,
            @Part("address2") RequestBody address2,
            @Part MultipartBody.Part file);

    /**
     * Demo registration, like login, is sent without any token header.
     */
    @POST("/api/Dashboard/Registration")
    Call<DemoRegisterOutput> sendDemoRegister(
            @Body DemoRegisterInput input);

    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    /**
     * Home data uses its own HomeDataInput body rather than the UserInput that many of the other
     * dashboard reads share.
     */
    @POST("/api/Dashboard/HomeData")
    Call<HomeDataOutput> getHomeDataDetails(
            @Body HomeDataInput input,
            @Header("Authorization") String authorization);
}
