// Stand-in for Firebase App Indexing's FirebaseUserActions (firebase-appindexing is not served):
// there is no on-device index service to log actions to, so every call completes at once.
package com.google.firebase.appindexing;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseUserActions {
    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();

    private FirebaseUserActions() {
    }

    public static FirebaseUserActions getInstance(Context context) {
        return INSTANCE;
    }

    public Task<Void> start(Action action) {
        return Tasks.forResult(null);
    }

    public Task<Void> end(Action action) {
        return Tasks.forResult(null);
    }
}
