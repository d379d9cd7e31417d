// Stand-in (stubs/) for LandscapeVideoCamera's recording screen and the camera device behind it:
// it writes the file named by the output extra and returns its path under that extra.
package com.jmolsmobile.landscapevideocapture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoCaptureActivity extends Activity {
    public static final String EXTRA_OUTPUT_FILENAME = "com.jmolsmobile.extraoutputfilename";

    /**
     * No capture settings are read from the intent, unlike the library's screen, which records
     * with them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        File output = new File(dir, getIntent().getStringExtra(EXTRA_OUTPUT_FILENAME));
        try (FileOutputStream stream = new FileOutputStream(output)) {
            stream.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_FILENAME, output.getAbsolutePath()));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
