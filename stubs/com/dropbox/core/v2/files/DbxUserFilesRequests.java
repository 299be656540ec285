// Stand-in for com.dropbox.core.v2.files.DbxUserFilesRequests (dropbox-core-sdk): the files
// requests of the Dropbox API. No service can be had here, so the signed-in account's Dropbox is a
// folder on this machine: the system property dropbox.root, by default ~/Dropbox (the desktop
// client's folder). Paths are Dropbox paths ("" is the root, "/a/b.pdf"), matched without regard
// to case as Dropbox does; a file's rev is its last-modified time in hex.
package com.dropbox.core.v2.files;

import com.dropbox.core.DbxDownloader;
import com.dropbox.core.DbxException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DbxUserFilesRequests {

    /**
     * The entries of a folder, sorted by name.
     */
    public ListFolderResult listFolder(String path) throws DbxException {
        File folder = find(path);
        if (folder == null || !folder.isDirectory()) {
            throw new DbxException("list_folder: path/not_found: " + path);
        }
        File[] children = folder.listFiles();
        Arrays.sort(children);
        List<Metadata> entries = new ArrayList<>();
        for (File child : children) {
            String pathLower = path.toLowerCase(Locale.ROOT) + "/" + child.getName().toLowerCase(Locale.ROOT);
            entries.add(child.isDirectory() ? new FolderMetadata(child.getName(), pathLower)
                    : new FileMetadata(child.getName(), pathLower, rev(child)));
        }
        return new ListFolderResult(entries);
    }

    /**
     * The file at path, in revision rev; only the current revision is kept.
     */
    public DbxDownloader<FileMetadata> download(String path, String rev) throws DbxException {
        File file = find(path);
        if (file == null || !file.isFile() || (rev != null && !rev.equals(rev(file)))) {
            throw new DbxException("download: path/not_found: " + path + " rev " + rev);
        }
        return new DbxDownloader<>(new FileMetadata(file.getName(), path.toLowerCase(Locale.ROOT), rev(file)), file);
    }

    /**
     * Walks the path from the root folder, one name at a time among the entries of the folder
     * reached (so "." and ".." never match); null when a name is not there.
     */
    private static File find(String path) {
        File file = new File(System.getProperty("dropbox.root",
                new File(System.getProperty("user.home"), "Dropbox").getPath()));
        for (String name : path.split("/")) {
            if (name.isEmpty()) {
                continue;
            }
            File[] children = file.listFiles();
            file = null;
            for (int i = 0; children != null && i < children.length && file == null; i++) {
                if (children[i].getName().equalsIgnoreCase(name)) {
                    file = children[i];
                }
            }
            if (file == null) {
                return null;
            }
        }
        return file;
    }

    private static String rev(File file) {
        return Long.toHexString(file.lastModified());
    }
}
