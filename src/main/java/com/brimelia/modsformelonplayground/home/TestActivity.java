/*
 * Asks the user, through the system folder picker, for read access to a fixed mods folder under
 * Android/data on primary shared storage. onCreate builds a document URI and a tree URI for that
 * folder and, on Android 10 and later, calls openDirectory. openDirectory registers a result
 * callback and launches the picker opened at the folder. The callback persists the read grant,
 * checks the persisted grants for that exact tree URI, and finishes; a toast appears when another
 * folder was picked. copyFile writes an asset into a granted tree.
 */
package com.brimelia.modsformelonplayground.home;

import android.app.Activity;
import android.content.Intent;
import android.content.UriPermission;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;

import com.brimelia.modsformelonplayground.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class TestActivity extends AppCompatActivity {
    private final String EXTERNAL_STORAGE_PROVIDER_AUTHORITY = "com.android.externalstorage.documents";
    static final String ANDROID_DOCID = "primary:Android/data/com.studio27.MelonPlayground/files/Mods";
    Uri uri, treeUri;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        Button ok = findViewById(R.id.ok);

        uri = DocumentsContract.buildDocumentUri(EXTERNAL_STORAGE_PROVIDER_AUTHORITY, ANDROID_DOCID);
        // The tree URI is the form the picker returns for this folder and the value
        // checkIfGotAccess compares against; the document URI only sets where the picker opens.
        treeUri = DocumentsContract.buildTreeDocumentUri(EXTERNAL_STORAGE_PROVIDER_AUTHORITY, ANDROID_DOCID);

        // createOpenDocumentTreeIntent exists only from API 29, so older versions skip the picker
        // and the activity stays open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){

            openDirectory();

        }
    }

    private Boolean checkIfGotAccess(){
        List<UriPermission> persistedUriPermissions =  getContentResolver().getPersistedUriPermissions();
        for (int i = 0; i < persistedUriPermissions.size(); i++) {

            UriPermission uriPermission = persistedUriPermissions.get(i);

            // Matches only the exact folder; a grant on a parent or child folder has a different
            // URI and does not count.
            if (uriPermission.getUri().equals(treeUri)) {
                if (uriPermission.isReadPermission()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void openDirectory() {
        checkIfGotAccess();
        // Ask the user to pick the game's mods folder, starting at that folder
        Intent intent = getPrimaryVolume().createOpenDocumentTreeIntent()
                .putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);

        ActivityResultLauncher<Intent> startForResult =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        result -> {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                Intent data = result.getData();
                                if (data != null) {
                                    Uri uri = data.getData();
                                    if (uri == null) return;
                                    // The grant is persisted before the check, so checkIfGotAccess
                                    // can find it in the persisted list; it also keeps read access
                                    // across restarts.
                                    getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                    if (checkIfGotAccess()) {
                                        finish();
                                    }
                                    else{
                                        // A wrong folder still finishes the activity, after a
                                        // short toast.
                                        Toast.makeText(this, "Can't download due to Game not loaded or wrong folder selected.", Toast.LENGTH_SHORT).show();
                                        finish();
                                        Log.e("AppLog", "you didn't grant permission to the correct folder");
                                    }
                                }
                            }
                        });
        startForResult.launch(intent);
    }

    private StorageVolume getPrimaryVolume() {
        final StorageManager sm = (StorageManager) getSystemService(STORAGE_SERVICE);
        return sm.getPrimaryStorageVolume();
    }
    private void copyFile(Uri uri) {
        AssetManager am = getAssets();
        DocumentFile df = DocumentFile.fromTreeUri(this, uri);
        // Both streams close through try-with-resources; any exception stops the copy and is only
        // printed.
        try (InputStream in = am.open("xxxxfileName.ini")) {
            // An existing document with the asset's name is deleted first.
            DocumentFile del = df.findFile("xxxxfileName.ini");
            if (del != null){
                del.delete();
            }
            DocumentFile file = df.createFile("*/"+"ini", "EnjoyCJZC.ini");
            try (OutputStream out = getContentResolver().openOutputStream(file.getUri())) {
                byte[] buffer = new byte[1024];
                int read = 0;
                // Copies in 1 KB chunks until read returns -1 at the end of the asset.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
