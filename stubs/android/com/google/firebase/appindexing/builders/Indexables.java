// Stand-in for Firebase App Indexing's builders.Indexables (firebase-appindexing is not served): the
// builders of indexable content.
package com.google.firebase.appindexing.builders;

public final class Indexables {
    private Indexables() {
    }

    public static NoteDigitalDocumentBuilder noteDigitalDocumentBuilder() {
        return new NoteDigitalDocumentBuilder();
    }
}
