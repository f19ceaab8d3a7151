package service;

import android.content.Context;

/**
 * A page of the app opened by number, registered through AppJoint (app.bridge5.PageUrlBuilder: the game page of
 * that id).
 */
public interface PageService {

    void open(int id, Context context);

    String buildUrl(int id);
}
