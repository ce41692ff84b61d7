/*
 * Declares the app's HTTP contract as a Retrofit interface of suspend methods covering accounts,
 * referents, referral codes, alerts, groups, chats, safe places, SOS timers and two outside
 * lookups. Retrofit builds the implementation: each call turns its @Path, @Query, @Body and @Part
 * arguments into one request and converts the reply body into the declared return type, throwing
 * on a non-2xx status. Most methods carry a fixed Authorization header annotation. Register,
 * login, the provider logins, password recovery, reset code and the two @Url lookups carry none.
 * Routes start with "/", so Retrofit resolves them against the host of its base URL and drops any
 * path in that URL.
 */
package app.api.service

import fr.almefen.app.api.dto.AlertDTO
import fr.almefen.app.api.dto.AlertTypeDTO
import fr.almefen.app.api.dto.GroupDTO
import fr.almefen.app.api.dto.NotificationDTO
import fr.almefen.app.api.dto.SafePlaceInfoDTO
import fr.almefen.app.api.dto.UserDTO

import app.dto.ActivateReferralCodeDto
import app.dto.AlertCreationDto
import app.dto.AlertSendIdDto
import app.dto.AuthResultDTO
import app.dto.CategoryDTO
import app.dto.ChangeCredentialsDTO
import app.dto.ChatCreationDto
import app.dto.ChatDto
import app.dto.ChatJoinDto
import app.dto.ChatMessageDto
import app.dto.ChatMessagesResponseDTO
import app.dto.ChatSendMessageDTO
import app.dto.CodeActivationDTO
import app.dto.CreateReferalCodeRespDto
import app.dto.EmergencyNumbersDto
import app.dto.GroupAccessCodeRequest
import app.dto.GroupAccessCodeResponseDto
import app.dto.GroupCreationDto
import app.dto.GroupInfoRequest
import app.dto.LoginDto
import app.dto.LoginProviderDto
import app.dto.NewChatResponseDto
import app.dto.NewSafePlaceDto
import app.dto.NewSafePlaceResultDTO
import app.dto.NotificationTokenRequest
import app.dto.ProfileUserDto
import app.dto.RadiusOfActionRequest
import app.dto.RefereeDto
import app.dto.ReferentDto
import app.dto.RegisterDto
import app.dto.ResetPasswordDto
import app.dto.SafePlaceReportDto
import app.dto.SosChocDto
import app.dto.SosStartTimerDTO
import app.dto.SosTimerDTO
import app.dto.TimezoneDto
import app.dto.ToggleAllGeolocRequest
import app.dto.UpdateBirthDateDto
import app.dto.UserCountDto
import app.dto.UserInfoDto
import app.dto.UserPositionRequest
import app.dto.UserToNotifyDto

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import okhttp3.MultipartBody

interface ApiService {
    /**
     * With a Unit result any reply body is discarded, so a failure shows up only as a thrown
     * exception.
     */
    @POST("/register")
    suspend fun register(@Body data: RegisterDto)

    /**
     * loginFacebook, loginGoogle and codeActivation also return AuthResultDTO, so all four sign-in
     * routes give callers one result shape.
     */
    @POST("/login")
    suspend fun login(@Body data: LoginDto): AuthResultDTO

    /**
     * Sends no body and reads no result, but a non-2xx reply still throws.
     */
    @Headers("Authorization: dummy")
    @POST("/logout")
    suspend fun logout()

    @POST("/loginFacebook")
    suspend fun loginFacebook(@Body data: LoginProviderDto): AuthResultDTO

    @POST("/loginGoogle")
    suspend fun loginGoogle(@Body data: LoginProviderDto): AuthResultDTO

    /**
     * passwordRecovery and resetCode send the same ResetPasswordDto type to two different routes.
     */
    @POST("/passwordRecovery")
    suspend fun passwordRecovery(@Body data: ResetPasswordDto)

    @POST("/resetCode")
    suspend fun resetCode(@Body data: ResetPasswordDto)

    /**
     * Unlike register and login, activation carries the Authorization header annotation.
     */
    @Headers("Authorization: dummy")
    @POST("/activation")
    suspend fun codeActivation(@Body data: CodeActivationDTO): AuthResultDTO

    /**
     * userImage is a raw multipart part that carries its own form name and headers, so the caller
     * builds the whole part.
     */
    @Headers("Authorization: dummy")
    @PUT("/users/uploadImage")
    @Multipart
    suspend fun postUserUploadPicture(@Part userImage: MultipartBody.Part? = null): UserDTO

    /**
     * Takes no id, so the server decides whose record comes back; getUser and getProfileUser put
     * the id in the path instead.
     */
    @Headers("Authorization: dummy")
    @GET("/users/me")
    suspend fun getMyInfo(): UserDTO

    @Headers("Authorization: dummy")
    @GET("/users/profile/{userId}")
    suspend fun getProfileUser(@Path("userId") userId: Int): ProfileUserDto

    @Headers("Authorization: dummy")
    @GET("/users/{userId}")
    suspend fun getUser(@Path("userId") userId: Int): UserDTO

    /**
     * Returns Unit; success is known only because no exception was thrown.
     */
    @Headers("Authorization: dummy")
    @DELETE("/users/{userId}")
    suspend fun deleteUser(@Path("userId") userId: Int)

    /**
     * The nullable result lets a reply with no body come back as null instead of throwing.
     */
    @Headers("Authorization: dummy")
    @GET("/referent/myReferent")
    suspend fun getMyReferent(): ReferentDto?

    @Headers("Authorization: dummy")
    @GET("/referent/myReferees")
    suspend fun getMyReferees(): List<RefereeDto>

    /**
     * The userId in the path is the only input; the request has no body.
     */
    @PUT("/referent/{userId}/accept")
    @Headers("Authorization: dummy")
    suspend fun putAddReferent(@Path("userId") userId: Int)

    /**
     * Takes no id, so the route applies to the calling account.
     */
    @Headers("Authorization: dummy")
    @DELETE("/referent/newDelete")
    suspend fun deleteMyReferent()

    @Headers("Authorization: dummy")
    @PATCH("/credentials")
    suspend fun patchChangeCredentials(@Body data: ChangeCredentialsDTO)

    /**
     * createReferalCode and activateReferalCode both decode into CreateReferalCodeRespDto.
     */
    @Headers("Authorization: dummy")
    @POST("/referalCodes")
    suspend fun createReferalCode(): CreateReferalCodeRespDto

    @Headers("Authorization: dummy")
    @POST("/referalCodes/activate")
    suspend fun activateReferalCode(@Body data: ActivateReferralCodeDto): CreateReferalCodeRespDto

    /**
     * Returns a UserDTO, so callers get user data back from the update without a separate
     * getMyInfo call.
     */
    @Headers("Authorization: dummy")
    @PATCH("/changeUserInfo")
    suspend fun updateUserInfo(@Body data: UserInfoDto): UserDTO

    @Headers("Authorization: dummy")
    @PATCH("/users/radiusOfAction")
    suspend fun patchUserRadiusAction(@Body data: RadiusOfActionRequest)

    /**
     * groupId selects the group through the path, while UserToNotifyDto carries the request data.
     */
    @Headers("Authorization: dummy")
    @PATCH("/groups/{groupId}/toggleGeoloc")
    suspend fun patchGroupToggleGeoloc(
        @Body data: UserToNotifyDto,
        @Path("groupId") groupId: Int
    )

    @Headers("Authorization: dummy")
    @PATCH("/groups/toggleAllGeoloc")
    suspend fun patchGroupToggleAllGeoloc(@Body data: ToggleAllGeolocRequest)

    /**
     * Shares /alerts/search with getAlertsArchived, and only the flags differ. Called as
     * getCurrentAlerts(lat, lng, radius), it sends history=0&bothArchivedAndCurrent=1 from the
     * defaults. The archived variant needs an explicit history and sends isArchived=1 instead.
     */
    @Headers("Authorization: dummy")
    @GET("/alerts/search")
    suspend fun getCurrentAlerts(@Query("lat") lat: Double,
                                 @Query("lng") lng: Double,
                                 @Query("radius") radius: Int,
                                 @Query("history") history: Int = 0,
                                 @Query("bothArchivedAndCurrent") bothArchivedAndCurrent: Int = 1): List<AlertDTO>

    @Headers("Authorization: dummy")
    @GET("/alerts/{alertId}")
    suspend fun getAlert(@Path("alertId") alertId: Int): AlertDTO

    /**
     * Unlike getCurrentAlerts, history has no default here, and bothArchivedAndCurrent is never
     * sent.
     */
    @Headers("Authorization: dummy")
    @GET("/alerts/search")
    suspend fun getAlertsArchived(@Query("lat") lat: Double,
                                  @Query("lng") lng: Double,
                                  @Query("radius") radius: Int,
                                  @Query("history") history: Int,
                                  @Query("isArchived") isArchived: Int = 1): List<AlertDTO>

    /**
     * The query string is fixed in the relative URL, so every call asks for isArchived=0 and
     * callers cannot change it.
     */
    @Headers("Authorization: dummy")
    @GET("/my-alerts?isArchived=0")
    suspend fun getMyAlerts(): List<AlertDTO>

    /**
     * Creation goes to /newAlerts, while reads and reports use /alerts.
     */
    @Headers("Authorization: dummy")
    @POST("/newAlerts")
    suspend fun postCreateAlert(@Body data: AlertCreationDto): AlertDTO

    @GET("/alertTypes")
    @Headers("Authorization: dummy")
    suspend fun getAlertTypes(): List<AlertTypeDTO>

    /**
     * Attaches audio to an alert that already exists, so the caller needs its alertId first. The
     * reply is the alert as a fresh AlertDTO.
     */
    @Headers("Authorization: dummy")
    @Multipart
    @POST("/alerts/{alertId}/uploadAudio")
    suspend fun postAlertUploadSosAudio(
        @Path("alertId") alertId: Int,
        @Part sosAudio: MultipartBody.Part? = null
    ): AlertDTO

    /**
     * Notifications
     */
    @Headers("Authorization: dummy")
    @GET("/notifications/user")
    suspend fun getUserNotifications(): List<NotificationDTO>
    /**
     * Groups
     */
    @Headers("Authorization: dummy")
    @PATCH("/groups/{groupId}/leave")
    suspend fun leaveGroup(@Path("groupId") groupId: Int)

    /**
     * Joins by a known groupId plus an access-code body. joinGroupByAccessCode sends only the body
     * and lets the code pick the group.
     */
    @PATCH("/groups/{groupId}/join")
    @Headers("Authorization: dummy")
    suspend fun joinGroup(@Path("groupId") groupId: Int, @Body data: GroupAccessCodeRequest): GroupDTO

    @Headers("Authorization: dummy")
    @PATCH("/groups/joinByAccessCode")
    suspend fun joinGroupByAccessCode(@Body body: GroupAccessCodeRequest): GroupDTO

    /**
     * Both ids travel in the path, and the request has no body.
     */
    @Headers("Authorization: dummy")
    @POST("/groups/{groupId}/askGeoloc/{userId}")
    suspend fun askGeoloc(@Path("groupId") groupId: Int, @Path("userId") userId: Int)

    @Headers("Authorization: dummy")
    @POST("/groups")
    suspend fun createGroup(@Body data: GroupCreationDto): GroupDTO

    /**
     * A nullable GroupDTO lets a reply with no body come back as null rather than throwing.
     */
    @Headers("Authorization: dummy")
    @GET("/groups/{groupId}")
    suspend fun getOneGroup(@Path("groupId") groupId: Int): GroupDTO?

    @Headers("Authorization: dummy")
    @GET("/groups/user")
    suspend fun getUserGroups(): List<GroupDTO>

    @Headers("Authorization: dummy")
    @PATCH("/groups/{groupId}/transferAdminto/{userId}")
    suspend fun transferProperty(@Path("groupId") groupId: Int, @Path("userId") userId: Int)

    /**
     * Reuses GroupAccessCodeRequest, the body type of the join calls, to add a code to the group
     * in the path.
     */
    @Headers("Authorization: dummy")
    @POST("/groups/{groupId}/accessCode")
    suspend fun addAccessCode(
        @Path("groupId") groupId: Int,
        @Body body: GroupAccessCodeRequest
    ): GroupAccessCodeResponseDto

    /**
     * Sends GroupInfoRequest to the /name route and reads no result.
     */
    @Headers("Authorization: dummy")
    @PUT("/groups/{groupId}/name")
    suspend fun updateGroupInfo(
        @Path("groupId") groupId: Int,
        @Body body: GroupInfoRequest
    )

    /**
     * Chat
     */
    @Headers("Authorization: dummy")
    @PATCH("/newChat/join")
    suspend fun patchChatJoin(
        @Query("chatId") chatId: String,
        @Query("alertId") alertId: Int?,
    ): ChatJoinDto?

    @Headers("Authorization: dummy")
    @POST("/newChat/{chatId}/sendMessage")
    suspend fun postChatSendMessage(
        @Path("chatId") chatId: Int,
        @Body message: ChatSendMessageDTO
    ): ChatMessageDto

    /**
     * chatId is an Int here and in the send, leave calls, while patchChatJoin takes it as a String
     * query value.
     */
    @Headers("Authorization: dummy")
    @GET("/newChat/{chatId}")
    suspend fun getChatMessages(@Path("chatId") chatId: Int): ChatMessagesResponseDTO

    /**
     * Returns NewChatResponseDto rather than ChatDto, so the reply shape differs from getChatsUser
     * entries.
     */
    @Headers("Authorization: dummy")
    @POST("/newChat")
    suspend fun postChatCreation(@Body data: ChatCreationDto): NewChatResponseDto

    @Headers("Authorization: dummy")
    @PATCH("/newChat/{chatId}/leave")
    suspend fun patchChatLeave(
        @Path("chatId") chatId: Int,
    )
    /**
     * Both the list and its entries are nullable, so callers must handle a null list and null
     * items.
     */
    @Headers("Authorization: dummy")
    @GET("/newChat")
    suspend fun getChatsUser(): List<ChatDto?>?

    @Headers("Authorization: dummy")
    @PATCH("/newAlerts/changeSituation")
    suspend fun patchAlertChangeSituation(@Body data: AlertSendIdDto)

    /**
     * patchAlertReport and patchAlertChangeSituation both send an AlertSendIdDto body, each to its
     * own route.
     */
    @Headers("Authorization: dummy")
    @PATCH("/alerts/report")
    suspend fun patchAlertReport(@Body alertId: AlertSendIdDto)

    /**
     * Uses the same lat, lng and radius query triple as getCurrentAlerts and getUsersCount, sent
     * under the same names.
     */
    @Headers("Authorization: dummy")
    @GET("/retreats")
    suspend fun getSafeplaces(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("radius") radius: Int): List<SafePlaceInfoDTO>

    @Headers("Authorization: dummy")
    @POST("/retreats")
    suspend fun createSafePlace(@Body data: NewSafePlaceDto): NewSafePlaceResultDTO

    /**
     * Reporting is a PATCH with a body and no path id, so the target is named inside
     * SafePlaceReportDto.
     */
    @Headers("Authorization: dummy")
    @PATCH("/retreats/report")
    suspend fun patchSafePlaceReport(@Body data: SafePlaceReportDto)

    @Headers("Authorization: dummy")
    @PATCH("/users/notificationToken")
    suspend fun patchNotificationToken(@Body body: NotificationTokenRequest)

    /**
     * countryCode is placed in the path as given, with no checking on this side.
     */
    @Headers("Authorization: dummy")
    @GET("/categories/{countryCode}")
    suspend fun getCategories(@Path("countryCode") countryCode: String): List<CategoryDTO>

    @Headers("Authorization: dummy")
    @GET("/newUsers/count")
    suspend fun getUsersCount(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("radius") radius: Int): UserCountDto

    @Headers("Authorization: dummy")
    @PUT("/users/birthDate")
    suspend fun updateBirthDate(@Body data: UpdateBirthDateDto)

    @Headers("Authorization: dummy")
    @PATCH("/users/updatePosition")
    suspend fun patchUserPosition(@Body data: UserPositionRequest)

    /**
     * getSosTimer may yield null when the reply has no body, while startSosTimer always expects a
     * SosTimerDTO.
     */
    @Headers("Authorization: dummy")
    @GET("/sosTimer")
    suspend fun getSosTimer(): SosTimerDTO?

    @Headers("Authorization: dummy")
    @POST("/sosTimer/start")
    suspend fun startSosTimer(@Body data: SosStartTimerDTO): SosTimerDTO

    /**
     * The reply body is decoded as a Boolean rather than discarded.
     */
    @Headers("Authorization: dummy")
    @POST("/sosTimer/stop")
    suspend fun stopSosTimer(): Boolean

    /**
     * Takes no input, so everything the alert needs is settled by the server.
     */
    @Headers("Authorization: dummy")
    @POST("/alerts/newSendSos")
    suspend fun postSendSos(): AlertDTO

    /**
     * Nullable like getSosTimer; postSosChocStart returns the new SosChocDto and postSosChocCancel
     * returns nothing.
     */
    @Headers("Authorization: dummy")
    @GET("/getSosChrono")
    suspend fun getSosChoc(): SosChocDto?

    @Headers("Authorization: dummy")
    @POST("/newStartSosChrono")
    suspend fun postSosChocStart(): SosChocDto

    @Headers("Authorization: dummy")
    @POST("/stopSosChrono")
    suspend fun postSosChocCancel()

    @GET
    suspend fun getTimezone(
        @Url url: String = (System.getProperty("app.server") ?: "https://api.timezonedb.com") + "/v2.1/get-time-zone",
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("format") format: String = "json",
        @Query("by") by: String = "position",
        @Query("key") key: String = "YOUR_TIMEZONEDB_API_KEY"
    ): TimezoneDto

    /**
     * The default URL ends at "/api/country/" with no country appended, so a call meant for one
     * country must pass a full URL.
     */
    @GET
    suspend fun getEmergencyNumbers(
        @Url url: String = (System.getProperty("app.server") ?: "https://emergencynumberapi.com") + "/api/country/"
    ): EmergencyNumbersDto

    // Runs the given API call; a failure is logged and comes back as null.
    suspend fun <T> callApiNoCatch(
        blockApi: suspend () -> T
    ): T
}
