// Stand-in for Firebase App Indexing's Action (firebase-appindexing is not served): a user action
// on a piece of content.
package com.google.firebase.appindexing;

public interface Action {
}
