package responses

/**
 * The reply to the live sidebar's claim (LiveApiService.fetchAnchor). Its caller only checks that the
 * claim succeeded and reads no field, so the reply carries none here.
 */
class AnchorResponse
