/*
 * Resumes SharedPreferencesMigration.shouldMigrate. invokeSuspend stores the resumed value in
 * result and sets the sign bit of label with Integer.MIN_VALUE. It then re-enters shouldMigrate
 * with null and this object as the continuation.
 */
package prefs;

import coroutines.ContinuationImpl;

public final class MigrationContinuation extends ContinuationImpl {
    public SharedPreferencesMigration migration;
    public Object result;
    public int label;
    public final SharedPreferencesMigration this$0;

    public MigrationContinuation(SharedPreferencesMigration sharedPreferencesMigration, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = sharedPreferencesMigration;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.shouldMigrate(null, this);
    }
}
