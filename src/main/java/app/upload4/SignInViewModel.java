/*
 * LiveData holder typed for SignInItem values, with no members of its own.
 */
package app.upload4;

import app.ui14.LiveDataHolder;

import com.prirerex.lite.vibe.app.lib_commons.model.signin.SignInItem;

public final class SignInViewModel extends LiveDataHolder<SignInItem> {
}
