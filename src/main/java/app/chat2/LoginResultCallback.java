/*
 * Handles a login callback. It always logs the callback. When isNew is true, it also registers
 * itself with the PlaybackController and starts a LoginResultCoroutine with the router, host, VIP
 * flag and user info. When isNew is false, it returns right after the first log.
 */
package app.chat2;

import app.core4.Logger;

import app.dispatch2.ActivityHost;

import logging.LogHelper;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import player.LoginListener;
import player.PlaybackController;

/**
 * Login-result listener. On a successful result it passes itself to the
 * registrar, logs, and launches {@link LoginResultCoroutine}.
 */
public final class LoginResultCallback extends LoginListener {

	public LoginResultCallback(PlaybackController registrar,
			ActivityRouter session, ActivityHost callback) {
		super();
		this.registrar = registrar;
		this.session = session;
		this.callback = callback;
	}

	@Override
	public final void onLogin(int loginType, boolean isNew, boolean isVip,
			UserInfo userInfo, String email) {
		Logger.log(StringDecoder.StringDecoder.decode("LigcgLnooi"), StringDecoder.StringDecoder.decode("iiarfve ssruc ecpse"));
		// With isNew false, the registrar is not called and no coroutine starts.
		if (!isNew) {
			return;
		}
		this.registrar.bind(this);

		ActivityRouter session = this.session;
		ActivityHost callback = this.callback;
		String tag = StringDecoder.StringDecoder.decode("LigcgLnooi");
		// Logs the isVip value under the same tag before the coroutine is launched.
		LogHelper.appendBoolAndLog("no rnels Nioy laga wwmi", new StringBuilder(), isVip, tag);
		kotlinx.coroutines.GlobalScope scope = kotlinx.coroutines.GlobalScope.INSTANCE;
		kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
		// Launched in GlobalScope on the main dispatcher, so the coroutine is not cancelled along
		// with any activity or view-model scope.
		app.core.CoroutineLauncher.launch(scope, kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher, null,
				new LoginResultCoroutine(session, callback, isVip, userInfo, null), 2);
	}

	public final PlaybackController registrar;
	public final ActivityRouter session;
	public final ActivityHost callback;
}
