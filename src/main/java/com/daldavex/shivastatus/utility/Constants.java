package com.daldavex.shivastatus.utility;

public interface Constants {

    /**
     * Folder created under external storage for the images that ImageDownloader saves with type
     * "SAVE" and the animated pictures that QuoteActivity saves.
     */
    final String DIRECTORY_NAME = "Shiva DP And Status App";
    /**
     * Ends with "id=", so the package name must be appended to complete the store link.
     */
    final String SHARE_TEXT = "ॐ नमः शिवाय, Download Shiv  DP Pictures,Qutoes Pictures and Wallpapers on Shiv Tandav Strotram Android App here :- https://play.google.com/store/apps/details?id=";

}
