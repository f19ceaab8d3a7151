package app.feed2

/**
 * One reply of the user's message stream, as ObserveMessagesJob hands it to
 * UserInfoViewModel.subscriptionHolder. Nothing in the tree reads a field of it, so it carries none;
 * the stream itself (messages.MessageRepository) is declared nowhere yet.
 */
class ListenerRecord
