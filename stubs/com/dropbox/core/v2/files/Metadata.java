// Stand-in for com.dropbox.core.v2.files.Metadata (dropbox-core-sdk): an entry of a Dropbox folder.
package com.dropbox.core.v2.files;

public class Metadata {

    protected final String name;
    protected final String pathLower;

    public Metadata(String name, String pathLower) {
        this.name = name;
        this.pathLower = pathLower;
    }

    public String getName() {
        return name;
    }

    public String getPathLower() {
        return pathLower;
    }
}
