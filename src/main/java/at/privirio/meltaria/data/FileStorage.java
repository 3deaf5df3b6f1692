/*
 * Writes HTML strings into the app's private files directory and copies four font files from the
 * assets' font folder into that same directory beside them. It also reads whole asset files as
 * text templates. saveHTML runs checkFonts before each write, and each font is copied only when it
 * is not yet on disk.
 */
package at.privirio.meltaria.data;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileStorage {

    private Context context;

    public FileStorage(Context context) {
        this.context = context;
    }

    public String saveHTML(String filename, String html_part) {
        // Fonts are copied before the HTML is written. A failed font copy is only printed, and the
        // HTML is still saved.
        checkFonts();

        FileOutputStream file = null;
        try {
            file = context.openFileOutput(filename, Context.MODE_PRIVATE);
            file.write(html_part.getBytes());
            file.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The absolute path is built from the files directory and returned whether or not the
        // write above succeeded.
        return new File(context.getFilesDir()+"/"+filename).getAbsolutePath();
    }

    private void checkFonts() {
        AssetManager am = context.getResources().getAssets();
        try {
            // An IOException from one font ends this block, so the fonts after it in this list are
            // not tried until the next call.
            saveFont("eat.eot", am);
            saveFont("eat.svg", am);
            saveFont("eat.ttf", am);
            saveFont("eat.woff", am);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void saveFont(String name, AssetManager am) throws IOException {
        File file = new File(context.getFilesDir(), name);
        // An existing file is treated as a finished copy and left alone. The finally block below
        // deletes any partial copy, so a later call tries that font again.
        if(file.exists()) {
            return;
        }
        file.createNewFile();
        FileOutputStream writer = null;
        InputStream input = null;
        boolean done = false;
        try {
            writer = new FileOutputStream(file);
            input = am.open("font/"+name);
            byte[] buffer = new byte[1024];
            int size;
            while((size = input.read(buffer)) > 0) {
                writer.write(buffer, 0, size);
            }

            writer.close();
            done = true;
        } finally {
            // done is set only after the whole asset has been copied and the writer closed. Any
            // exception, such as a missing asset, therefore removes the half-written file before
            // the exception propagates.
            if (!done) file.delete();
            if (writer != null) writer.close();
            if (input != null) input.close();
        }
    }

    public String getTemplate(String name) {
        byte[] buffer = null;
        AssetManager assets = context.getApplicationContext().getResources().getAssets();
        try {
            InputStream stream = assets.open(name);
            // The buffer is sized from available(), and a single read call fills it.
            buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If assets.open throws, buffer stays null and the method returns an empty string.
        // Otherwise the bytes are decoded with the platform default charset.
        if (buffer == null) return "";
        return new String(buffer);
    }
}
