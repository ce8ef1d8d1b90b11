/*
 * Receives Firebase Cloud Messaging callbacks and only writes debug log entries: service creation,
 * token refresh, and the notification body of incoming messages.
 */
package wa.lovestickers.Services

import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "oncreate called}")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token itself is a credential and is kept out of the log
        Log.d(TAG, "sendRegistrationTokenToServer()")
    }


    override fun onMessageReceived(message: RemoteMessage) {

        // With no notification payload the safe call yields null, which the concatenation writes
        // as the text "null".
        Log.d(TAG, "Message Notification Body: " + message.notification?.body)

        if (message.notification != null) {
            Log.d(TAG, "Message Notification Body: " + message.notification!!.body)
        }
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
