/*
 * Opens the system share chooser with the caller's message, followed by Constants.SHARE_TEXT and
 * the app's package name, which completes the store link. Failures, such as no app being able to
 * take the intent, are swallowed silently.
 */
package com.daldavex.shivastatus.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ShareUtility {
    public void shareApplication(Context context, String msg) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_PACKAGE_NAME, context.getPackageName());
            String sAux = msg + Constants.SHARE_TEXT;

            // Appending the package name fills in the id= value at the end of SHARE_TEXT.
            sAux = sAux + context.getPackageName();
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }
    }

    public void shareApplicationUri(Context context, String msg, Uri uri) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("*/*");
            i.putExtra(Intent.EXTRA_PACKAGE_NAME, context.getPackageName());
            i.putExtra(Intent.EXTRA_STREAM, uri);
            String sAux = msg + Constants.SHARE_TEXT;
            sAux = sAux + context.getPackageName();
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }
    }
}
