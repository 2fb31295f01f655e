package com.elvevan.telribex.cloudapp;

import android.os.Bundle;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.player.CloudAppPlayerActivity;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.player.ui.CloudClientInternal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Restoring an app's backup files while it plays: the room saves them, the archive is fetched and
 * kept without data/local; with no backup the host hears why.
 */
public class RestoreFilesTaskTest extends CloudAppTest {

    @Test
    public void backupIsDownloadedWithoutDataLocalOrTheFailureReported() throws Exception {
        backend.cloudApps.addApp(PKG, 1, -1);
        CloudAppClient.start(null, options(false));
        nextStarted(CloudAppPlayerActivity.class);
        File archive = new File(app.getFilesDir(), "restore/" + PKG + ".tar");
        Bundle restore = options(false);
        restore.putString("appBackupFileRestorePath", archive.getPath());

        CloudClientInternal.getInstance().startRoom(restore);
        waitFor(() -> called("onRestoreFilesDownloadFailure"));
        assertTrue(called("onRestoreFilesDownloadFailure [Bundle[{") && calls.toString().contains("110002, No backup for this app"));

        ByteArrayOutputStream tar = new ByteArrayOutputStream();
        try (TarArchiveOutputStream out = new TarArchiveOutputStream(tar)) {
            for (String name : new String[]{"./data/data/" + PKG + "/save.dat", "./data/local/tmp/cache.bin"}) {
                byte[] bytes = name.getBytes(StandardCharsets.UTF_8);
                TarArchiveEntry entry = new TarArchiveEntry(name);
                entry.setSize(bytes.length);
                out.putArchiveEntry(entry);
                out.write(bytes);
                out.closeArchiveEntry();
            }
        }
        backend.cloudApps.putBackup(PHONE, PKG, tar.toByteArray());
        CloudClientInternal.getInstance().startRoom(restore);
        waitFor(() -> called("onRestoreFilesDownloadComplete [" + archive.getPath() + "]"));
        List<String> names = new ArrayList<>();
        try (TarArchiveInputStream in = new TarArchiveInputStream(new FileInputStream(archive))) {
            for (TarArchiveEntry entry; (entry = in.getNextTarEntry()) != null; ) {
                names.add(entry.getName());
            }
        }
        assertEquals(List.of("./data/data/" + PKG + "/save.dat"), names);
        assertTrue(!new File(archive.getParentFile(), "unCompress_tmp").exists());
    }
}
