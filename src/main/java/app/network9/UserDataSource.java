/*
 * Three user-related fetches. Each takes a Continuation and returns either its Result2 or
 * COROUTINE_SUSPENDED. fetchDetail declares its continuation without a type parameter.
 */
package app.network9;

import kotlin.coroutines.Continuation;

import app.live.model.EmptyMessage;
import app.live.model.LiveRoomInfo2;
import app.live.model.UserActionList;
import app.live.model.UserActionSceneList;

import app.core3.Result2;


public interface UserDataSource {
    Object fetchUser(UserActionList userActionList, Continuation<? super Result2<EmptyMessage>> continuation);

    Object fetchDetail(UserActionSceneList userActionSceneList, Continuation continuationFrame);

    Object fetchPlatform(String platformId, Continuation<? super Result2<LiveRoomInfo2>> continuation);
}
