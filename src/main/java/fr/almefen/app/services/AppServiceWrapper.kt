/*
 * Implements ApiService by forwarding each network call, apart from callApiNoCatch, to another
 * ApiService held in delegate, with each forwarded call routed through runOnIo. Control goes from
 * the caller into an override, then into runOnIo, which hands a lambda to ioContextExecutor, and
 * from there into the matching delegate method. The delegate's value, including null, comes back
 * to the caller unchanged. Arguments are passed through in the same order, without checks or
 * conversions. The delegate is the only state and is fixed at construction, while callApiNoCatch
 * hands its block to a package-level function instead of the delegate.
 */
package fr.almefen.app.services

import app.api.service.ApiService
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
import fr.almefen.app.api.dto.AlertDTO
import fr.almefen.app.api.dto.AlertTypeDTO
import fr.almefen.app.api.dto.GroupDTO
import fr.almefen.app.api.dto.NotificationDTO
import fr.almefen.app.api.dto.SafePlaceInfoDTO
import fr.almefen.app.api.dto.UserDTO
import okhttp3.MultipartBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wrapper around ApiService that executes every call of the delegate on the IO dispatcher.
 */
class AppServiceWrapper(val delegate: ApiService) : ApiService {

    /**
     * Helper function to execute a block of code on the IO dispatcher.
     */
    suspend fun <T> runOnIo(block: suspend () -> T): T {
        // withContext suspends the caller until the block finishes and then returns its result on
        // the caller's original dispatcher, so callers on the main thread get values back without
        // blocking it. Exceptions thrown by the block reach the caller as the typed errors of
        // ioContextExecutor, and cancelling the caller also cancels the block.
        return ioContextExecutor {
            // block is a suspend function, so it can be invoked here only because the lambda given
            // to ioContextExecutor is itself a suspending context; its return value becomes the
            // lambda's result, which runOnIo then returns.
            block()
        }
    }

    // ==================== Auth ====================

    override suspend fun login(dto: LoginDto): AuthResultDTO {
        // The AuthResultDTO from the delegate is returned as is; the wrapper stores nothing from
        // it, since its only field is delegate.
        return runOnIo { delegate.login(dto) }
    }

    /**
     * runOnIo yields Unit here and the value is dropped, but the caller still resumes only after
     * runOnIo has returned, so code placed after this call runs after the forwarded call.
     */
    override suspend fun logout() {
        runOnIo { delegate.logout() }
    }

    /**
     * The Facebook and Google logins take the same LoginProviderDto type and differ only in which
     * delegate method receives it.
     */
    override suspend fun loginFacebook(dto: LoginProviderDto): AuthResultDTO {
        return runOnIo { delegate.loginFacebook(dto) }
    }

    override suspend fun loginGoogle(dto: LoginProviderDto): AuthResultDTO {
        return runOnIo { delegate.loginGoogle(dto) }
    }

    override suspend fun register(dto: RegisterDto) {
        runOnIo { delegate.register(dto) }
    }

    /**
     * register returns Unit while codeActivation returns an AuthResultDTO; the wrapper passes both
     * through and does not link one call to the other.
     */
    override suspend fun codeActivation(dto: CodeActivationDTO): AuthResultDTO {
        return runOnIo { delegate.codeActivation(dto) }
    }

    /**
     * resetCode and passwordRecovery take the same ResetPasswordDto type but go to separate
     * delegate methods, and which fields each one reads is decided by the delegate.
     */
    override suspend fun resetCode(dto: ResetPasswordDto) {
        runOnIo { delegate.resetCode(dto) }
    }

    override suspend fun passwordRecovery(dto: ResetPasswordDto) {
        runOnIo { delegate.passwordRecovery(dto) }
    }

    // ==================== User/Info ====================

    override suspend fun getMyInfo(): UserDTO {
        return runOnIo { delegate.getMyInfo() }
    }

    /**
     * userId is passed as given, with no range check here, so zero or negative ids reach the
     * delegate unchanged.
     */
    override suspend fun getUser(userId: Int): UserDTO {
        return runOnIo { delegate.getUser(userId) }
    }

    override suspend fun patchNotificationToken(dto: NotificationTokenRequest) {
        runOnIo { delegate.patchNotificationToken(dto) }
    }

    override suspend fun patchUserPosition(dto: UserPositionRequest) {
        runOnIo { delegate.patchUserPosition(dto) }
    }

    override suspend fun patchUserRadiusAction(dto: RadiusOfActionRequest) {
        runOnIo { delegate.patchUserRadiusAction(dto) }
    }

    override suspend fun updateUserInfo(dto: UserInfoDto): UserDTO {
        return runOnIo { delegate.updateUserInfo(dto) }
    }

    override suspend fun getProfileUser(userId: Int): ProfileUserDto {
        return runOnIo { delegate.getProfileUser(userId) }
    }

    override suspend fun patchChangeCredentials(dto: ChangeCredentialsDTO) {
        runOnIo { delegate.patchChangeCredentials(dto) }
    }

    override suspend fun updateBirthDate(dto: UpdateBirthDateDto) {
        runOnIo { delegate.updateBirthDate(dto) }
    }

    /**
     * As with getUser, the id is not checked before the delegate receives it.
     */
    override suspend fun deleteUser(userId: Int) {
        runOnIo { delegate.deleteUser(userId) }
    }

    // ==================== Referee/Referent ====================

    override suspend fun getMyReferees(): List<RefereeDto> {
        return runOnIo { delegate.getMyReferees() }
    }

    /**
     * The ReferentDto is nullable and passes straight through, so callers must handle a null
     * result themselves.
     */
    override suspend fun getMyReferent(): ReferentDto? {
        return runOnIo { delegate.getMyReferent() }
    }

    override suspend fun deleteMyReferent() {
        runOnIo { delegate.deleteMyReferent() }
    }

    // ==================== Groups ====================

    override suspend fun getUserGroups(): List<GroupDTO> {
        return runOnIo { delegate.getUserGroups() }
    }

    override suspend fun createGroup(dto: GroupCreationDto): GroupDTO {
        return runOnIo { delegate.createGroup(dto) }
    }

    /**
     * A null GroupDTO from the delegate is returned as null rather than turned into an error.
     */
    override suspend fun getOneGroup(groupId: Int): GroupDTO? {
        return runOnIo { delegate.getOneGroup(groupId) }
    }

    /**
     * joinGroup sends the target groupId along with the code request, while joinGroupByAccessCode
     * sends only the request; both return the GroupDTO that the delegate yields.
     */
    override suspend fun joinGroup(groupId: Int, dto: GroupAccessCodeRequest): GroupDTO {
        return runOnIo { delegate.joinGroup(groupId, dto) }
    }

    override suspend fun joinGroupByAccessCode(dto: GroupAccessCodeRequest): GroupDTO {
        return runOnIo { delegate.joinGroupByAccessCode(dto) }
    }

    override suspend fun addAccessCode(
        groupId: Int,
        dto: GroupAccessCodeRequest
    ): GroupAccessCodeResponseDto {
        return runOnIo { delegate.addAccessCode(groupId, dto) }
    }

    /**
     * This method takes the dto first and the groupId second, the reverse of addAccessCode and
     * updateGroupInfo, and forwards them to the delegate in that same order.
     */
    override suspend fun patchGroupToggleGeoloc(dto: UserToNotifyDto, groupId: Int) {
        runOnIo { delegate.patchGroupToggleGeoloc(dto, groupId) }
    }

    override suspend fun patchGroupToggleAllGeoloc(dto: ToggleAllGeolocRequest) {
        runOnIo { delegate.patchGroupToggleAllGeoloc(dto) }
    }

    override suspend fun askGeoloc(groupId: Int, userId: Int) {
        runOnIo { delegate.askGeoloc(groupId, userId) }
    }

    override suspend fun leaveGroup(groupId: Int) {
        runOnIo { delegate.leaveGroup(groupId) }
    }

    override suspend fun updateGroupInfo(groupId: Int, dto: GroupInfoRequest) {
        runOnIo { delegate.updateGroupInfo(groupId, dto) }
    }

    override suspend fun transferProperty(groupId: Int, userId: Int) {
        runOnIo { delegate.transferProperty(groupId, userId) }
    }

    // ==================== Alerts ====================

    override suspend fun getCurrentAlerts(
        latitude: Double,
        longitude: Double,
        page: Int,
        pageSize: Int,
        type: Int
    ): List<AlertDTO> {
        // All five query values reach the delegate in declared order; page and pageSize are not
        // validated here, so a zero or negative value is left for the delegate to handle.
        return runOnIo { delegate.getCurrentAlerts(latitude, longitude, page, pageSize, type) }
    }

    override suspend fun getAlertsArchived(
        latitude: Double,
        longitude: Double,
        page: Int,
        pageSize: Int,
        type: Int
    ): List<AlertDTO> {
        return runOnIo { delegate.getAlertsArchived(latitude, longitude, page, pageSize, type) }
    }

    override suspend fun postCreateAlert(dto: AlertCreationDto): AlertDTO {
        return runOnIo { delegate.postCreateAlert(dto) }
    }

    override suspend fun getAlertTypes(): List<AlertTypeDTO> {
        return runOnIo { delegate.getAlertTypes() }
    }

    override suspend fun getAlert(alertId: Int): AlertDTO {
        return runOnIo { delegate.getAlert(alertId) }
    }

    /**
     * A null audio part is forwarded as null rather than rejected.
     */
    override suspend fun postAlertUploadSosAudio(
        alertId: Int,
        audio: MultipartBody.Part?
    ): AlertDTO {
        return runOnIo { delegate.postAlertUploadSosAudio(alertId, audio) }
    }

    override suspend fun patchAlertReport(dto: AlertSendIdDto) {
        runOnIo { delegate.patchAlertReport(dto) }
    }

    override suspend fun patchAlertChangeSituation(dto: AlertSendIdDto) {
        runOnIo { delegate.patchAlertChangeSituation(dto) }
    }

    override suspend fun getMyAlerts(): List<AlertDTO> {
        return runOnIo { delegate.getMyAlerts() }
    }

    // ==================== SOS ====================

    override suspend fun postSendSos(): AlertDTO {
        return runOnIo { delegate.postSendSos() }
    }

    /**
     * The nullable SosChocDto is returned unchanged, so a null result reaches the caller as is.
     */
    override suspend fun getSosChoc(): SosChocDto? {
        return runOnIo { delegate.getSosChoc() }
    }

    override suspend fun postSosChocStart(): SosChocDto {
        return runOnIo { delegate.postSosChocStart() }
    }

    override suspend fun postSosChocCancel() {
        runOnIo { delegate.postSosChocCancel() }
    }

    override suspend fun putAddReferent(userId: Int) {
        runOnIo { delegate.putAddReferent(userId) }
    }

    // ==================== SOS Timer ====================

    override suspend fun startSosTimer(dto: SosStartTimerDTO): SosTimerDTO {
        return runOnIo { delegate.startSosTimer(dto) }
    }

    /**
     * A null SosTimerDTO passes through unchanged, like the other nullable results.
     */
    override suspend fun getSosTimer(): SosTimerDTO? {
        return runOnIo { delegate.getSosTimer() }
    }

    /**
     * The Boolean from the delegate is returned unchanged; the wrapper adds no meaning to true or
     * false.
     */
    override suspend fun stopSosTimer(): Boolean {
        return runOnIo { delegate.stopSosTimer() }
    }

    // ==================== Geolocation ====================

    override suspend fun getTimezone(
        url: String,
        lat: Double,
        lng: Double,
        format: String,
        by: String,
        key: String
    ): TimezoneDto {
        return runOnIo {
            // Named arguments keep the four String parameters lined up with the delegate even if
            // its parameter order changes. Passing them by position would not catch a swap between
            // url, format, by or key.
            delegate.getTimezone(
                url = url,
                lat = lat,
                lng = lng,
                format = format,
                by = by,
                key = key
            )
        }
    }

    /**
     * countryCode is handed over exactly as given, with no case change or trimming.
     */
    override suspend fun getEmergencyNumbers(countryCode: String): EmergencyNumbersDto {
        return runOnIo { delegate.getEmergencyNumbers(countryCode) }
    }

    // ==================== Notifications ====================

    override suspend fun getUserNotifications(): List<NotificationDTO> {
        return runOnIo { delegate.getUserNotifications() }
    }

    /**
     * A null picture part is forwarded unchanged, as with the SOS audio upload.
     */
    override suspend fun postUserUploadPicture(
        picture: MultipartBody.Part?
    ): UserDTO {
        return runOnIo { delegate.postUserUploadPicture(picture) }
    }

    // ==================== Chat ====================

    override suspend fun getChatsUser(): List<ChatDto?>? {
        // Both the list and each of its elements may be null, and the wrapper filters neither, so
        // callers receive exactly the shape the delegate returns.
        return runOnIo { delegate.getChatsUser() }
    }

    override suspend fun getChatMessages(chatId: Int): ChatMessagesResponseDTO {
        return runOnIo { delegate.getChatMessages(chatId) }
    }

    override suspend fun postChatSendMessage(
        chatId: Int,
        dto: ChatSendMessageDTO
    ): ChatMessageDto {
        return runOnIo { delegate.postChatSendMessage(chatId, dto) }
    }

    override suspend fun postChatCreation(dto: ChatCreationDto): NewChatResponseDto {
        return runOnIo { delegate.postChatCreation(dto) }
    }

    /**
     * A null groupId is forwarded as null, and a null ChatJoinDto comes back unchanged.
     */
    override suspend fun patchChatJoin(code: String, groupId: Int?): ChatJoinDto? {
        return runOnIo { delegate.patchChatJoin(code, groupId) }
    }

    override suspend fun patchChatLeave(chatId: Int) {
        runOnIo { delegate.patchChatLeave(chatId) }
    }

    // ==================== Safe Places ====================

    override suspend fun getSafeplaces(
        latitude: Double,
        longitude: Double,
        radius: Int
    ): List<SafePlaceInfoDTO> {
        // radius goes to the delegate as the raw Int, with no unit conversion or bounds applied
        // here.
        return runOnIo { delegate.getSafeplaces(latitude, longitude, radius) }
    }

    override suspend fun createSafePlace(dto: NewSafePlaceDto): NewSafePlaceResultDTO {
        return runOnIo { delegate.createSafePlace(dto) }
    }

    override suspend fun patchSafePlaceReport(dto: SafePlaceReportDto) {
        runOnIo { delegate.patchSafePlaceReport(dto) }
    }

    // ==================== Users ====================

    override suspend fun getUsersCount(
        latitude: Double,
        longitude: Double,
        zone: Int
    ): UserCountDto {
        // zone is forwarded as given alongside the coordinates.
        return runOnIo { delegate.getUsersCount(latitude, longitude, zone) }
    }

    // ==================== Categories ====================

    override suspend fun getCategories(locale: String): List<CategoryDTO> {
        // locale is passed through as is; no default is substituted when it is empty.
        return runOnIo { delegate.getCategories(locale) }
    }

    // ==================== Referrals ====================

    override suspend fun createReferalCode(): CreateReferalCodeRespDto {
        return runOnIo { delegate.createReferalCode() }
    }

    /**
     * Activation returns the same CreateReferalCodeRespDto type as createReferalCode, and the
     * wrapper passes it back unchanged.
     */
    override suspend fun activateReferalCode(dto: ActivateReferralCodeDto): CreateReferalCodeRespDto {
        return runOnIo { delegate.activateReferalCode(dto) }
    }

    /**
     * Runs the given block itself on the IO dispatcher, without going through the delegate.
     */
    override suspend fun <T> callApiNoCatch(block: suspend () -> T): T {
        // Because this method is an override, it does not forward to the delegate's
        // callApiNoCatch, so any handling the delegate adds there is not applied to blocks run
        // through this wrapper. A failure is logged and comes back as null.
        return fr.almefen.app.services.callApiNoCatch(block) as T
    }
}
