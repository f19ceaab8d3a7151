/*
 * Holds the locals of loadTeams across its suspensions in its fields, while label records the
 * resume point. Each resume stores the delivered value, sets the sign bit of label and re-enters
 * loadTeams with null and this object.
 */
package app.team;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Continuation state of [TeamCache#loadTeams].
 */
public final class TeamRepoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final TeamCache repo;
    public int label;
    public ArrayList teams;
    public LinkedHashMap resultMap;
    public boolean force;
    public Object result;

    public TeamRepoContinuation(TeamCache repo, kotlin.coroutines.Continuation<? super TeamRepoContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repo.loadTeams(null, this);
    }
}
