// Stand-in: media picker's picked item.
package com.luck.picture.lib.entity;

public class LocalMedia {
    /**
     * Public fields, set directly; the library's LocalMedia keeps them private behind setters.
     */
    public boolean cut, compressed;
    public String realPath, cutPath, compressPath, sandboxPath, mimeType;

    public boolean isCut() { return cut; }
    public boolean isCompressed() { return compressed; }
    public boolean isToSandboxPath() { return sandboxPath != null && !sandboxPath.isEmpty(); }
    public String getRealPath() { return realPath; }
    public String getCutPath() { return cutPath; }
    public String getCompressPath() { return compressPath; }
    public String getSandboxPath() { return sandboxPath; }
    public String getMimeType() { return mimeType; }
}
