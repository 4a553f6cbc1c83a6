/*
 * Keeps the running Application in a static field so any class can reach it through getInstance,
 * and passes a network-change listener into ConnectivityReceiver's static field.
 */
package com.daldavex.shivastatus;

import com.daldavex.shivastatus.utility.ConnectivityReceiver;

public class Application extends android.app.Application {

    private static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this assignment has run.
        instance = this;
    }

    public static Application getInstance() {
        return instance;
    }

    /**
     * Makes this activity the one told of network changes.
     */
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }
}
