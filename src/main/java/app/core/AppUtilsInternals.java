package app.core;

import StringUtils.StringSplitter;

import android.content.Context;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.play_billing.zzhe;

import database.Database;

/**
 * Members moved unchanged out of {@link AppUtils}: a transport Transformer over
 * Play Billing's obfuscated internal {@code zzhe} (its {@code zzc()} is not in the library's API; AppUtils no
 * longer implements Transformer, which was there only for this member) and a copy of Room's
 * {@code databaseBuilder} over {@code database.Database}, a class declared nowhere. Nothing in the tree calls
 * either (no {@code new AppUtils()}, no AppUtils passed as a Transformer, no {@code databaseBuilder} call on
 * AppUtils). This file stays out of the build.
 */
final class AppUtilsInternals implements Transformer {

    /**
     * Accepts only zzhe input; any other type fails the cast with ClassCastException.
     */
    @Override
    public Object apply(Object x) {
        final zzhe a1;
        a1 = (zzhe) x;
        return a1.zzc();
    }

    public static final Database.Builder databaseBuilder(Context context, Class klass, String name) {
        // A null or blank name throws before any builder is created.
        if (StringSplitter.isBlank(name)) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        return new Database.Builder<>(context, klass, name);
    }
}
