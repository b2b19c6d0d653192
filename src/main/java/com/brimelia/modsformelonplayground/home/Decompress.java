/*
 * Extracts a zip archive on disk into a destination folder, one entry at a time. The constructor
 * creates the folder, then unzip streams each entry through one 1 KB buffer. Each entry's path is
 * resolved by _entryTarget, and entries that land outside the folder are skipped with a warning.
 * Errors are logged, not thrown.
 */
package com.brimelia.modsformelonplayground.home;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Decompress
{
    private String _zipFile;
    private String _location;

    public Decompress(String zipFile, String location) {
        _zipFile = zipFile;
        _location = location;

        // An empty name makes the destination folder itself, so it exists before unzip runs.
        _dirChecker("");
    }

    public void unzip()
    {
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(_zipFile))) {
            ZipEntry ze = null;
            byte [] buffer = new byte [1024];
            while ((ze = zin.getNextEntry()) != null) {
                Log.v("Decompress", "Unzipping " + ze.getName());

                File target = _entryTarget(ze.getName());
                if (target == null) {
                    Log.w("Decompress", "Skipping entry outside target folder: " + ze.getName());
                    continue;
                }

                if(ze.isDirectory()) {
                    _dirChecker(ze.getName());
                } else {
                    // A zip may hold a file without entries for its folders.
                    target.getParentFile().mkdirs();
                    try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(target))) {
                        // Closing outputStream at the end of this try closes only the file; the
                        // wrapper over zin is not closed, so the archive stays open for the next
                        // entry.
                        BufferedInputStream inputStream = new BufferedInputStream(zin);

                        int len;
                        // read returns -1 at the end of the current entry, not of the whole
                        // archive.
                        while( (len = inputStream.read(buffer, 0, buffer.length)) >= 0) {
                            outputStream.write(buffer,0,len);
                        }


                        zin.closeEntry();
                    }

                }

            }
        } catch(Exception e) {
            Log.e("Decompress", "unzip", e);
        }
    }

    private File _entryTarget(String name) throws IOException {
        File base = new File(_location).getCanonicalFile();
        // Canonical paths fold away ".." parts: with _location "/out/", entry "../x" becomes /x
        // and is rejected, while "a/b" becomes /out/a/b.
        File target = new File(_location + name).getCanonicalFile();
        String basePath = base.getPath();
        // The trailing separator stops a sibling such as /out2 from passing as inside /out.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!target.equals(base) && !target.getPath().startsWith(prefix)) {
            return null;
        }
        return target;
    }

    private void _dirChecker(String dir) {
        File f = new File(_location + dir);

        if(!f.isDirectory()) {
            f.mkdirs();
        }
    }
}
