// Stand-in for Firebase App Indexing's builders.NoteDigitalDocumentBuilder (firebase-appindexing is
// not served): collects a document's name, URL and image into an Indexable.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

/**
 * Stores the values as given, nulls included, and build() copies them into an Indexable that only
 * shows them through toString.
 */
public final class NoteDigitalDocumentBuilder {
    private String name;
    private String url;
    private String image;

    NoteDigitalDocumentBuilder() {
    }

    public NoteDigitalDocumentBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public NoteDigitalDocumentBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public NoteDigitalDocumentBuilder setImage(String image) {
        this.image = image;
        return this;
    }

    public Indexable build() {
        final String name = this.name;
        final String url = this.url;
        final String image = this.image;
        return new Indexable() {
            @Override
            public String toString() {
                return "NoteDigitalDocument(" + name + ", " + url + ", " + image + ")";
            }
        };
    }
}
