// Stand-in for Firebase App Indexing's builders.Actions (firebase-appindexing is not served): builds
// the view action on a named URL.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public final class Actions {
    private Actions() {
    }

    public static Action newView(String name, String url) {
        return new Action() {
            @Override
            public String toString() {
                return "ViewAction(" + name + ", " + url + ")";
            }
        };
    }
}
