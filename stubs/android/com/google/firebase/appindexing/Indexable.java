// Stand-in for Firebase App Indexing's Indexable (firebase-appindexing is not served): a piece of
// content for the on-device index.
package com.google.firebase.appindexing;

public interface Indexable {
}
