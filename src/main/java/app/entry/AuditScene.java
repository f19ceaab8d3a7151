package app.entry;

/**
 * The application's entry point that hands out the private-room service (read by
 * AudioServiceHolder).
 */
interface AuditScene {
    PrivateRoomService audioService();
}
